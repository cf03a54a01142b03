/*
 * Drives the offers tab of the main screen and checks how each offer row is drawn and where a tap
 * leads. open stores a wheel cooldown and a last-spin time relative to now, reopens the tab and
 * returns its RecyclerView. cell reads a row view's text, or reports it hidden. One test walks the
 * plain offer detail, the referral screen and the SDK-backed rows; the other checks when the Spin
 * label and the rate banner appear.
 */
package com.velnelin.freecash.dollars.ui.offers;

import static com.velnelin.freecash.dollars.TestApp.idle;
import static com.velnelin.freecash.dollars.TestApp.launch;
import static com.velnelin.freecash.dollars.TestApp.prefs;
import static com.velnelin.freecash.dollars.TestApp.put;
import static com.velnelin.freecash.dollars.TestApp.signIn;
import static com.velnelin.freecash.dollars.TestApp.started;
import static com.velnelin.freecash.dollars.TestApp.tapRow;
import static com.velnelin.freecash.dollars.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velnelin.freecash.dollars.R;
import com.velnelin.freecash.dollars.ui.MainAppActivity;

import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.Constants;

@RunWith(RobolectricTestRunner.class)
public class FragmentOffersListTest {

    /**
     * Each test sets this before calling open, since open clicks the tab on this activity.
     */
    private MainAppActivity activity;

    private RecyclerView open(long spunMinutesAgo) throws InterruptedException {
        // The list compares whole seconds: start early in one, so that the bind falls in the same second.
        while (System.currentTimeMillis() % 1000 > 300) {
            Thread.sleep(10);
        }
        long now = System.currentTimeMillis();
        // With coolDown 30, spunMinutesAgo 31 puts the last spin 1,860,000 ms back and 30 puts it
        // 1,800,000 ms back; the Spin label shows in the first case only.
        prefs().edit().putString("wheelData", "{coolDown: 30}").putLong("lastSpinTime", now - spunMinutesAgo * 60000).commit();
        activity.findViewById(R.id.offers).performClick();
        idle();
        return activity.findViewById(R.id.recyclerView);
    }

    private String cell(RecyclerView list, int row, int id) {
        View view = list.getChildAt(row).findViewById(id);
        // Returns the marker "(hidden)" instead of text when the view is not VISIBLE, so rows can
        // be compared as plain strings.
        return view.getVisibility() == View.VISIBLE ? text(list.getChildAt(row), id) : "(hidden)";
    }

    @Test
    public void offersListOpensDetailReferralAndNetworks() throws Exception {
        String uid = signIn();
        prefs().edit().putBoolean("hasGeo", true).putString("ad_id", "ad-7")
                .putString("referDesc", "Invite and earn").commit();
        // Seven offers, with b inactive, so six rows are expected. Below, the uid and aid values
        // in Alpha's url come back replaced by the signed-in uid and the stored ad_id.
        put(Constants.OFFERS_REF, "{a: {name: 'Alpha', description: 'Install Alpha', credits: 50, active: true, icon: '',"
                + " url: 'https://offers.example/go?u=uid&a=aid', info: 'Keep it', cta: 'Get'},"
                + " b: {name: 'Hidden', credits: 10, active: false}, c: {name: 'Wheel', credits: 5, active: true, isSdk: 'wheel'},"
                + " d: {name: 'Toro', active: true, isSdk: 'offertoro'}, e: {name: 'Iron', active: true, isSdk: 'ironsrc'},"
                + " f: {name: 'NativeX', active: true, isSdk: 'nativex'}, g: {name: 'Adscend', active: true, isSdk: 'adscend'}}");
        activity = launch(MainAppActivity.class);
        RecyclerView list = open(31);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(cell(list, i, R.id.item_name) + "|" + cell(list, i, R.id.item_credits));
        }
        // Only the plain offer shows +credits; the wheel row reads Spin because 31 minutes is past
        // the cooldown, and the other SDK rows hide the credits view.
        assertEquals(List.of("Alpha|+50", "Wheel|Spin", "Toro|(hidden)", "Iron|(hidden)", "NativeX|(hidden)", "Adscend|(hidden)"), rows);
        assertEquals("Install Alpha", cell(list, 0, R.id.item_detail));
        ImageView icon = list.getChildAt(0).findViewById(R.id.item_icon);
        // An empty icon value falls back to the blank offer drawable.
        assertEquals(R.drawable.ic_offer_blank, shadowOf(icon.getDrawable()).getCreatedFromResId());
        started(activity);

