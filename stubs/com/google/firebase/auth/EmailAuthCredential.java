// Stand-in for Firebase Auth's EmailAuthCredential: b() is the email, c() the password.
package com.google.firebase.auth;

public class EmailAuthCredential extends AuthCredential {
    private final String email;
    private final String password;

    public EmailAuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String b() {
        return email;
    }

    public String c() {
        return password;
    }
}
