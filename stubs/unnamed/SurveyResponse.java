// Stand-in for the OfferToro survey server's offer list reply: a redirect link, a notification, questions and a survey wall link.
package unnamed;

import java.util.ArrayList;

public class SurveyResponse {
    private final String redirectUrl;
    private final String notification;
    private final ArrayList<String> questions;
    private final String surveyWall;

    public SurveyResponse(String redirectUrl, String notification, ArrayList<String> questions, String surveyWall) {
        this.redirectUrl = redirectUrl;
        this.notification = notification;
        this.questions = questions;
        this.surveyWall = surveyWall;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getNotification() {
        return notification;
    }

    public ArrayList<String> getQuestions() {
        return questions;
    }

    public String getSurveyWall() {
        return surveyWall;
    }
}
