// Stand-in for Firebase Auth's signed-in user (lr); n() is its current ID token.
package com.google.android.gms.internal;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;

import unnamed.AuthResult;
import unnamed.AuthUser;
import unnamed.TokenResult;

public final class lr extends AuthUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    public jw.Token token;

    lr(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getEmail() {
        return email;
    }

    /** The stand-in always fetches a new token. */
    @Override
    public Task<TokenResult> getIdToken(boolean forceRefresh) {
        return auth.refreshToken(this);
    }

    @Override
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return auth.linkWithCredential(this, credential);
    }

    public String n() {
        return token.c();
    }
}
