/*
 * Request that sends the address to the service's b method with the shared callback. On success it
 * delivers the email response wrapped in an ls, without the listener step the sign-in calls take.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.zzbo;
import com.google.android.gms.internal.lk;
import com.google.android.gms.internal.ls;

public final class PasswordResetEmailCall extends AuthApiCall<SendEmailResult, lk> {
    private final String email;

    public PasswordResetEmailCall(String email) {
        super(3);
        this.email = zzbo.a(email, "email cannot be null or empty");
    }

    @Override
    public final void execute() throws RemoteException {
        this.service.b(this.email, this.callback);
    }

    @Override
    public final void onSuccess() {
        deliverResult(new ls(this.emailResponse));
    }
}
