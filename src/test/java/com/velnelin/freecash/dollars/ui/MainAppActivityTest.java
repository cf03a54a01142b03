/*
 * Exercises the main screen under Robolectric through the TestApp helpers: sign in, seed
 * preferences and database paths, launch, idle the looper, then read views, preferences and stored
 * records. The tests cover the credit counter and tab switching, and the user-record listener
 * stopping after destroy. They also cover hiding the banner with no network, storing app settings
 * and demanding an upgrade, first-time record setup, and routing of permission results. Host
 * subclasses the activity only to count prepareNothing calls.
 */
package com.velnelin.freecash.dollars.ui;

import static com.velnelin.freecash.dollars.TestApp.get;
import static com.velnelin.freecash.dollars.TestApp.idle;
import static com.velnelin.freecash.dollars.TestApp.idleFor;
import static com.velnelin.freecash.dollars.TestApp.launch;
import static com.velnelin.freecash.dollars.TestApp.prefs;
import static com.velnelin.freecash.dollars.TestApp.put;
import static com.velnelin.freecash.dollars.TestApp.signIn;
import static com.velnelin.freecash.dollars.TestApp.started;
import static com.velnelin.freecash.dollars.TestApp.text;
import static com.velnelin.freecash.dollars.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toolbar;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.velnelin.freecash.dollars.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import unnamed.Constants;

@RunWith(RobolectricTestRunner.class)
public class MainAppActivityTest {

    /**
     * Replaces prepareNothing with a counter, so the permission test can see how many results
     * reach it.
     */
    public static class Host extends MainAppActivity {
        int prepared;

        @Override
        public void prepareNothing() {
            prepared++;
        }
    }