        tapRow(list, 0);
        View detail = activity.findViewById(R.id.content_frame);
        // The detail text joins description and info with a blank line between them.
        assertEquals("Alpha|Rs 50|Install Alpha\n\nKeep it|Get", text(detail, R.id.txt_offer_name) + "|"
                + text(detail, R.id.txt_offer_rewards) + "|" + text(detail, R.id.txt_offer_desc) + "|" + text(detail, R.id.btn_cta));
        detail.findViewById(R.id.btn_cta).performClick();
        assertEquals("https://offers.example/go?u=" + uid + "&a=ad-7", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onBackPressed();
        // Back removes the detail fragment from the manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FragmentOfferDetail"));

        activity.findViewById(R.id.invite_friends).performClick();
        idle();
        View referral = activity.findViewById(R.id.content_frame);
        String code = uid.substring(0, 8);
        assertEquals(code + "|Invite and earn", text(referral, R.id.referralCode) + "|" + text(referral, R.id.referDesc));
        // Covering the referral screen with another fragment and going back checks that its code
        // and text are filled in again when it returns.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment(), "Other").addToBackStack(null).commit();
        idle();
        activity.onBackPressed();
        assertEquals(code + "|Invite and earn", text(referral, R.id.referralCode) + "|" + text(referral, R.id.referDesc));
        referral.findViewById(R.id.shareInviteLink).performClick();
        // The started activity is a chooser, and the share intent travels in its EXTRA_INTENT
        // extra.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the invite link built from the eight-character code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" https://sample-app.example/invite/" + code));
        referral.findViewById(R.id.copyinv).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("https://sample-app.example/invite/" + code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link copied to the clipboard", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();

        // Rows 1 to 5 are the wheel and the four SDK offers; their launch targets are compared in
        // row order, with ironsrc and nativex both opening the same SDK screen.
        for (int row = 1; row < 6; row++) {
            tapRow(list, row);
        }
        assertEquals(List.of("com.velnelin.freecash.dollars.bonus.WheelActivity", "com.offertoro.sdk.ui.activity.OfferToroWallActivity",
                "unnamed.SdkScreen", "unnamed.SdkScreen", "com.adscendmedia.sdk.ui.OffersActivity"), started(activity));
    }

    @Test
    public void spinShowsOnlyAfterTheCooldownAndTheRateBannerUnderItsFourConditions() throws Exception {
        signIn();
        put(Constants.OFFERS_REF, "{c: {name: 'Wheel', active: true, isSdk: 'wheel'}}");
        prefs().edit().putBoolean("hasGeo", true).commit();
        activity = launch(MainAppActivity.class);
        // Spin shows 31 minutes after a spin but not after 30, and it stays hidden when no
        // last-spin time is stored.
        assertEquals("Spin", cell(open(31), 0, R.id.item_credits));
        assertEquals("(hidden)", cell(open(30), 0, R.id.item_credits));
        prefs().edit().remove("lastSpinTime").commit();
        activity.findViewById(R.id.offers).performClick();
        idle();
        assertEquals("(hidden)", cell(activity.findViewById(R.id.recyclerView), 0, R.id.item_credits));

        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Each case is credits, online, hasRated, rateApp and expected visibility. The banner
        // shows only in the first case, and each other case flips one condition: 50 credits
        // instead of 51, offline, already rated, or rateApp off.
        Object[][] cases = {{51L, true, false, true, View.VISIBLE}, {50L, true, false, true, View.GONE},
                {51L, false, false, true, View.GONE}, {51L, true, true, true, View.GONE}, {51L, true, false, false, View.GONE}};
        for (Object[] c : cases) {
            prefs().edit().putLong("credits", (Long) c[0]).putBoolean("hasRated", (Boolean) c[2]).putBoolean("rateApp", (Boolean) c[3]).commit();
            // Switches between online and offline by restoring or clearing the saved network info.
            shadowOf(network).setActiveNetworkInfo((Boolean) c[1] ? online : null);
            open(0);
            assertEquals(c[4], activity.findViewById(R.id.rate_app).getVisibility());
        }
        shadowOf(network).setActiveNetworkInfo(online);
        prefs().edit().putBoolean("rateApp", true).commit();
        open(0);
        started(activity);
        activity.findViewById(R.id.rate_app).performClick();
        // Tapping the banner opens the store page for this package, hides the banner and records
        // hasRated.
        assertEquals("market://details?id=com.velnelin.freecash.dollars", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(View.GONE, activity.findViewById(R.id.rate_app).getVisibility());
        assertTrue(prefs().getBoolean("hasRated", false));
    }
}
