// Stand-in for Play services' argument checks (zzbo).
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class zzbo {

    /** Refuses a null reference. */
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Refuses a null or empty string. */
    public static String a(String string, Object message) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return string;
    }
}
