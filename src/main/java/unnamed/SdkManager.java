package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.CookieSyncManager;

import com.fyber.annotations.SDKFeatures;
import com.fyber.mediation.annotations.MediationAPI;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * The {@link SdkManager} class contains the core methods to start the Fyber SDK.
 */
@SDKFeatures(value = {"banners"})
@MediationAPI(value = 5)
public class SdkManager {

    private static volatile SdkManager instance;

    /**
     * The version of the Fyber SDK
     */
    final public static String VERSION = String.format(Locale.ENGLISH, "%s", "8.15.1");

    private final WeakReference<Activity> activityRef;
    private final Context appContext;
    private SdkCore core;

    /**
     * Indicate whether the SDK has been started already or not
     */
    private boolean started = false;

    private SdkManager(final String appId, final Activity activity) {
        this.core = new SdkCore(appId, activity.getApplicationContext());
        this.appContext = activity.getApplicationContext();
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Initializes and gets an {@link SdkManager} and sets the <code>appId</code> in a single operation.
     *
     * @param appId    Your app id.
     * @param activity Your app's main activity.
     * @return An instance of this manager.
     * @throws IllegalArgumentException if <code>appId</code> or <code>activity</code> is null or empty,
     *                                  or if <code>appId</code> is an advertiser id.
     */
    public static SdkManager start(final String appId, final Activity activity) throws IllegalArgumentException {
        // Only the first successful call validates arguments and creates the instance; later calls
        // skip validation and only replace the app id, and only until initialize() has run.
        if (instance == null) {
            if (activity == null) {
                throw new IllegalArgumentException("Activity cannot be null.");
            }
            // An id longer than 16 characters counts as an advertiser id (see
            // AppCredentials.isAdvertiserId) and is refused.
            if (TextChecks.isNullOrEmpty(appId)) {
                throw new IllegalArgumentException("App id cannot be null nor empty.");
            } else if (AppCredentials.isAdvertiserId(appId)) {
                throw new IllegalArgumentException("Advertisers cannot start the sdk");
            }
            // Double-checked creation: the outer null check avoids locking on repeat calls, the
            // inner one stops two threads that both passed it from each building a manager.
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager(appId, activity);
                }
            }
        } else if (!instance.started) {
            // A repeat start() before initialize() replaces the app id; null or empty ids are not
            // rejected on this path.
            instance.core.credentialsBuilder.setAppId(appId);
        }
        return instance;
    }

    /**
     * Sets your user's id.
     *
     * @param userId The user's id.
     */
    public SdkManager setUserId(final String userId) {
        // Empty user ids are ignored, so the id taken from UserIdProvider when the core was built
        // stays in place.
        if (!started && TextChecks.isNotEmpty(userId)) {
            core.credentialsBuilder.setUserId(userId);
        }
        return this;
    }

    /**
     * Enables advertising.
     */
    public SdkManager enableAdvertising() {
        // Like the other setters, this has no effect once initialize() has run.
        if (!started) {
            AdvertisingHelper.enable(appContext);
        }
        return this;
    }

    /**
     * This method is used to set a security token for this user.<br>
     *
     * @param token The security token
     */
    public SdkManager setSecurityToken(String token) {
        if (!started) {
            core.credentialsBuilder.setSecurityToken(token);
        }
        return this;
    }


    /**
     * Initializes all Fyber functionality.<br>
     * Call this method after {@link SdkManager#start} and after setting the app id, user id and/or security token.
     */
    public UiMessages initialize() {
        if (!started) {
            // Credentials are frozen here; later calls to the setters are ignored because started
            // is set right after.
            final AppCredentials credentials = core.credentialsBuilder.build();
            started = true;
            core.credentials = credentials;
            try {
                // A ConfigException from the per-app configuration is swallowed, so initialization
                // carries on without it.
                AppIdConfig.forAppId(credentials.getAppId()).apply(appContext);
            } catch (ConfigException e) {
                // ignored
            }

            // On unsupported devices the credentials are still stored, but adapters and
            // advertising are never started.
            if (DeviceSupport.isSupported()) {
                // start adapters
                final Activity activity = activityRef.get();
                // The activity is only weakly held and may already be collected; in that case
                // adapters are skipped with a warning rather than failing.
                if (activity != null) {
                    AdapterStarter.instance.start(activity);
                } else {
                    SdkLog.warn("Fyber", "There was an issue starting the adapters - the activity might have been closed.");
                }
                // do other startup
                AdvertisingHelper.getInstance().start(appContext);
            }
        }
        // Returned on every call, including repeat calls after the SDK has started.
        return core.config;
    }


    /**
     * Returns the core of the SDK, or an empty core if the SDK was not started.
     */
    public static SdkCore getCore() {
        // Callers never get null: before start() they receive EMPTY, whose credentials are
        // AppCredentials.EMPTY.
        return instance != null ? instance.core : SdkCore.EMPTY;
    }

    /**
     * The SdkCore contains instances of classes that are used internally
     * All necessary values for configuration, start and general-core of the SDK.
     */
    public static final class SdkCore {

        public static SdkCore EMPTY = new SdkCore();

        private final UiMessages config;
        private final DeviceSupport deviceSupport;
        private final SdkExecutor executor;

        /**
         * The credentials used. Might be <code>AppCredentials.EMPTY</code> if not started yet
         */
        private AppCredentials credentials;

        private NetworkClient networkClient;

        private ContextHelper contextHelper;

        /**
         * The builder used to collect the credentials until the SDK is started.
         */
        private AppCredentials.CredentialsBuilder credentialsBuilder;

        /**
         * On unsupported devices, executor, networkClient and contextHelper stay null, so submit()
         * and execute() would throw there.
         */
        private SdkCore(final String appId, final Context context) {
            if (DeviceSupport.isSupported()) {
                SdkContext.init(context);
                config = new UiMessages();
                executor = new SdkExecutor();

                // CookieSyncManager must be created before use on API levels below 21.
                if (ApiLevel.isBelow(21)) {
                    CookieSyncManager.createInstance(context);
                }
                ProviderRegistry.register(new ContextProvider(context));

                networkClient = new NetworkClient.Builder().build();
                contextHelper = new ContextHelper(context);
            } else {
                // Falls back to the platform log so the unsupported-device notice shows even when
                // SDK logging is off.
                if (SdkLog.isEnabled()) {
                    SdkLog.info("Fyber", SdkMessage.DEVICE_NOT_SUPPORTED.getText());
                } else {
                    Log.i("Fyber", SdkMessage.DEVICE_NOT_SUPPORTED.getText());
                }
                config = UiMessages.DEFAULT;
                executor = null;
            }
            credentials = AppCredentials.EMPTY;
            // Starts with the user id from UserIdProvider; setUserId() can override it before
            // initialize().
            credentialsBuilder = new AppCredentials.CredentialsBuilder(appId).setUserId(UserIdProvider.get(context));
            deviceSupport = DeviceSupport.from(context);
        }

        /**
         * EMPTY core: it has no builder, executor, network client or context helper, so only
         * getters that read config or credentials are usable.
         */
        private SdkCore() {
            config = UiMessages.DEFAULT;
            deviceSupport = null;
            executor = null;
            credentials = AppCredentials.EMPTY;
        }

        /**
         * Gets the main handler.
         */
        final static Handler mainHandler = new Handler(Looper.getMainLooper());

        public final DeviceSupport getDeviceSupport() {
            return deviceSupport;
        }

        public final UiMessages getConfig() {
            return config;
        }

        public final Map<String, String> getStringMap() {
            // config.strings is never assigned in this class, so this can return null.
            return config.strings;
        }

        public final NetworkClient getNetworkClient() {
            return networkClient;
        }

        public final ContextHelper getContextHelper() {
            return contextHelper;
        }

        public final <T> Future<T> submit(Callable<T> task) {
            // Throws NullPointerException when the device is unsupported or on the EMPTY core,
            // because executor is null.
            return executor.submit(task);
        }

        public final void execute(Runnable command) {
            executor.execute(command);
        }

        public final boolean hasCredentials() {
            // Reference comparison: it is true only once initialize() has replaced the EMPTY
            // sentinel.
            return credentials != AppCredentials.EMPTY;
        }

        public final AppCredentials getCredentials() {
            return credentials;
        }

        /**
         * Returns null for any key not listed below; a null key throws NullPointerException in the
         * switch.
         */
        public final Object getSetting(String key) {
            Boolean value = null;
            switch (key) {
                case "CLOSE_ON_REDIRECT":
                    value = config.closeOnRedirect;
                    break;
                case "NOTIFY_USER_ON_REWARD":
                    value = config.notifyOnReward;
                    break;
                case "SHOULD_NOTIFY_ON_USER_ENGAGED":
                    value = config.notifyOnEngagement;
                    break;
            }
            return value;
        }

        public static void runOnMainThread(final Runnable r) {
            // Runs inline when already on the main thread, so in that case the runnable finishes
            // before this method returns.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                r.run();
            } else {
                mainHandler.post(r);
            }
        }
    }

    // Default UI texts and notification flags; DEFAULT is shared by unsupported devices and the
    // EMPTY core.
    public static class UiMessages {

        public static UiMessages DEFAULT = new UiMessages();

        private boolean notifyOnEngagement = true;
        private boolean notifyOnReward = true;
        private boolean closeOnRedirect = false;
        /**
         * Holds one text per MessageKey; getMessage returns null for any key never put here.
         */
        private EnumMap<MessageKey, String> messages = new EnumMap<>(MessageKey.class);
        private Map<String, String> strings;

        private UiMessages() {
            // Messages used globally (within the whole SDK)
            messages.put(MessageKey.ERROR_DIALOG_TITLE, "Error");
            messages.put(MessageKey.DISMISS_ERROR_DIALOG, "Dismiss");
            messages.put(MessageKey.GENERIC_ERROR, "An error happened when performing this operation");
            messages.put(MessageKey.ERROR_LOADING_OFFERWALL, "An error happened when loading the offer wall");
            messages.put(MessageKey.ERROR_LOADING_OFFERWALL_NO_INTERNET_CONNECTION,
                    "An error happened when loading the offer wall (no internet connection)");
            messages.put(MessageKey.LOADING_INTERSTITIAL, "Loading...");
            messages.put(MessageKey.LOADING_OFFERWALL, "Loading...");
            messages.put(MessageKey.ERROR_PLAY_STORE_UNAVAILABLE,
                    "You don't have the Google Play Store application on your device to complete App Install offers.");

            // Messages used with the Reward Notification
            messages.put(MessageKey.RV_REWARD_NOTIFICATION, "Thanks! Your reward will be paid out shortly");

            // Messages used with the Coin Notification
            messages.put(MessageKey.VCS_COINS_NOTIFICATION, "Congratulations! You've earned %.0f %s!");
            messages.put(MessageKey.VCS_DEFAULT_CURRENCY, "coins");

            // Messages used with the Rewarded Video Engine
            messages.put(MessageKey.RV_ERROR_DIALOG_TITLE, "Error");
            messages.put(MessageKey.RV_ERROR_DIALOG_MESSAGE_DEFAULT, "We're sorry, something went wrong. Please try again.");
            messages.put(MessageKey.RV_ERROR_DIALOG_MESSAGE_OFFLINE, "Your Internet connection has been lost. Please try again later.");
            messages.put(MessageKey.RV_ERROR_DIALOG_BUTTON_TITLE_DISMISS, "Dismiss");
            // Empty title by default.
            messages.put(MessageKey.RV_FORFEIT_DIALOG_TITLE, "");
            messages.put(MessageKey.RV_CLICKTHROUGH_HINT, "Tap anywhere to discover more about this ad");
            messages.put(MessageKey.RV_ALERT_DIALOG_EXIT_VIDEO_TEXT, "Exit Video");
            messages.put(MessageKey.RV_ALERT_DIALOG_CLOSE_VIDEO_TEXT, "Close Video");
            messages.put(MessageKey.RV_ALERT_DIALOG_RESUME_VIDEO_TEXT, "Resume Video");
            messages.put(MessageKey.RV_ALERT_DIALOG_TITLE, "Error");
            messages.put(MessageKey.RV_ALERT_DIALOG_MESSAGE, "An error has occurred while trying to load the video");
            messages.put(MessageKey.RV_LOADING_MESSAGE, "Loading...");
            messages.put(MessageKey.RV_REDIRECT_DIALOG_TITLE, "Warning");
            messages.put(MessageKey.RV_REDIRECT_DIALOG_MESSAGE_MARKET, "You will now be redirected to the play store, do you wish to forfeit your reward?");
            messages.put(MessageKey.RV_REDIRECT_DIALOG_MESSAGE_DEFAULT, "Do you wish to forfeit your reward?");
            messages.put(MessageKey.RV_REDIRECT_ERROR, "Sorry, we cannot redirect you to the desired application");

            //Messages used with the Interstitial Engine
            messages.put(MessageKey.INT_VIDEO_DIALOG_CLOSE, "Do you really want to skip the video?");

            //Messages used with the Fyber Integration Tester
            messages.put(MessageKey.SDK_NOT_STARTED, "The SDK was not started");
            messages.put(MessageKey.ANNOTATIONS_PROBLEM, "Annotations not correctly integrated");
            messages.put(MessageKey.ANNOTATIONS_PROBLEM_DESCRIPTION, "You might be missing a dependency to the annotations and/or annotations-compiler libs. " +
                    "Make sure you also add @FyberSDK to one of your classes.\nYou need compiler version 1.4.0 or higher and annotations version 1.3.0 or higher.");
            messages.put(MessageKey.TOKEN_MISSING, "The SDK was started without a security token\nThe token is required to fetch bundles' credentials from the dashboard");
            messages.put(MessageKey.NO_BUNDLES, "No bundles integrated\nYou need at least one bundle integrated to have a complete analysis");
            // Takes one string argument, e.g. "2.1" gives "Integration Test Suite - v2.1".
            messages.put(MessageKey.TEST_SUITE_VERSION, "Integration Test Suite - v%s");
            messages.put(MessageKey.SDK_VERSION, "Fyber SDK - v%s");
            messages.put(MessageKey.STARTED_BUNDLES_TITLE, "STARTED BUNDLES");
            messages.put(MessageKey.STARTED_BUNDLES_MESSAGE, "The SDK successfully started the bundles above.");
            messages.put(MessageKey.BUNDLES_NOT_STARTED_TITLE, "BUNDLES NOT STARTED");
            messages.put(MessageKey.BUNDLES_NOT_STARTED_MESSAGE, "The SDK could not start the bundles above.\nPlease make sure the corresponding" +
                    " networks are enabled on the dashboard and the necessary credentials are present.");
            messages.put(MessageKey.MISSING_BUNDLES_TITLE, "MISSING BUNDLES");
            messages.put(MessageKey.MISSING_BUNDLES_MESSAGE, "The SDK could not find the bundles above.\nPlease follow the Integration Guides in the " +
                    "Developer Portal to add them to your project.");
        }

        public String getMessage(MessageKey key) {
            return messages.get(key);
        }

        /**
         * MessageKey is an enum used to get the correct message to
         * display to the user by using {@link SdkManager.UiMessages#getMessage(MessageKey)}.
         */
        public enum MessageKey {
            /**
             * "Error"
             */
            ERROR_DIALOG_TITLE,

            /**
             * "Dismiss"
             */
            DISMISS_ERROR_DIALOG,

            /**
             * Generic error message
             */
            GENERIC_ERROR,

            /**
             * Message for an error when loading the offerwall
             */
            ERROR_LOADING_OFFERWALL,

            /**
             * Message for an error when loading the offerwall without an internet connection
             */
            ERROR_LOADING_OFFERWALL_NO_INTERNET_CONNECTION,

            /**
             * Message displayed while loading an interstitial
             */
            LOADING_INTERSTITIAL,

            /**
             * Message displayed while loading an offerwall
             */
            LOADING_OFFERWALL,

            /**
             * Message for app install offers without the Play Store installed
             */
            ERROR_PLAY_STORE_UNAVAILABLE,

            /**
             * Message displayed to the user after a reward is granted when using the Reward Notification
             */
            RV_REWARD_NOTIFICATION,

            /**
             * Message displayed to the user after a reward is granted when using the Virtual Currency System
             */
            VCS_COINS_NOTIFICATION,

            /**
             * Message used as the default currency when using the Virtual Currency System
             */
            VCS_DEFAULT_CURRENCY,

            /**
             * Title of the Rewarded Video error dialog
             */
            RV_ERROR_DIALOG_TITLE,

            /**
             * Default message of the Rewarded Video error dialog
             */
            RV_ERROR_DIALOG_MESSAGE_DEFAULT,

            /**
             * Message of the Rewarded Video error dialog when the Internet connection is lost
             */
            RV_ERROR_DIALOG_MESSAGE_OFFLINE,

            /**
             * Text of the dismiss button of the Rewarded Video error dialog
             */
            RV_ERROR_DIALOG_BUTTON_TITLE_DISMISS,

            /**
             * "" By default
             */
            RV_FORFEIT_DIALOG_TITLE,

            /**
             * "Tap anywhere to discover more about this ad"
             */
            RV_CLICKTHROUGH_HINT,

            /**
             * "Exit Video"
             */
            RV_ALERT_DIALOG_EXIT_VIDEO_TEXT,

            /**
             * "Close Video"
             */
            RV_ALERT_DIALOG_CLOSE_VIDEO_TEXT,

            /**
             * "Resume Video"
             */
            RV_ALERT_DIALOG_RESUME_VIDEO_TEXT,

            /**
             * "Error" Title for the error alert dialog of a Rewarded Video
             */
            RV_ALERT_DIALOG_TITLE,

            /**
             * Message the user sees when the video fails to load
             */
            RV_ALERT_DIALOG_MESSAGE,

            /**
             * "Loading..." Message the user sees while the Rewarded Video loads
             */
            RV_LOADING_MESSAGE,

            /**
             * "Warning" Title for the redirect dialog of a Rewarded Video
             */
            RV_REDIRECT_DIALOG_TITLE,

            /**
             * Redirect message for a market campaign
             */
            RV_REDIRECT_DIALOG_MESSAGE_MARKET,

            /**
             * Redirect message for a non-market campaign
             */
            RV_REDIRECT_DIALOG_MESSAGE_DEFAULT,

            /**
             * Message the user sees when the redirect to the desired application fails
             */
            RV_REDIRECT_ERROR,

            /**
             * "Do you really want to skip the video?"
             */
            INT_VIDEO_DIALOG_CLOSE,

            /**
             * "The SDK was not started" shown in errors dialog of the Integration Tester
             */
            SDK_NOT_STARTED,

            /**
             * "Annotations not correctly integrated" shown in errors dialog of the Integration Tester
             */
            ANNOTATIONS_PROBLEM,

            /**
             * Detailed message explaining what problems might be with the annotations integration if
             * they have not been integrated correctly.
             */
            ANNOTATIONS_PROBLEM_DESCRIPTION,

            /**
             * Message explaining that the SDK was started without a security token
             */
            TOKEN_MISSING,

            /**
             * "No bundles integrated" Message explaining that no bundles are integrated
             */
            NO_BUNDLES,

            /**
             * "Integration Test Suite - v%s" Message explaining version of the Integration Tester
             */
            TEST_SUITE_VERSION,

            /**
             * "Fyber SDK - v%s" Message explaining version of the SDK being used
             */
            SDK_VERSION,

            /**
             * "STARTED BUNDLES" Title displayed in the list of bundles that were started successfully
             */
            STARTED_BUNDLES_TITLE,

            /**
             * "The SDK successfully started the bundles above." Details about the
             * bundles that started successfully
             */
            STARTED_BUNDLES_MESSAGE,

            /**
             * "BUNDLES NOT STARTED" Title displayed in the list of bundles that failed to start
             */
            BUNDLES_NOT_STARTED_TITLE,

            /**
             * Details about the bundles that failed to start
             */
            BUNDLES_NOT_STARTED_MESSAGE,

            /**
             * "MISSING BUNDLES" Title displayed in the list of bundles that could not be found
             */
            MISSING_BUNDLES_TITLE,

            /**
             * Message explaining that these are bundles that should be added to the project
             */
            MISSING_BUNDLES_MESSAGE
        }

    }
}
