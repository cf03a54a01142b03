// Stand-in for the Facebook SDK's context holder: like the SDK's own start at process launch, it takes the app's context.
package com.facebook;

import android.app.ActivityThread;

import java.io.File;

public final class FacebookSdk {

    /** The SDK's cache directory, under the running app's context. */
    public static File getCacheDir() {
        return ActivityThread.currentApplication().getCacheDir();
    }
}
