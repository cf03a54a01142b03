/*
 * Singleton hub that holds one optional listener per ad type plus a LogSink, and turns event enums
 * into the matching listener calls. Each notify overload fills the arguments it doesn't use with
 * 0, false or null and goes through one switch per type, so events for an unset listener are
 * dropped. initialize checks each SDK and either starts a session and its timers through
 * OfferWallLoader and RefreshScheduler or reports INIT_FAIL. The loader calls back into the notify
 * methods when sessions and credit checks finish.
 */
package unnamed;

import android.app.Activity;

import com.offertoro.sdk.ui.activity.OfferToroWallActivity;

public class OfferWallManager {
    public enum OfferWallEvent {
        INIT_SUCCESS,
        INIT_FAIL,
        OPENED,
        AD_CREDITED,
        CLOSED
    }

    public enum RewardedVideoEvent {
        INIT_SUCCESS,
        INIT_FAIL,
        AVAILABILITY_CHANGED,
        VIDEO_STARTED,
        VIDEO_REWARDED
    }

    public enum NonIncentWallEvent {
        INIT_SUCCESS,
        INIT_FAIL,
        OPENED,
        CLOSED
    }

    public enum SurveysEvent {
        INIT_SUCCESS,
        INIT_FAIL,
        OPENED,
        AD_CREDITED,
        CLOSED
    }

    /**
     * FULFILL carries its value in the sessionId argument of notifySession, and LOG carries its
     * text in errorMessage.
     */
    public enum SessionEvent {
        SESSION_CREATE_SUCCESS,
        SESSION_CREATE_FAIL,
        FULFILL,
        SESSION_CLOSED,
        FATAL_ERROR,
        LOG
    }

    private OfferWallListener offerWallListener;
    private RewardedVideoListener rewardedVideoListener;
    private NonIncentWallListener nonIncentWallListener;
    private SurveysListener surveysListener;
    /**
     * Receives the calls made by notifySession; while it is null, those events are dropped.
     */
    private LogSink sessionLogger;

    /**
     * Set only by openOfferWall, so it stays null until the offer wall has been opened once.
     */
    private AdType currentAdType;
    private static OfferWallManager instance = null;

    public static OfferWallManager getInstance() {
        if (instance == null)
            instance = new OfferWallManager();

        return instance;
    }

    /**
     * Opens no screen. It runs a credit check for OFFER_WALL, whose callbacks schedule a
     * RefreshScheduler run three minutes later that calls this method again.
     */
    public void showOfferWall() {
        OfferWallLoader.getInstance().loadCredits(AdType.OFFER_WALL);
    }

    /**
     * Same credit cycle as showOfferWall, for SURVEYS.
     */
    public void showSurveys() {
        OfferWallLoader.getInstance().loadCredits(AdType.SURVEYS);
    }

    /**
     * Restarts the availability chain; the check's success callback schedules the following one.
     */
    public void refreshAvailability() {
        OfferWallLoader.getInstance().checkAvailability();
    }

    public SurveysListener getSurveysListener() {
        return surveysListener;
    }

    /**
     * Each setter replaces the previous listener; passing null stops that type's events.
     */
    public void setOfferWallListener(OfferWallListener listener) {
        offerWallListener = listener;
    }

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public void setNonIncentWallListener(NonIncentWallListener listener) {
        nonIncentWallListener = listener;
    }

    public void setSurveysListener(SurveysListener listener) {
        surveysListener = listener;
    }

    public void setSessionLogger(LogSink logger) {
        sessionLogger = logger;
    }

