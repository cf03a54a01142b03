// Stand-in for Firebase Auth's token listener (lk): told of each new token and its user.
package com.google.android.gms.internal;

public interface lk {
    void a(jw.Token token, lr user);
}
