// Stand-in for Firebase Auth's API call base: what a call reads, and the callback its service answers through.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.jw;
import com.google.android.gms.internal.lr;
import com.google.firebase.auth.FirebaseAuth;

public abstract class AuthApiCall<ResultT, CallbackT> {
    OperationCallback<ResultT> resultCallback;
    jw service;
    public FirebaseAuth app;
    public CallbackT listener;
    public lr user;
    protected final Callback callback = new Callback();
    protected jw.Token tokenResponse;
    protected jw.Account accountInfo;
    protected String emailResponse;

    protected AuthApiCall(int responseType) {
    }

    public abstract void execute() throws RemoteException;

    public abstract void onSuccess();

    protected final void deliverResult(ResultT result) {
        resultCallback.onComplete(result, null);
    }

    public final class Callback {
        public void onToken(jw.Token token, jw.Account account) {
            tokenResponse = token;
            accountInfo = account;
            onSuccess();
        }

        public void onEmailSent(String email) {
            emailResponse = email;
            onSuccess();
        }

        public void onFailure(Status status) {
            resultCallback.onComplete(null, status);
        }
    }
}
