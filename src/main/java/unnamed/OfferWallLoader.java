/*
 * Singleton that runs the network steps of each ad type and turns their callbacks into events,
 * screens and timers. Each helper loader is created on first use and kept in a field. Their
 * callbacks report through OfferWallManager's notify methods, reschedule work through
 * RefreshScheduler, and open question, notification or survey wall activities or an external URL.
 * The progress dialog field is shared state: showProgress replaces it and the offer-list callbacks
 * dismiss it.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.URLUtil;

import com.offertoro.sdk.ui.activity.surveys.NotificationActivity;
import com.offertoro.sdk.ui.activity.surveys.QuestionsActivity;
import com.offertoro.sdk.ui.activity.surveys.SurveyWallActivity;

import unnamed.OfferWallManager.NonIncentWallEvent;
import unnamed.OfferWallManager.OfferWallEvent;
import unnamed.OfferWallManager.RewardedVideoEvent;
import unnamed.OfferWallManager.SurveysEvent;

public class OfferWallLoader {
    private CreditChecker creditChecker;
    private SurveyLoader surveyLoader;
    private VideolabSessionLoader sessionLoader;
    private AvailabilityChecker availabilityChecker;
    /**
     * Set only by showProgress; the requestOffers callbacks dismiss whichever dialog was shown
     * last, even if a later call replaced the one they started with.
     */
    private ProgressDialog progressDialog;
    private OfferListLoader offerListLoader;
    private ActionReporter actionReporter;

    /**
     * Created on the first getInstance call and then shared by OfferWallManager and
     * RefreshScheduler.
     */
    private static OfferWallLoader instance = null;

    public static OfferWallLoader getInstance() {
        if (instance == null)
            instance = new OfferWallLoader();

        return instance;
    }

    /**
     * Reads the credentials from the SDK singleton that matches adType, then starts a session for
     * that type. An adType outside the four cases leaves both values null and still reaches
     * createSession.
     */
    protected void initSession(final AdType adType) {
        if (sessionLoader == null)
            sessionLoader = new VideolabSessionLoader();

        String appId = null, secretKey = null;
        switch (adType) {
            case OFFER_WALL:
                appId = OfferWallSdk.getInstance().getAppId();
                secretKey = OfferWallSdk.getInstance().getSecretKey();
                break;
            case REWARDED_VIDEO:
                appId = RewardedVideoSdk.getInstance().getAppId();
                secretKey = RewardedVideoSdk.getInstance().getSecretKey();
                break;
            case NON_INCENT_WALL:
                appId = NonIncentWallSdk.getInstance().getAppId();
                secretKey = NonIncentWallSdk.getInstance().getSecretKey();
                break;
            case SURVEYS:
                appId = SurveysSdk.getInstance().getAppId();
                secretKey = SurveysSdk.getInstance().getSecretKey();
                break;
        }
        createSession( appId, secretKey, adType );
    }

    /**
     * The session id given to onSuccess is not used; only adType decides which listener hears
     * INIT_SUCCESS or INIT_FAIL.
     */
    private void createSession(String appId, String secret, final AdType adType) {
        try {
            sessionLoader.load(appId, secret, adType, new VideolabSessionLoader.SessionCallback() {
                @Override
                public void onSuccess(String sessionId) {
                    switch (adType) {
                        case OFFER_WALL:
                            OfferWallManager.getInstance().notifyOfferWall(OfferWallEvent.INIT_SUCCESS);
                            break;
                        case REWARDED_VIDEO:
                            OfferWallManager.getInstance().notifyRewardedVideo(RewardedVideoEvent.INIT_SUCCESS);
                            break;
                        case NON_INCENT_WALL:
                            OfferWallManager.getInstance().notifyNonIncentWall(NonIncentWallEvent.INIT_SUCCESS);
                            break;
                        case SURVEYS:
                            OfferWallManager.getInstance().notifySurveys(SurveysEvent.INIT_SUCCESS);
                            break;
                    }
                }
                @Override
                public void onError(SdkException sdkException) {
                    switch (adType) {
                        case OFFER_WALL:
                            OfferWallManager.getInstance().notifyOfferWallError(OfferWallEvent.INIT_FAIL, sdkException.getMessage());
                            break;
                        case REWARDED_VIDEO:
                            OfferWallManager.getInstance().notifyRewardedVideoError(RewardedVideoEvent.INIT_FAIL, sdkException.getMessage());
                            break;
                        case NON_INCENT_WALL:
                            OfferWallManager.getInstance().notifyNonIncentWallError(NonIncentWallEvent.INIT_FAIL, sdkException.getMessage());
                            break;
                        case SURVEYS:
                            OfferWallManager.getInstance().notifySurveysError(SurveysEvent.INIT_FAIL, sdkException.getMessage());
                            break;
                    }
                }
            });
        } catch (SdkException e) {
            // An SdkException thrown by load itself is only printed, so in that case no INIT_FAIL
            // event reaches the listener.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the offer count for rewarded video and reports it as an availability change. On
     * success the next check is scheduled with a delay chosen from the count: 12 offers gives 20
     * minutes and an available flag of true, while 0 offers gives false.
     */
    public void checkAvailability() {
        try {
            if (availabilityChecker == null)
                availabilityChecker = new AvailabilityChecker();

            availabilityChecker.check(new AvailabilityChecker.AvailabilityCallback() {
                @Override
                public void onSuccess(String packageName, int availableOffers) {
                    // As written, canRefresh returns true on each call and only starts a
                    // three-second cooldown when none is running, so this block always runs.
                    if (RefreshScheduler.getInstance().canRefresh()) {
                        RefreshScheduler.getInstance().scheduleAvailabilityCheck(availableOffers);

                        if (availableOffers > 0) {
                            OfferWallManager.getInstance().notifyRewardedVideoAvailability(RewardedVideoEvent.AVAILABILITY_CHANGED, true);
                        } else {
                            OfferWallManager.getInstance().notifyRewardedVideoAvailability(RewardedVideoEvent.AVAILABILITY_CHANGED, false);
                        }

                    }
                }

                @Override
                public void onError(SdkException sdkException) {
                    // No next check is scheduled on error, so the periodic chain stops until
                    // checkAvailability is called again, for example through
                    // OfferWallManager.refreshAvailability.
                    sdkException.printStackTrace();
                }
            });
        } catch (SdkException e) {
            e.printStackTrace();
        }
    }

    /**
     * Started by OfferWallManager.showOfferWall and showSurveys. The callbacks below schedule a
     * refresh that calls those methods again, so each check leads to the next one three minutes
     * later.
     */
    protected void loadCredits(final AdType adType) {
        try {
            if (creditChecker == null)
                creditChecker = new CreditChecker();

            // Only OFFER_WALL and SURVEYS produce credit events and a rescheduled refresh, on
            // success and on error alike.
            creditChecker.check(new CreditChecker.CreditCallback() {
                @Override
                public void onSuccess(double creditedAmount, double accumulatedCredits) {
                    if (adType == AdType.OFFER_WALL) {
                        OfferWallManager.getInstance().notifyOfferWallCredit(OfferWallEvent.AD_CREDITED, creditedAmount, accumulatedCredits);
                        RefreshScheduler.getInstance().scheduleRefresh(adType);
                    }
                    if (adType == AdType.SURVEYS) {
                        OfferWallManager.getInstance().notifySurveysCredit(SurveysEvent.AD_CREDITED, creditedAmount, accumulatedCredits);
                        RefreshScheduler.getInstance().scheduleRefresh(adType);
                    }
                }

                @Override
                public void onError(SdkException sdkException) {
                    sdkException.printStackTrace();
                    if (adType == AdType.OFFER_WALL || adType == AdType.SURVEYS) {
                        RefreshScheduler.getInstance().scheduleRefresh(adType);
                    }
                }
            }, adType);

        } catch (SdkException e) {
            // If check throws right away, no refresh is rescheduled, so the three-minute cycle for
            // that ad type ends here.
            e.printStackTrace();
        }
    }

    /**
     * Loads a survey for query and acts on the first usable part of the payload. Questions win
     * over a URL, and a URL is used only when URLUtil accepts it; if neither is present, nothing
     * happens.
     */
    public void loadSurvey(final Activity activity, final String query) {
        if (surveyLoader == null)
            surveyLoader = new SurveyLoader();

        try {
            surveyLoader.load(new SurveyLoader.SurveyLoadCallback() {
                @Override
                public void onSuccess(SurveyLoader.SurveyPayload payload) {
                    if (payload.getQuestions() != null) {
                        QuestionsActivity.a(activity, payload.getQuestions(), query);
                        // The new questions screen has already been started, so a questions
                        // activity that made this call is closed rather than left underneath it.
                        if (activity instanceof QuestionsActivity) {
                            activity.finish();
                        }
                    }
                    else if (payload.getUrl() != null && URLUtil.isValidUrl(payload.getUrl())) {
                        if (SurveyWallActivity.g() != null) {
                            SurveyWallActivity.g().b(true);
                        }
                        NavigationUtils.openUri(activity, Uri.parse(payload.getUrl()));
                    }
                }

                @Override
                public void onError(SdkException sdkException) {
                    if (SurveyWallActivity.g() != null) {
                        SurveyWallActivity.g().a(sdkException.getMessage());
                    }
                    Log.v("error", "error " + sdkException.getMessage());
                }
            }, query);
        } catch (SdkException e) {
            // A failure thrown right away reaches the survey wall the same way as an asynchronous
            // one, when that instance exists.
            if (SurveyWallActivity.g() != null) {
                SurveyWallActivity.g().a(e.getMessage());
            }
            e.printStackTrace();
        }
    }

    /**
     * Always shows the progress dialog, and passes the user id on as the query.
     */
    public void loadOffers(Activity activity, String publisherAppUserID) {
        requestOffers(activity, true, publisherAppUserID);
    }

    /**
     * Fetches the offer list using the token from SdkConfig and the query. When showProgress is
     * false, no dialog is shown and a successful response is not handled beyond a redirect.
     */
    public void requestOffers(final Activity activity, final boolean showProgress, final String query) {
        if (offerListLoader == null)
            offerListLoader = new OfferListLoader();

        if (showProgress) {
            showProgress(activity);
        }

            offerListLoader.load(SdkConfig.getInstance().getToken(), query, new OfferListLoader.OfferListCallback() {

                @Override
                public void onSuccess(SurveyResponse response) {
                    // A non-empty, valid redirect URL is opened and the caller finished. The
                    // method does not return here, so with showProgress the response is still
                    // handled below.
                    if (response.getRedirectUrl() != null && !response.getRedirectUrl().isEmpty() && URLUtil.isValidUrl(response.getRedirectUrl())) {
                        if (SurveyWallActivity.g() != null) {
                            SurveyWallActivity.g().b(true);
                        }
                        NavigationUtils.openUri(activity, Uri.parse(response.getRedirectUrl()));
                        activity.finish();
                    }
                    if (showProgress) {
                        // Dismissing a dialog whose activity window is gone can throw, hence the
                        // isDestroyed check.
                        if (!activity.isDestroyed()) {
                            progressDialog.dismiss();
                        }
                        handleSurveyResponse(activity, response, query);
                    }
                }

                @Override
                public void onError(SdkException sdkException) {
                    if (progressDialog != null && !activity.isDestroyed()) {
                        progressDialog.dismiss();
                    }
                    // The caller is finished only for a non-empty query; an empty query leaves it
                    // open and only logs.
                    if (!query.isEmpty()) {
                        activity.finish();
                        if (SurveyWallActivity.g() != null) {
                            SurveyWallActivity.g().a(sdkException.getMessage());
                        }
                    }
                    Log.v("error", "error: " + sdkException.getMessage());
                }
            });
    }
    /**
     * Opens one screen by priority: a notification first, then a non-empty question list, then a
     * survey wall. If none applies, no screen opens, but the finish step below still runs.
     */
    private void handleSurveyResponse(Activity activity, SurveyResponse response, String query) {
        if (response.getNotification() != null) {
            NotificationActivity.a(activity, response.getQuestions(), response.getNotification());
        }
        // has received questions
        else if (response.getQuestions().size() > 0) {
            QuestionsActivity.a(activity, response.getQuestions(), query);
        }
        else if (response.getSurveyWall() != null) {
                SurveyWallActivity.a(activity, response.getSurveyWall());
                try {
                    // The surveys listener field stays null until a listener is set; the exception
                    // that follows is caught and printed, so the screen still opens.
                    OfferWallManager.getInstance().getSurveysListener().onOpened();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

        // When the caller is one of these three activity types, the screen just started takes its
        // place, so finishing the caller leaves only the new one.
        if (activity instanceof QuestionsActivity ||
                activity instanceof SurveyWallActivity ||
                activity instanceof NotificationActivity) {
            activity.finish();
        }
    }
    /**
     * Creates a new dialog on each call and overwrites the field. BadTokenException means the
     * activity's window can no longer host a dialog; the dialog is then dismissed and the error
     * only logged.
     */
    public void showProgress(final Activity activity) {
        progressDialog = new ProgressDialog(activity, ThemeResources.style.AppCompatAlertDialogStyle);
        // Cancelable lets the back key close the dialog before the offers arrive.
        progressDialog.setCancelable(true);

        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Log.v("error", "error: " + e.getMessage());
        }
    }

    /**
     * Success is ignored and errors are only logged, so callers get no result.
     */
    public void reportAction(AdType adType, String query, String path, String anchor) {
        if (actionReporter == null)
            actionReporter = new ActionReporter();

            actionReporter.report(adType, query, path, anchor, new ActionReporter.ActionReportCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(SdkException sdkException) {
                    Log.v("error", "error: " + sdkException.getMessage());
                }
            });
        }

    /**
     * Same as reportAction with an empty anchor.
     */
    public void reportActionNoExtra(AdType adType, String query, String path) {
        if (actionReporter == null)
            actionReporter = new ActionReporter();

        actionReporter.report(adType, query, path, "", new ActionReporter.ActionReportCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(SdkException sdkException) {
                Log.v("error", "error: " + sdkException.getMessage());
            }
        });
    }
}
