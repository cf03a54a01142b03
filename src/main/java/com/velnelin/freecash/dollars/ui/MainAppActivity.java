/*
 * Hosts the app's main screen: a bottom navigation bar that swaps four fragments into one
 * container, a credits counter in the toolbar, and banner and interstitial ads. On creation it
 * starts the ad and offer SDKs, then registers database listeners on the app settings record and
 * on the signed-in user's record. It caches their values in preferences and reacts to them by
 * animating credit changes, saving a referral, requesting the signup bonus and registering the
 * device's notification token. Every listener goes through listen so onDestroy can remove it. The
 * GiftsHost callback onHostEvent asks for an interstitial, which appears after a one-second
 * loading dialog.
 */
package com.velnelin.freecash.dollars.ui;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.velnelin.freecash.dollars.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.SessionListener;
import com.pollfish.constants.Position;
import com.pollfish.main.PollFish;
import com.velnelin.freecash.dollars.firebase.AppDataModel;
import com.velnelin.freecash.dollars.firebase.RedeemResponse;
import com.velnelin.freecash.dollars.firebase.UserModel;
import com.velnelin.freecash.dollars.firebase.WheelData;
import com.velnelin.freecash.dollars.services.RetrofitService;
import com.velnelin.freecash.dollars.ui.offers.FragmentOffersList;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.SdkManager;
import unnamed.AuthUser;
import unnamed.TokenResult;
import unnamed.Snapshot;
import unnamed.DbError;
import unnamed.DbReference;
import unnamed.Database;
import unnamed.ValueListener;
import com.google.gson.Gson;
import unnamed.MediationSdk;
import unnamed.OfferWallSdk;
import unnamed.OfferWallManager;
import unnamed.ApiClient;
import unnamed.GiftsFragment;
import unnamed.LocationPermissionHelper;
import unnamed.CompletedOffersFragment;
import unnamed.GiftsRedeemedFragment;
import unnamed.Constants;
import unnamed.GiftsHost;
import unnamed.PrefUtils;
import unnamed.DbUtils;
import unnamed.PurchaseTracker;
import unnamed.PurchaseListener;

public class MainAppActivity extends AppCompatActivity implements GiftsHost, SessionListener {

    /**
     * Created anew each time showProgressRunnable finds a loaded interstitial, and dismissed by
     * dismissAndShowAdRunnable.
     */
    ProgressDialog progressDialog;
    /**
     * Read once in onCreate; onResume and several listeners call getUid on it, so a signed-in user
     * is a precondition for this activity.
     */
    private AuthUser currentUser;
    /**
     * Stays null unless the cached adEnabled flag was true when initAdsAndSessions ran; both
     * runnables check for null, so with ads disabled onHostEvent shows nothing.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Always equal to this; the anonymous listeners use it as the Context for preferences, dialogs
     * and animations.
     */
    private MainAppActivity activity;
    private TextView creditsText;
    /**
     * Played on creditsText each time a count-up animation ends.
     */
    private Animation blinkAnimation;
    // The database listeners this activity added, removed when it is destroyed.
    private final Map<ValueListener, DbReference> valueListeners = new HashMap<>();

