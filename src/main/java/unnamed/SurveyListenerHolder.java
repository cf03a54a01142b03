package unnamed;

public class SurveyListenerHolder {

    private static final SurveyListenerHolder INSTANCE = new SurveyListenerHolder();

    public static SurveyListenerHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Null until a handler is set, so getCallbackHandler may return null; callers must check.
     */
    private SurveyCallbackHandler callbackHandler;

    public SurveyCallbackHandler getCallbackHandler() {
        return callbackHandler;
    }

    public void setCallbackHandler(SurveyCallbackHandler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

}
