/*
 * Handles survey status responses: builds a new status from the payload, tells the registered
 * handler when survey availability changes or when forced, then stores the new status on SdkApp.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class SurveyCallback implements ResponseListener, Serializable {

    /**
     * When true, the handler is told even if availability is unchanged, and a survey refresh
     * follows the update.
     */
    private final boolean force;

    public SurveyCallback(boolean force) {
        this.force = force;
    }

    @Override
    public void onFailure(ApiRequest request, Throwable throwable) {

    }

    @Override
    public void onSuccess(ApiRequest request, JSONObject payload) {
        if (payload != null) {

            final SurveyCallbackHandler callbackHandler
                    = SurveyListenerHolder.getInstance().getCallbackHandler();

            final SurveyStatus oldSurveyStatus = SdkApp.getInstance().getSurveyStatus();
            final SurveyStatus newSurveyStatus = new SurveyStatus(payload);

            // Example: old status has surveys, new has none, force is false, so
            // onSurveysUnavailable runs; if both have surveys, only force triggers a call. With no
            // handler set, the status is still saved.
            if ((force || oldSurveyStatus.hasSurveys() != newSurveyStatus.hasSurveys()) && callbackHandler != null) {
                if (newSurveyStatus.hasSurveys()) {
                    callbackHandler.onSurveysAvailable();
                } else {
                    TrLogger.info("No avilable survyes - " + payload.toString());
                    callbackHandler.onSurveysUnavailable();
                }
            }

            SdkApp.getInstance().setSurveyStatus(newSurveyStatus);
            if (force) {
                SdkApp.getInstance().refreshSurveys();
            }
        } else {
            TrLogger.debug("TRLogTag", "Empty response");
        }
    }

}
