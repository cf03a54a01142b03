// Stand-in for the OfferToro SDK's credit request: OfferToro's server is not rebuilt; this one has no credit to give.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class CreditChecker {
    public interface CreditCallback {
        void onSuccess(double creditedAmount, double accumulatedCredits);

        void onError(SdkException sdkException);
    }

    public void check(CreditCallback callback, AdType adType) throws SdkException {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(0, 0));
    }
}
