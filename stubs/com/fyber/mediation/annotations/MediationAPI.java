// Stand-in for the Fyber SDK's annotation giving the mediation API version an SDK build speaks.
package com.fyber.mediation.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MediationAPI {
    int value();
}
