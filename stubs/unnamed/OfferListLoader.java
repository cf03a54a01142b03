// Stand-in for the OfferToro SDK's survey offer list request: OfferToro's server is not rebuilt; this one has no offers or surveys.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class OfferListLoader {
    public interface OfferListCallback {
        void onSuccess(SurveyResponse response);

        void onError(SdkException sdkException);
    }

    public void load(String token, String query, OfferListCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onSuccess(new SurveyResponse(null, null, new ArrayList<>(), null)));
    }
}