    /**
     * NavigationUtils.init runs before any session is started. Each SDK is checked on its own, so
     * one failing does not stop the others. For example, with only Surveys initialized, the other
     * three listeners get INIT_FAIL, and surveys get a session and a three-minute refresh.
     */
    public void initialize(Activity activity) {
        NavigationUtils.init(activity);

        if (OfferWallSdk.getInstance().isInitialized()) {
            OfferWallLoader.getInstance().initSession(AdType.OFFER_WALL);
            RefreshScheduler.getInstance().scheduleRefresh(AdType.OFFER_WALL);
        } else {
            notifyOfferWallError(OfferWallEvent.INIT_FAIL, "OfferWall SDK not initialized");
        }

        if (RewardedVideoSdk.getInstance().isInitialized()) {
            OfferWallLoader.getInstance().initSession(AdType.REWARDED_VIDEO);
            // Rewarded video gets an availability check instead of a credit refresh.
            refreshAvailability();
        } else {
            notifyRewardedVideoError(RewardedVideoEvent.INIT_FAIL, "VideoRewarded SDK not initialized");
        }

        if (NonIncentWallSdk.getInstance().isInitialized()) {
            OfferWallLoader.getInstance().initSession(AdType.NON_INCENT_WALL);
        } else {
            notifyNonIncentWallError(NonIncentWallEvent.INIT_FAIL, "NonIncent OfferWall SDK not initialized");
        }

        if (SurveysSdk.getInstance().isInitialized()) {
            OfferWallLoader.getInstance().initSession(AdType.SURVEYS);
            RefreshScheduler.getInstance().scheduleRefresh(AdType.SURVEYS);
        } else {
            notifySurveysError(SurveysEvent.INIT_FAIL, "Surveys SDK not initialized");
        }

        // Only the failure case is reported for this SDK; no session is started for it here.
        if (!VideolabSdk.getInstance().isInitialized()) {
            notifySession(SessionEvent.SESSION_CREATE_FAIL, 0, 0, "Videolab SDK not initialized");
        }
    }

    /**
     * Does nothing and reports nothing when the SDK is not initialized. OPENED is sent before the
     * activity starts, so the listener hears it even if the launch throws.
     */
    public void openOfferWall(Activity activity) {
        if (OfferWallSdk.getInstance().isInitialized()) {
            currentAdType = AdType.OFFER_WALL;

            notifyOfferWall(OfferWallEvent.OPENED);
            OfferToroWallActivity.a(activity, AdType.OFFER_WALL);
        }
    }

    protected void notifyRewardedVideo(RewardedVideoEvent event) {
        notifyRewardedVideoEvent(event, null, false, 0);
    }

    public void notifyRewardedVideoValue(RewardedVideoEvent event, double value) {
        notifyRewardedVideoEvent(event, null, false, value);
    }

    protected void notifyRewardedVideoError(RewardedVideoEvent event, String error) {
        notifyRewardedVideoEvent(event, error, false, 0);
    }

    protected void notifyRewardedVideoAvailability(RewardedVideoEvent event, boolean isAvailable) {
        notifyRewardedVideoEvent(event, null, isAvailable, 0);
    }

    /**
     * Each argument is read by one event only: error by INIT_FAIL, isAvailable by
     * AVAILABILITY_CHANGED and value by VIDEO_REWARDED.
     */
    protected void notifyRewardedVideoEvent(RewardedVideoEvent event, String error, boolean isAvailable, double value) {
        if (rewardedVideoListener != null) {
            switch (event) {
                case INIT_SUCCESS:
                    rewardedVideoListener.onInitSuccess();
                    break;
                case INIT_FAIL:
                    rewardedVideoListener.onInitFail(error);
                    break;
                case AVAILABILITY_CHANGED:
                    rewardedVideoListener.onAvailabilityChanged(isAvailable);
                    break;
                case VIDEO_STARTED:
                    rewardedVideoListener.onVideoStarted();
                    break;
                case VIDEO_REWARDED:
                    rewardedVideoListener.onVideoRewarded(value);
                    break;
            }
        }
    }

    public AdType getCurrentAdType() {
        return currentAdType;
    }

    public void notifyOfferWall(OfferWallEvent event) {
        notifyOfferWallEvent(event, 0, 0, null);
    }

    protected void notifyOfferWallError(OfferWallEvent event, String error) {
        notifyOfferWallEvent(event, 0, 0, error);
    }

