// Stand-in for Play services' DynamiteModule: the version selector interface and its load failure.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    public interface zzd {
        zzi a(Context context, String name, zzh loader) throws zzc;
    }

    public static final class zzc extends Exception {
    }
}
