// Stand-in for Firebase Auth's sign-in result (lo).
package com.google.android.gms.internal;

import unnamed.AuthResult;
import unnamed.AuthUser;

public final class lo implements AuthResult {
    private final lr user;

    public lo(lr user) {
        this.user = user;
    }

    @Override
    public AuthUser getUser() {
        return user;
    }
}
