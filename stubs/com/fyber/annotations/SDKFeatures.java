// Stand-in for the Fyber SDK's annotation naming the features an SDK build carries.
package com.fyber.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SDKFeatures {
    String[] value();
}