    protected void notifyOfferWallCredit(OfferWallEvent event, double creditedAmount, double accumulatedCredits) {
        notifyOfferWallEvent(event, creditedAmount, accumulatedCredits, null);
    }

    /**
     * The two amounts reach the listener only for AD_CREDITED, and error only for INIT_FAIL.
     */
    private void notifyOfferWallEvent(OfferWallEvent event, double creditedAmount, double accumulatedCredits, String error) {
        if (offerWallListener != null) {
            switch (event) {
                case INIT_SUCCESS:
                    offerWallListener.onInitSuccess();
                    break;
                case INIT_FAIL:
                    offerWallListener.onInitFail(error);
                    break;
                case OPENED:
                    offerWallListener.onOpened();
                    break;
                case AD_CREDITED:
                    offerWallListener.onCredited(creditedAmount, accumulatedCredits);
                    break;
                case CLOSED:
                    offerWallListener.onClosed();
                    break;
            }
        }
    }

    public void notifyNonIncentWall(NonIncentWallEvent event) {
        // Non-error events share the error path with a null message, which only INIT_FAIL reads.
        notifyNonIncentWallError(event, null);
    }

    /**
     * This type has no credit event, so there are no amount parameters.
     */
    protected void notifyNonIncentWallError(NonIncentWallEvent event, String error) {
        if (nonIncentWallListener != null) {
            switch (event) {
                case INIT_SUCCESS:
                    nonIncentWallListener.onInitSuccess();
                    break;
                case INIT_FAIL:
                    nonIncentWallListener.onInitFail(error);
                    break;
                case OPENED:
                    nonIncentWallListener.onOpened();
                    break;
                case CLOSED:
                    nonIncentWallListener.onClosed();
                    break;
            }
        }
    }

    protected void notifySurveys(SurveysEvent event) {
        notifySurveysEvent(event, 0, 0, null);
    }

    protected void notifySurveysError(SurveysEvent event, String error) {
        notifySurveysEvent(event, 0, 0, error);
    }

    protected void notifySurveysCredit(SurveysEvent event, double creditedAmount, double accumulatedCredits) {
        notifySurveysEvent(event, creditedAmount, accumulatedCredits, null);
    }

    /**
     * Same dispatch as the offer wall, aimed at the surveys listener.
     */
    private void notifySurveysEvent(SurveysEvent event, double creditedAmount,
                                    double accumulatedCredits, String error) {
        if (surveysListener != null) {
            switch (event) {
                case INIT_SUCCESS:
                    surveysListener.onInitSuccess();
                    break;
                case INIT_FAIL:
                    surveysListener.onInitFail(error);
                    break;
                case OPENED:
                    surveysListener.onOpened();
                    break;
                case AD_CREDITED:
                    surveysListener.onCredited(creditedAmount, accumulatedCredits);
                    break;
                case CLOSED:
                    surveysListener.onClosed();
                    break;
            }
        }
    }

    /**
     * Routes session events to the LogSink methods. SESSION_CREATE_FAIL and FATAL_ERROR both go to
     * logIntMessage, so the logger cannot tell them apart from the call alone.
     */
    protected void notifySession(SessionEvent event, int sessionId, int errorCode, String errorMessage) {
        if (sessionLogger != null) {
            switch (event) {
                case SESSION_CREATE_SUCCESS:
                    sessionLogger.logInt(sessionId);
                    break;
                case SESSION_CREATE_FAIL:
                    // The not-initialized message from initialize arrives here with errorCode 0.
                    sessionLogger.logIntMessage(errorCode, errorMessage);
                    break;
                case FULFILL:
                    // For example, VideolabBridge.logLevel(5) arrives here with sessionId 5 and
                    // reaches logLevel(5).
                    sessionLogger.logLevel(sessionId);
                    break;
                case SESSION_CLOSED:
                    sessionLogger.close();
                    break;
                case FATAL_ERROR:
                    sessionLogger.logIntMessage(errorCode, errorMessage);
                    break;
                case LOG:
                    sessionLogger.log(errorMessage);
                    break;
            }
        }
    }
}
