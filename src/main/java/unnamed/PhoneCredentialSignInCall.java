/*
 * Sign-in with a PhoneAuthCredential. execute hands the current user's n() value and the
 * credential itself to the service. On success, the user built by ip.a from the app and account
 * info reaches the listener with the token response before it is delivered wrapped as the result.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.zzbo;
import com.google.android.gms.internal.ip;
import com.google.android.gms.internal.lk;
import com.google.android.gms.internal.lo;
import com.google.android.gms.internal.lr;
import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneCredentialSignInCall extends AuthApiCall<AuthResult, lk> {
    private final PhoneAuthCredential credential;

    public PhoneCredentialSignInCall(PhoneAuthCredential phoneAuthCredential) {
        super(2);
        this.credential = zzbo.a(phoneAuthCredential, "credential cannot be null");
    }

    @Override
    public final void execute() throws RemoteException {
        this.service.a(this.user.n(), this.credential, this.callback);
    }

    @Override
    public final void onSuccess() {
        lr signedInUser = ip.a(this.app, this.accountInfo);
        this.listener.a(this.tokenResponse, signedInUser);
        deliverResult(new lo(signedInUser));
    }
}