    /**
     * Maps each of the four menu ids to a new fragment that replaces whatever is in
     * containerNavigation. Returning true lets the bar mark the tapped item selected, while any
     * other id returns false and leaves both selection and content unchanged. Each tap builds a
     * fresh fragment, so re-selecting an item rebuilds its screen.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener
            navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            boolean isItemSelected = true;

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            switch (menuItem.getItemId()) {

                case R.id.completedOffers:
                    transaction.replace(
                            R.id.containerNavigation,
                            new CompletedOffersFragment(),
                            "FragmentOffersCompletedList"
                    ).commit();
                    break;

                case R.id.offers:
                    transaction.replace(R.id.containerNavigation, new FragmentOffersList(), "FragmentOffersList").commit();
                    break;

                case R.id.gifts:
                    transaction.replace(R.id.containerNavigation,
                            new GiftsFragment(),
                            "FragmentGiftCardsList").commit();
                    break;

                case R.id.giftsRedeemed:
                    transaction.replace(R.id.containerNavigation,
                            new GiftsRedeemedFragment(),
                            "FragmentGiftsRedeemedList").commit();
                    break;

                default:
                    isItemSelected = false;
            }


            return isItemSelected;
        }
    };


    /**
     * Runs after onCreate and again each time the activity returns to the foreground, so the
     * survey and offer SDK setup below repeats on every resume, keyed by the user's uid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MediationSdk.onResume(this);

        // Surveys are tied to the user's uid as the request id and offered through an indicator at
        // the middle right of the screen.
        PollFish.initWith(this, new PollFish.ParamsBuilder(getString(R.string.pollfish_apikey))
                .requestUUID(this.currentUser.getUid())
                .indicatorPosition(Position.MIDDLE_RIGHT).build());

        // Start the SDK with the app ID, user ID and security token
        String appId = getString(R.string.offerwall_appid);
        String securityToken = getString(R.string.offer_wall_security_token);
        String userId = this.currentUser.getUid();

        SdkManager.start(appId, this)
                .setUserId(userId)
                .setSecurityToken(securityToken)
                .initialize();
    }

    public void prepareNothing(

    ) {

    }


    /**
     * Forwards the request code and grant results so the location helper can act on the user's
     * answer to a permission prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.handleLocationPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediationSdk.onPause(this);
    }


    /**
     * Order matters here: currentUser must be read before initAdsAndSessions and syncUserDetails
     * use its uid. initAdsAndSessions also reads the cached adEnabled flag before loadAppSettings
     * registers the listener that refreshes it, so a change to that flag only takes effect on a
     * later creation of the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Null when no one is signed in, in which case the getUid call just below throws.
        this.currentUser = FirebaseAuth.getInstance().getCurrentUser();
        adView = findViewById(R.id.adView);


        initAdsAndSessions(this.currentUser.getUid());
        prepareNothing();

        loadAppSettings();

        syncUserDetails(this.currentUser.getUid());
        creditsText = findViewById(R.id.credits_value);
        blinkAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.blink);
        // Shows the cached balance at once by counting up from zero, for example 0 to 40 for a
        // cached 40, before the user listener reports the server value.
        long credits = PrefUtils.getLong(this.activity, "credits", 0L);
        animateCredits(0L, credits);


        BottomNavigationView bottomNavigationView = findViewById(R.id.navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(this.navigationListener);

        // Offers is the first screen shown, independent of any menu tap.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.containerNavigation, new FragmentOffersList(), "FragmentOffersList").
                commit();

        // A referral code stored earlier in preferences, or null; read once here and captured by
        // the listener below.
        String referralCode = PrefUtils.getString(this.activity, getString(R.string.refer_key), null);
        FirebaseAnalytics.getInstance(this).setUserId(currentUser.getUid());
        // This listener and the one in syncUserDetails watch the same user record, and each reacts
        // to every change of it.
        listen(Database.getInstance().getReference(Constants.USERS_REF +
                currentUser.getUid()), new ValueListener() {


            @Override
            public void onDataChange(Snapshot dataSnapshot) {
                if (dataSnapshot != null) {
                    UserModel userModel = dataSnapshot.getValue(UserModel.class);
                    if (userModel != null) {
                        // The credits value compared here is the cached one, which each change
                        // updates, so a change animates from the last shown value.
                        long shownCredits = PrefUtils.getLong(MainAppActivity.this.activity, "credits", 0L);
                        // For example, a cached 40 and a server value of 55 stores 55 and counts
                        // from 40 to 55; equal values skip both steps, so an unchanged balance
                        // never replays the animation.
                        if (shownCredits != userModel.credits) {
                            PrefUtils.putLong(MainAppActivity.this.activity, "credits", userModel.credits);
                            animateCredits(shownCredits, userModel.credits);
                        }

                        // Mirrors the server's hasRated flag into preferences on every change, in
                        // either direction.
                        if (userModel.hasRated) {
                            PrefUtils.putBoolean(MainAppActivity.this.activity, "hasRated", true);
                        } else {
                            PrefUtils.putBoolean(MainAppActivity.this.activity, "hasRated", false);
                        }

                        // A referral is written only when a code is stored locally and the record
                        // has no referrer yet; once the write lands, the next snapshot carries
                        // referredby, so the write is not repeated.
                        if (!TextUtils.isEmpty(referralCode) && TextUtils.isEmpty(userModel.referredby)) {
                            if (TextUtils.isEmpty(userModel.referredby) && !TextUtils.isEmpty(referralCode)) {
                                saveReferral(referralCode);
                            }
                        }

                        // Runs on each snapshot whose signup_bonus flag is still false; nothing
                        // here changes the flag, so requests stop only once the record shows it
                        // set.
                        if (!userModel.signup_bonus) {
                            claimLoginBonus();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DbError databaseError) {

            }
        });

    }

    /**
     * Caches server-side app settings in preferences for other screens, and shows a blocking
     * upgrade dialog whenever the stored version is above 100.
     */
    private void loadAppSettings() {
        listen(Database.getInstance().getReference(Constants.APP_DATA_REF), new ValueListener() {
            @Override
            public void onDataChange(Snapshot dataSnapshot) {
                if (dataSnapshot != null) {
                    AppDataModel model = dataSnapshot.getValue(AppDataModel.class);
                    if (model != null) {
                        long appVersion = model.appVersion;
                        WheelData wheelDataModel = model.wheelData;
                        // Force an upgrade when the server requires a newer version
                        if (appVersion > 100L) {
                            // The dialog is built on the UI thread because nothing in this code
                            // fixes the thread the listener callback runs on.
                            MainAppActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    final AlertDialog.Builder alert = new AlertDialog.Builder(MainAppActivity.this.activity);
                                    alert.setTitle("Upgrade App");
                                    // Not cancelable, so Ok is the only way out; the dialog
                                    // appears again on each settings change that still meets the
                                    // version condition.
                                    alert.setCancelable(false);
                                    alert.setMessage("New version is required to proceed..");
                                    alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            // Any failure to open the store link, such as no app
                                            // handling market URIs, is swallowed and leaves the
                                            // dialog closed.
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW,
                                                        Uri.parse("market://details?id=" + getPackageName())));
                                            } catch (Exception anfe) {
                                            }
                                        }
                                    });
                                    alert.show();
                                }
                            });

                        }

                        PrefUtils.putBoolean(MainAppActivity.this.activity, "otpVerification", model.otpVerification);
                        PrefUtils.putBoolean(MainAppActivity.this.activity, "adEnabled", model.adEnabled);
                        PrefUtils.putBoolean(MainAppActivity.this.activity, "rateApp", model.rateApp);
                        // A missing refer block stores null rather than failing on a null
                        // dereference.
                        PrefUtils.putString(MainAppActivity.this.activity, "referDesc", model.refer == null ? null : model.refer.desc);


                        // Wheel settings are kept as a JSON string made by Gson, or null when the
                        // record has none, so readers must parse it back and handle null.
                        String jsonString = wheelDataModel == null ? null : new Gson().toJson(wheelDataModel);
                        PrefUtils.putString(MainAppActivity.this.activity, "wheelData", jsonString);
                    }
                }
            }

            @Override
            public void onCancelled(DbError databaseError) {

            }
        });
    }

    /**
     * Adds the listener and records it with its reference so onDestroy can remove it; every caller
     * passes a fresh anonymous listener, so map keys never collide.
     */
    private void listen(DbReference ref, ValueListener listener) {
        ref.addValueListener(listener);
        valueListeners.put(listener, ref);
    }

    /**
     * Passes only the referredby key to DbUtils.updateChildren, so the other fields of the user
     * record are not part of the update.
     */
    private void saveReferral(String referrerId) {
        final DbReference userRef = Database.getInstance().getReference(Constants.USERS_REF + this.currentUser.getUid());
        Map<String, Object> taskMap = new HashMap<>();
        taskMap.put("referredby", referrerId);
        DbUtils.updateChildren(userRef, taskMap);
    }

    /**
     * Starts the mediation, monetization, purchase and offer-wall SDKs under the same account id,
     * then sets up the interstitial and the banner.
     */
    private void initAdsAndSessions(

            String accountId

    ) {

        MediationSdk.setUserId(accountId);
        MediationSdk.init(this,
                getString(R.string.mediation_app_key),
                MediationSdk.AdUnit.OFFERWALL);

        // Create a NativeX monetization session.
        MonetizationManager.createSession(this, getString(R.string.nativex_app_id), accountId, this);

        PurchaseListener churvoListener;
        // Failures while setting up the purchase tracker are only printed, so the remaining SDK
        // setup still runs.
        try {
            churvoListener = new PurchaseListener() {
                @Override
                public void onPurchase(int productId, String transactionId, String productSKU, int productType) {

                }
            };

            PurchaseTracker.getInstance().setListener(churvoListener);
            PurchaseTracker.getInstance().setUserId(accountId);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        OfferWallSdk.getInstance().init(getString(R.string.sendbird_app_id), getString(R.string.sendbird_token), accountId);
        OfferWallManager.getInstance().initialize(this);
        // Reads the value cached by an earlier run of loadAppSettings, defaulting to false, so on
        // a first launch no interstitial is created.
        boolean adEnabled = PrefUtils.getBoolean(this, "adEnabled", false);

        if (adEnabled) {
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId(MainAppActivity.this.getString(R.string.interstitial_ad_unit_id_main_menu));
            loadInterstitialAd();
        }

        // The banner loads whatever adEnabled says; its listener hides the view when loading fails
        // and shows it once an ad arrives.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("402A96A52E6DDA62CC4C64F484B0080F").build();

        this.adView.loadAd(adRequest);

        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                MainAppActivity.this.adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                MainAppActivity.this.adView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both pending runnables and the database listeners so none touches a dialog, ad or
        // record after the activity is gone.
        if (this.handler != null) {
            this.handler.removeCallbacks(this.showProgressRunnable);
            this.handler.removeCallbacks(this.dismissAndShowAdRunnable);
        }
        for (Map.Entry<ValueListener, DbReference> entry : valueListeners.entrySet()) {
            entry.getValue().removeEventListener(entry.getKey());
        }
    }

    /**
     * Requests an interstitial once; its listener callbacks only call super, so nothing here loads
     * another after the ad is shown or closed.
     */
    private void loadInterstitialAd() {

        this.interstitialAd.loadAd(new AdRequest.Builder().
                addTestDevice("402A96A52E6DDA62CC4C64F484B0080F").
                build()
        );

        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

        });

    }

    /**
     * Created with the field initializers, so it posts to the thread that constructs the activity,
     * the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Shows a loading dialog only when an interstitial is ready, then schedules
     * dismissAndShowAdRunnable 1000 ms later; with no ad loaded, nothing is shown or scheduled.
     */
    private Runnable showProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (MainAppActivity.this.interstitialAd != null && MainAppActivity.this.interstitialAd.isLoaded()) {
                MainAppActivity.this.progressDialog = new ProgressDialog(MainAppActivity.this);
                MainAppActivity.this.progressDialog.setIndeterminate(true);
                MainAppActivity.this.progressDialog.setMessage(MainAppActivity.this.getString(R.string.loading));
                MainAppActivity.this.progressDialog.show();
                MainAppActivity.this.handler.postDelayed(MainAppActivity.this.dismissAndShowAdRunnable, 1000);
            }
        }
    };
    /**
     * Closes the loading dialog first so it does not sit over the ad, then shows the interstitial
     * only if it is still loaded after the one-second wait.
     */
    private Runnable dismissAndShowAdRunnable = new Runnable() {
        @Override
        public void run() {
            if (MainAppActivity.this.progressDialog != null) {
                MainAppActivity.this.progressDialog.dismiss();
            }
            if (MainAppActivity.this.interstitialAd != null && MainAppActivity.this.interstitialAd.isLoaded()) {
                MainAppActivity.this.interstitialAd.show();
            }
        }
    };

    /**
     * Counts creditsText from oldValue to newValue over 1000 ms on the UI thread, formatting each
     * step with the rs string resource, then blinks the text.
     */
    private void animateCredits(final long oldValue, final long newValue) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The long values are cast to int because the animator's endpoints and the
                // evaluator below work with Integer.
                int creditsCount = (int) newValue;
                ValueAnimator valueAnimator = new ValueAnimator();
                valueAnimator.setObjectValues((int) oldValue, creditsCount);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        creditsText.setText(String.format(getString(R.string.rs),
                                String.valueOf(animation.getAnimatedValue())));
                    }
                });
                // setObjectValues needs an evaluator because ValueAnimator cannot interpolate
                // plain objects itself. This one rounds to whole numbers: from 10 to 25 at
                // fraction 0.5 it gives 10 + 15 × 0.5 = 17.5, which Math.round turns into 18, so
                // every frame shows an integer.
                valueAnimator.setEvaluator(new TypeEvaluator() {
                    public Integer interpolate(float fraction, Integer startValue, Integer endValue) {
                        return Math.round(startValue + (endValue - startValue) * fraction);
                    }

                    @Override
                    public Object evaluate(float fraction, Object startValue, Object endValue) {
                        return interpolate(fraction, (Integer) startValue, (Integer) endValue);
                    }
                });

                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        creditsText.startAnimation(blinkAnimation);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                valueAnimator.setDuration(1000);
                valueAnimator.start();
            }
        });
    }

    // Registers this device's notification token and account details on the user record
    private void syncUserDetails(final String userId) {

        // Read once before the listener is added, so every snapshot is compared against this same
        // token, which can be null if none has been generated yet.
        final String token = FirebaseInstanceId.getInstance().getToken();

        Database.getInstance().goOnline();

        final DbReference userRef = Database.getInstance().getReference(Constants.USERS_REF + userId);
        listen(userRef, new ValueListener() {
            @Override
            public void onDataChange(Snapshot dataSnapshot) {
                if (dataSnapshot != null) {
                    UserModel userModel = dataSnapshot.getValue(UserModel.class);
                    if (userModel != null) {
                        // peanutid is cached on every change, whether or not the token needs
                        // registering.
                        PrefUtils.putString(MainAppActivity.this.activity, "peanutid", userModel.peanutId);
                    }
                    // Writes only when uid is missing or this device's token is absent; after the
                    // write lands, the next snapshot has both, so the listener does not keep
                    // rewriting. The code expects notificationTokens to be a non-null list
                    // whenever it reaches this point.
                    if (userModel != null && (TextUtils.isEmpty(userModel.uid) || !userModel.notificationTokens.contains(token))) {
                        PrefUtils.putString(MainAppActivity.this.activity, "shortid", userModel.shortid);
                        PrefUtils.putString(MainAppActivity.this.activity, "username", userId);
                        userModel.notificationTokens.add(token);
                        userModel.uid = userId;
                        Map<String, Object> taskMap = new HashMap<>();
                        taskMap.put("notificationTokens", userModel.notificationTokens);
                        taskMap.put("uid", userId);
                        // The email comes from the signed-in user and adid from a preference
                        // cached elsewhere, empty when unset.
                        taskMap.put("email", FirebaseAuth.getInstance().getCurrentUser().getEmail());
                        taskMap.put("adid", PrefUtils.getString(MainAppActivity.this, "ad_id", ""));
                        DbUtils.updateChildren(userRef, taskMap);
                    }
                }
            }

            @Override
            public void onCancelled(DbError databaseError) {
                Log.e(Constants.LOG_TAG, "onCancelled: databaseError: " + databaseError.getMessage());
            }
        });
    }


    /**
     * GiftsHost callback; posting instead of running directly lets the current event finish before
     * the dialog appears.
     */
    @Override
    public void onHostEvent() {
        handler.post(showProgressRunnable);
    }

    /**
     * Forces a fresh ID token, then sends it as a Bearer Authorization header on the login-bonus
     * request. A failed token fetch sends nothing, and the response and any failure are ignored,
     * so the outcome shows up only through later changes to the user record.
     */
    private void claimLoginBonus() {
        FirebaseAuth.getInstance().
                getCurrentUser().
                getIdToken(true).
                addOnCompleteListener(new OnCompleteListener<TokenResult>() {
                    @Override
                    public void onComplete(Task<TokenResult> task) {
                        if (task.isSuccessful()) {
                            RetrofitService apiService =
                                    ApiClient.createService(RetrofitService.class);
                            String idToken = task.getResult().getToken();

                            Map<String, String> claimBonusHeaders = new HashMap<>();
                            claimBonusHeaders.put("Authorization", "Bearer " + idToken);

                            Call<RedeemResponse> claimRewardCall = apiService.onLoginBonus(claimBonusHeaders);

                            claimRewardCall.enqueue(new retrofit2.Callback<RedeemResponse>() {
                                @Override
                                public void onResponse(Call<RedeemResponse> call, Response<RedeemResponse> response) {
                                }

                                @Override
                                public void onFailure(Call<RedeemResponse> call, Throwable t) {
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Fetches the main-menu ad once the session call returns, whether or not session creation
     * succeeded.
     */
    @Override
    public void createSessionCompleted(boolean success, boolean isCBAd, String description) {
        MonetizationManager.fetchAd(this, NativeXAdPlacement.Main_Menu_Screen, null);
    }
}
