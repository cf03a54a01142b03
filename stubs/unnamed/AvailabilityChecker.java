// Stand-in for the OfferToro SDK's rewarded video availability request: OfferToro's server is not rebuilt; this one has no offers.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class AvailabilityChecker {
    public interface AvailabilityCallback {
        void onSuccess(String packageName, int availableOffers);

        void onError(SdkException sdkException);
    }

    public void check(AvailabilityCallback callback) throws SdkException {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null, 0));
    }
}
