// Stand-in for Firebase Auth: keeps the signed-in user of the running app and runs the first commit's
// sign-in calls through CallTaskAdapter against the in-memory sign-in service (jw).
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;

import com.google.android.gms.internal.jw;
import com.google.android.gms.internal.lk;
import com.google.android.gms.internal.lr;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.Supplier;

import unnamed.AuthApiCall;
import unnamed.AuthResult;
import unnamed.AuthUser;
import unnamed.CallTaskAdapter;
import unnamed.EmailCredentialSignInCall;
import unnamed.EmailPasswordSignInCall;
import unnamed.GenericCredentialSignInCall;
import unnamed.PasswordResetEmailCall;
import unnamed.PhoneCredentialSignInCall;
import unnamed.RefreshTokenCall;
import unnamed.SendEmailResult;
import unnamed.TokenResult;

public class FirebaseAuth implements lk {
    private static FirebaseAuth instance;
    private final Application app;
    private final jw service = new jw();
    /**
     * The signed-in user is held only in this field, so it is lost when the process ends or
     * getInstance makes a new instance. Firebase Auth, by contrast, keeps the current user on the
     * device across restarts.
     */
    private lr currentUser;

    private FirebaseAuth(Application app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public synchronized AuthUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return run(() -> new EmailPasswordSignInCall(email, password), null);
    }

    public Task<SendEmailResult> sendPasswordResetEmail(String email) {
        return run(() -> new PasswordResetEmailCall(email), null);
    }

    public Task<AuthResult> linkWithCredential(lr user, AuthCredential credential) {
        return run(() -> {
            if (credential instanceof EmailAuthCredential) {
                return new EmailCredentialSignInCall((EmailAuthCredential) credential);
            }
            if (credential instanceof PhoneAuthCredential) {
                return new PhoneCredentialSignInCall((PhoneAuthCredential) credential);
            }
            return new GenericCredentialSignInCall(credential);
        }, user);
    }

    public Task<TokenResult> refreshToken(lr user) {
        return run(() -> new RefreshTokenCall(user.token.refresh), user);
    }

    /** For the backend replacement: the uid an ID token was issued to, or null. */
    public String verifyIdToken(String idToken) {
        return service.uidOf(idToken);
    }

    @Override
    public synchronized void a(jw.Token token, lr user) {
        user.token = token;
        currentUser = user;
    }

    private <R> Task<R> run(Supplier<AuthApiCall<R, lk>> call, lr user) {
        try {
            AuthApiCall<R, lk> authApiCall = call.get();
            authApiCall.app = this;
            authApiCall.listener = this;
            authApiCall.user = user;
            return new CallTaskAdapter<>(authApiCall).b(service);
        } catch (RuntimeException e) {
            TaskCompletionSource<R> failed = new TaskCompletionSource<>();
            failed.setException(e);
            return failed.getTask();
        }
    }
}
