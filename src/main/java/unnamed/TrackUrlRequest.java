/*
 * Sends a campaign identifier and a survey URL by POST to the "campaign_survey_urls" endpoint,
 * with no response listener.
 */
package unnamed;

public class TrackUrlRequest extends ApiRequest {


    public TrackUrlRequest(String cpIdentifier, String surveyUrl) {
        super("Track URL", "campaign_survey_urls", null);

        usePost();

        addParam("cp_identifier", cpIdentifier);
        addParam("survey_url", surveyUrl);
    }

}
