/*
 * Request that sends the stored refresh token to the service. On success it passes the token to
 * tokenResponse.a, notifies the listener with the current user, and delivers a TokenResult built
 * from tokenResponse.c().
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.zzbo;
import com.google.android.gms.internal.lk;

public final class RefreshTokenCall extends AuthApiCall<TokenResult, lk> {
    private final String refreshToken;

    public RefreshTokenCall(String refreshToken) {
        super(1);
        this.refreshToken = zzbo.a(refreshToken, "refresh token cannot be null");
    }

    @Override
    public final void execute() throws RemoteException {
        this.service.a(this.refreshToken, this.callback);
    }

    @Override
    public final void onSuccess() {
        // This runs first, so both the listener and the returned TokenResult see tokenResponse
        // after this update.
        this.tokenResponse.a(this.refreshToken);
        this.listener.a(this.tokenResponse, this.user);
        deliverResult(new TokenResult(this.tokenResponse.c()));
    }
}
