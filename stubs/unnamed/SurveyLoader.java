// Stand-in for the OfferToro SDK's survey request: OfferToro's server is not rebuilt; this one has no questions and no survey link.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class SurveyLoader {
    public interface SurveyLoadCallback {
        void onSuccess(SurveyPayload payload);

        void onError(SdkException sdkException);
    }

    public static class SurveyPayload {
        private final ArrayList<String> questions;
        private final String url;

        public SurveyPayload(ArrayList<String> questions, String url) {
            this.questions = questions;
            this.url = url;
        }

        public ArrayList<String> getQuestions() {
            return questions;
        }

        public String getUrl() {
            return url;
        }
    }

    public void load(SurveyLoadCallback callback, String query) throws SdkException {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new SurveyPayload(null, null)));
    }
}
