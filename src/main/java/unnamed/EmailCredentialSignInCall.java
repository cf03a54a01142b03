/*
 * Sign-in request built from an EmailAuthCredential. execute sends two values read from the
 * credential, plus the current user's n(), to the service with the shared callback. onSuccess
 * builds a user from the app and the returned account info. It passes that user to the listener
 * with the token response first, then delivers it wrapped in an lo.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.zzbo;
import com.google.android.gms.internal.ip;
import com.google.android.gms.internal.lk;
import com.google.android.gms.internal.lo;
import com.google.android.gms.internal.lr;
import com.google.firebase.auth.EmailAuthCredential;

public final class EmailCredentialSignInCall extends AuthApiCall<AuthResult, lk> {
    private final EmailAuthCredential credential;

    public EmailCredentialSignInCall(EmailAuthCredential emailAuthCredential) {
        super(2);
        this.credential = zzbo.a(emailAuthCredential, "credential cannot be null");
    }

    @Override
    public final void execute() throws RemoteException {
        this.service.a(this.credential.b(), this.credential.c(), this.user.n(), this.callback);
    }

    @Override
    public final void onSuccess() {
        lr signedInUser = ip.a(this.app, this.accountInfo);
        this.listener.a(this.tokenResponse, signedInUser);
        deliverResult(new lo(signedInUser));
    }
}
