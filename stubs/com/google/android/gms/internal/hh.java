// Stand-in for Play services' shared "device settings changed" flag.
package com.google.android.gms.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class hh {
    private static final AtomicBoolean CHANGED = new AtomicBoolean();

    public static AtomicBoolean a() {
        return CHANGED;
    }
}
