// Stand-in for the OfferToro SDK's action report request: OfferToro's server is not rebuilt; this one takes the report.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ActionReporter {
    public interface ActionReportCallback {
        void onSuccess();

        void onError(SdkException sdkException);
    }

    public void report(AdType adType, String query, String path, String anchor, ActionReportCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }
}
