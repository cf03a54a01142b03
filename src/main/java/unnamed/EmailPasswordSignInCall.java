/*
 * Sign-in request from an email and a password. execute sends both to the service with the shared
 * callback. On success, ip.a builds a user from the app and account info. That user goes to the
 * listener with the token response first, then out as the wrapped result.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.zzbo;
import com.google.android.gms.internal.ip;
import com.google.android.gms.internal.lk;
import com.google.android.gms.internal.lo;
import com.google.android.gms.internal.lr;

public final class EmailPasswordSignInCall extends AuthApiCall<AuthResult, lk> {
    private String email;
    private String password;

    public EmailPasswordSignInCall(String email, String password) {
        super(2);
        this.email = zzbo.a(email, "email cannot be null or empty");
        this.password = zzbo.a(password, "password cannot be null or empty");
    }

    @Override
    public final void execute() throws RemoteException {
        this.service.a(this.email, this.password, this.callback);
    }

    @Override
    public final void onSuccess() {
        lr signedInUser = ip.a(this.app, this.accountInfo);
        this.listener.a(this.tokenResponse, signedInUser);
        deliverResult(new lo(signedInUser));
    }
}
