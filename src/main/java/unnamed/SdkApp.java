/*
 * A process-wide singleton that holds the survey status and the Application it runs in.
 * showSurveys records the application before it starts TrSurveyActivity, so getApplication returns
 * null until the first showSurveys call. refreshSurveys redraws the status only when
 * TrSurveyActivity.shown holds a screen.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/** TapResearch's entry: the application it runs in, the survey status, and its survey screen. */
public class SdkApp {

    private static final SdkApp INSTANCE = new SdkApp();

    Application application;
    /**
     * Starts from an empty JSON payload, so hasSurveys is false until setSurveyStatus replaces it.
     */
    private SurveyStatus surveyStatus = new SurveyStatus(new JSONObject());

    public static SdkApp getInstance() { return INSTANCE; }

    public Application getApplication() { return application; }

    public SurveyStatus getSurveyStatus() { return surveyStatus; }

    public void setSurveyStatus(SurveyStatus status) { surveyStatus = status; }

    public void refreshSurveys() {
        if (TrSurveyActivity.shown != null) {
            TrSurveyActivity.shown.showStatus();
        }
    }

    public void showSurveys(Context context) {
        application = (Application) context.getApplicationContext();
        context.startActivity(new Intent(context, TrSurveyActivity.class));
    }
}
