/*
 * Callbacks for when surveys become available or unavailable.
 */
package unnamed;

public interface SurveyCallbackHandler {

    void onSurveysAvailable();

    void onSurveysUnavailable();
}
