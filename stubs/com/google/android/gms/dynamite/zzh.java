// Stand-in for Play services' dynamite version loader: a module's local version, and its remote version as asked with a flag.
package com.google.android.gms.dynamite;

import android.content.Context;

public interface zzh {
    int a(Context context, String name);

    int a(Context context, String name, boolean flag);
}
