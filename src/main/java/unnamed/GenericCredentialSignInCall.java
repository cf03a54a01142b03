/*
 * Sign-in request for any AuthCredential. ll.a converts the credential once, in the constructor,
 * into the request object. execute sends that object with the current user's n() value. Success
 * follows the other sign-in calls: build the user, notify the listener, then deliver the wrapped
 * result.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.zzbo;
import com.google.android.gms.internal.ip;
import com.google.android.gms.internal.li;
import com.google.android.gms.internal.lk;
import com.google.android.gms.internal.ll;
import com.google.android.gms.internal.lo;
import com.google.android.gms.internal.lr;
import com.google.firebase.auth.AuthCredential;

public final class GenericCredentialSignInCall extends AuthApiCall<AuthResult, lk> {
    private final li credentialRequest;

    public GenericCredentialSignInCall(AuthCredential authCredential) {
        super(2);
        // The raw credential goes through zzbo.a before conversion. Only the converted object is
        // kept.
        zzbo.a(authCredential, "credential cannot be null");
        this.credentialRequest = ll.a(authCredential);
    }

    @Override
    public final void execute() throws RemoteException {
        this.service.a(this.user.n(), this.credentialRequest, this.callback);
    }

    @Override
    public final void onSuccess() {
        lr signedInUser = ip.a(this.app, this.accountInfo);
        this.listener.a(this.tokenResponse, signedInUser);
        deliverResult(new lo(signedInUser));
    }
}
