// Stand-in for Firebase Auth's user factory (ip): a signed-in user from an account's info.
package com.google.android.gms.internal;

import com.google.firebase.auth.FirebaseAuth;

public final class ip {
    public static lr a(FirebaseAuth app, jw.Account account) {
        return new lr(app, account.uid, account.email);
    }
}