    @Test
    public void mainScreenCountsCreditsSwitchesTabsAndShowsAds() throws Exception {
        String uid = signIn();
        // The cached preference holds 40 while the record holds 250, so the label must end on the
        // database value, not the cached one.
        prefs().edit().putLong("credits", 40).putBoolean("adEnabled", true).putBoolean("hasGeo", true).commit();
        put(Constants.USERS_REF + uid, "{credits: 250, signup_bonus: true}");
        MainAppActivity activity = launch(MainAppActivity.class);
        assertEquals("Free Cash", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        // Advances the looper 1500 ms before reading the label, because the label is animated, as
        // the next check confirms.
        idleFor(1500);
        assertEquals("Rs 250", text(activity, R.id.credits_value));
        assertFalse(shadowOf((View) activity.findViewById(R.id.credits_value)).getAnimations().isEmpty());
        // Opening the main screen is expected to have started exactly one activity, the SDK
        // screen.
        assertEquals(List.of("unnamed.SdkScreen"), started(activity));

        Map<Integer, String> tabs = Map.of(R.id.gifts, "FragmentGiftCardsList", R.id.giftsRedeemed,
                "FragmentGiftsRedeemedList", R.id.completedOffers, "FragmentOffersCompletedList", R.id.offers, "FragmentOffersList");
        // After each tab click only that tab's fragment may be found by tag; every other tab's
        // fragment must be absent.
        for (int tab : new int[]{R.id.gifts, R.id.giftsRedeemed, R.id.completedOffers, R.id.offers}) {
            activity.findViewById(tab).performClick();
            idle();
            for (Map.Entry<Integer, String> other : tabs.entrySet()) {
                assertEquals(other.getKey() == tab, activity.getSupportFragmentManager().findFragmentByTag(other.getValue()) != null);
            }
        }
    }

    @Test
    public void aDestroyedMainScreenNoLongerFollowsTheUserRecord() throws Exception {
        String uid = signIn();
        put(Constants.USERS_REF + uid, "{credits: 250, signup_bonus: true}");
        // Builds, sets up and destroys the activity directly, so the record update that follows
        // arrives with no screen alive.
        Robolectric.buildActivity(MainAppActivity.class).setup().destroy();
        idle();
        put(Constants.USERS_REF + uid + "/credits", "300");
        idle();
        // The preference still holds 250, the value copied before destroy, so the change to 300
        // was not followed.
        assertEquals(250, prefs().getLong("credits", 0));
    }

    @Test
    public void bannerIsHiddenWhenNoAdLoads() throws Exception {
        signIn();
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Clearing the active network info leaves the app offline, and the banner must then be
        // GONE right after launch.
        shadowOf(network).setActiveNetworkInfo(null);
        assertEquals(View.GONE, launch(MainAppActivity.class).findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void appSettingsAreStoredAndANewerVersionMustBeInstalled() throws Exception {
        signIn();
        // The test name calls this appVersion newer than the installed one; the launch must then
        // show an upgrade dialog that cannot be cancelled.
        put(Constants.APP_DATA_REF, "{appVersion: 101, otpVerification: false, adEnabled: true, rateApp: true,"
                + " refer: {desc: 'Invite and earn'}, wheelData: {coolDown: 30, values: [{value: 5, p: 1}]}}");
        launch(MainAppActivity.class);
        AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(upgrade.isShowing());
        assertFalse(shadowOf(upgrade).isCancelable());
        assertFalse(prefs().getBoolean("otpVerification", true));
        assertTrue(prefs().getBoolean("adEnabled", false) && prefs().getBoolean("rateApp", false));
        assertEquals("Invite and earn", prefs().getString("referDesc", null));
        // wheelData is stored back as compact JSON with quoted keys, not as the lenient text
        // written above.
        assertEquals("{\"coolDown\":30,\"values\":[{\"value\":5,\"p\":1}]}", prefs().getString("wheelData", null));
    }

    @Test
    public void newAccountsRecordGetsTokenAndReferralOnceAndTheSignUpBonusOnce() throws Exception {
        String uid = signIn();
        String path = Constants.USERS_REF + uid;
        // The new record takes refer_key as referredby and ad_id as adid from these preferences.
        prefs().edit().putString("refer_key", "R1").putString("ad_id", "ad-7").putBoolean("hasGeo", true).commit();
        MainAppActivity activity = launch(MainAppActivity.class);
        // Blocks until the record's credits reach 100, the signup bonus applied to the new record.
        waitFor(() -> get(path).getAsJsonObject().get("credits").getAsLong() == 100);
        idleFor(1500);
        assertEquals("Rs 100", text(activity, R.id.credits_value));
        JsonObject user = get(path).getAsJsonObject();
        assertEquals(uid, user.get("uid").getAsString());
        assertEquals("ann@example.com", user.get("email").getAsString());
        assertEquals("ad-7", user.get("adid").getAsString());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), user.getAsJsonArray("notificationTokens").get(0).getAsString());
        assertEquals(1, user.getAsJsonArray("notificationTokens").size());
        assertEquals("R1", user.get("referredby").getAsString());
        assertTrue(user.get("signup_bonus").getAsBoolean());
        // The short id kept in preferences is the first eight characters of the uid.
        assertEquals(uid.substring(0, 8), prefs().getString("shortid", null));

        // A second launch with a different refer key must leave referredby at R1 and credits at
        // 100, so neither the referral nor the bonus is applied twice.
        prefs().edit().putString("refer_key", "R2").commit();
        launch(MainAppActivity.class);
        assertEquals("R1|100", get(path).getAsJsonObject().get("referredby").getAsString() + "|" + get(path + "/credits"));
    }

    @Test
    public void locationPermissionResultReachesPrepareNothingForRequestCodeZero() throws Exception {
        signIn();
        Host host = launch(Host.class);
        int granted = PackageManager.PERMISSION_GRANTED;
        String[] location = {android.Manifest.permission.ACCESS_FINE_LOCATION};
        // A code-1 result and a denied code-0 result leave the count at 1; the granted code-0
        // result below must add exactly one more.
        host.onRequestPermissionsResult(1, location, new int[]{granted});
        host.onRequestPermissionsResult(0, location, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, host.prepared);
        host.onRequestPermissionsResult(0, location, new int[]{granted});
        assertEquals(2, host.prepared);
    }
}
