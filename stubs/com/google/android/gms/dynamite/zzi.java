// Stand-in for Play services' dynamite selection: local version a, remote version b, choice c (-1 local, 1 remote, 0 none).
package com.google.android.gms.dynamite;

public final class zzi {
    public int a;
    public int b;
    public int c;
}
