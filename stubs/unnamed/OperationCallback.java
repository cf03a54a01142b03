// Stand-in for Firebase Auth's call result callback: a result, or the failure status.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface OperationCallback<ResultT> {
    void onComplete(ResultT result, Status status);
}
