package unnamed;

public class SurveyListenerHolder {

    private static final SurveyListenerHolder INSTANCE = new SurveyListenerHolder();

    public static SurveyListenerHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing shown assigns this, so getCallbackHandler may return null; callers must check.
     */
    private SurveyCallbackHandler callbackHandler;

    public SurveyCallbackHandler getCallbackHandler() {
        return callbackHandler;
    }

}
