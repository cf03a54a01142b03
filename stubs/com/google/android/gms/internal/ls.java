// Stand-in for Firebase Auth's password reset result (ls).
package com.google.android.gms.internal;

import unnamed.SendEmailResult;

public final class ls implements SendEmailResult {
    public ls(String email) {
    }
}
