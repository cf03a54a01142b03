/*
 * Lazily creates and returns the single instance that holds the surveys' credentials.
 */
package unnamed;

/**
 * Credentials of surveys.
 */
public class SurveysSdk extends ProductSdk {
    private static SurveysSdk instance = null;

    public static SurveysSdk getInstance() {
        if (instance == null)
            instance = new SurveysSdk();

        return instance;
    }
}
