// Stand-in for Firebase Auth's credential conversion (ll).
package com.google.android.gms.internal;

import com.google.firebase.auth.AuthCredential;

public final class ll {
    public static li a(AuthCredential credential) {
        return new li();
    }
}
