/*
 * Reads has_surveys from a JSON payload once. A missing key gives false.
 */
package unnamed;

import org.json.JSONObject;

public class SurveyStatus {

    private final boolean hasSurveys;

    public SurveyStatus(JSONObject payload) {
        hasSurveys = payload.optBoolean("has_surveys");
    }

    public boolean hasSurveys() { return hasSurveys; }
}
