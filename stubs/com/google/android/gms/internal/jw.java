// Stand-in for the Firebase Auth client and its sign-in service (jw, e() its service): accounts and tokens in memory.
// The first sign-in with an email registers it with that password (and the backend replacement makes its user record);
// later sign-ins must give the same password.
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.PhoneAuthCredential;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import unnamed.AuthApiCall;
import unnamed.BackendServer;

public final class jw implements Api.zzb {
    private final Map<String, Account> byEmail = new HashMap<>();
    private final Map<String, Account> byIdToken = new HashMap<>();
    private final Map<String, Account> byRefreshToken = new HashMap<>();

    public static final class Account {
        final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        String email;
        String password;
    }

    public static final class Token {
        public String access;
        public String refresh;

        public void a(String refreshToken) {
            refresh = refreshToken;
        }

        public String c() {
            return access;
        }
    }

    public jw e() {
        return this;
    }

    /** The uid of the account an ID token was issued to, or null. */
    public synchronized String uidOf(String idToken) {
        Account account = idToken == null ? null : byIdToken.get(idToken);
        return account == null ? null : account.uid;
    }

    /** Sign-in with email and password. */
    public synchronized void a(String email, String password, AuthApiCall<?, ?>.Callback callback) {
        Account account = byEmail.get(email);
        // Unlike Firebase, which fails for an unknown email, this adds the account.
        if (account == null) {
            account = new Account();
            account.email = email;
            account.password = password;
            byEmail.put(email, account);
            BackendServer.createUser(account.uid);
        }
        if (!account.password.equals(password)) {
            callback.onFailure(new Status("The password is invalid or the user does not have a password."));
            return;
        }
        callback.onToken(issue(account, true), account);
    }

    /** Links an email and password to the user of an ID token. */
    public synchronized void a(String email, String password, String idToken, AuthApiCall<?, ?>.Callback callback) {
        Account account = user(idToken, callback);
        if (account == null) {
            return;
        }
        Account other = byEmail.get(email);
        if (other != null && other != account) {
            callback.onFailure(new Status("The email address is already in use by another account."));
            return;
        }
        byEmail.remove(account.email);
        account.email = email;
        account.password = password;
        byEmail.put(email, account);
        callback.onToken(issue(account, true), account);
    }

    /** Links a phone credential to the user of an ID token. */
    public synchronized void a(String idToken, PhoneAuthCredential credential, AuthApiCall<?, ?>.Callback callback) {
        // The phone credential is not checked; any live ID token links.
        link(idToken, callback);
    }

    /** Links another provider's credential to the user of an ID token. */
    public synchronized void a(String idToken, li request, AuthApiCall<?, ?>.Callback callback) {
        link(idToken, callback);
    }

    /** Sends a password reset email. */
    public synchronized void b(String email, AuthApiCall<?, ?>.Callback callback) {
        if (byEmail.containsKey(email)) {
            callback.onEmailSent(email);
        } else {
            callback.onFailure(new Status("There is no user record corresponding to this identifier."));
        }
    }

    /** Gives a new ID token for a refresh token. */
    public synchronized void a(String refreshToken, AuthApiCall<?, ?>.Callback callback) {
        Account account = byRefreshToken.get(refreshToken);
        if (account == null) {
            callback.onFailure(new Status("Invalid refresh token."));
        } else {
            callback.onToken(issue(account, false), account);
        }
    }

    private void link(String idToken, AuthApiCall<?, ?>.Callback callback) {
        Account account = user(idToken, callback);
        if (account != null) {
            callback.onToken(issue(account, true), account);
        }
    }

    private Account user(String idToken, AuthApiCall<?, ?>.Callback callback) {
        Account account = byIdToken.get(idToken);
        if (account == null) {
            callback.onFailure(new Status("The user's credential is no longer valid."));
        }
        return account;
    }

    private Token issue(Account account, boolean withRefreshToken) {
        Token token = new Token();
        token.access = UUID.randomUUID().toString();
        // ID tokens are never removed here, so they never expire, unlike Firebase's hour-long
        // tokens.
        byIdToken.put(token.access, account);
        if (withRefreshToken) {
            token.refresh = UUID.randomUUID().toString();
            byRefreshToken.put(token.refresh, account);
        }
        return token;
    }
}
