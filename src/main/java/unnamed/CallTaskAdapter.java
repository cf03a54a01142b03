/*
 * Bridges an AuthApiCall to a Task. The constructor registers the adapter as the call's result
 * callback. When run with a client, it keeps the TaskCompletionSource, gives the call the client's
 * service and starts it. The call's later onComplete settles that source with a result or an
 * exception.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzbo;
import com.google.android.gms.internal.jw;
import com.google.android.gms.internal.jy;
import com.google.android.gms.internal.zzbep;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CallTaskAdapter<ResultT, CallbackT> extends zzbep implements OperationCallback<ResultT> {
    private AuthApiCall<ResultT, CallbackT> call;
    private TaskCompletionSource<ResultT> completionSource;

    public CallTaskAdapter(AuthApiCall<ResultT, CallbackT> authApiCall) {
        this.call = authApiCall;
        // Sends the call's outcome back to onComplete below.
        this.call.resultCallback = this;
    }

    @Override
    protected final void a(Api.zzb client, TaskCompletionSource taskCompletionSource) throws RemoteException {
        jw authClient = (jw) client;
        // Stored before execute runs, so a completion that arrives during or after execute finds
        // the source.
        this.completionSource = taskCompletionSource;
        this.call.service = authClient.e();
        this.call.execute();
    }

    @Override
    public final void onComplete(ResultT result, Status status) {
        zzbo.a(this.completionSource, "doExecute must be called before onComplete");
        // A non-null status marks failure and becomes the task's exception through jy.a. A null
        // status means success.
        if (status != null) {
            this.completionSource.setException(jy.a(status));
        } else {
            this.completionSource.setResult(result);
        }
    }
}
