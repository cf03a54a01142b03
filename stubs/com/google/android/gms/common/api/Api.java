// Stand-in for Play services' Api: zzb is the client a call runs against.
package com.google.android.gms.common.api;

public final class Api {
    public interface zzb {
    }
}
