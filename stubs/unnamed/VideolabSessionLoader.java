// Stand-in for the OfferToro SDK's session request: OfferToro's server is not rebuilt; this one opens a session with a new id.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class VideolabSessionLoader {
    public interface SessionCallback {
        void onSuccess(String sessionId);

        void onError(SdkException sdkException);
    }

    public void load(String appId, String secret, AdType adType, SessionCallback callback) throws SdkException {
        String sessionId = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> {
            SdkConfig.getInstance().setToken(sessionId);
            callback.onSuccess(sessionId);
        });
    }
}
