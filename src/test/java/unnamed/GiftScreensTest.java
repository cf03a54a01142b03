/*
 * Drives MainAppActivity through the gifts, redeemed-gifts and completed-offers tabs using the
 * TestApp helpers. Each test signs in a user, writes that user's credits and a two-gift catalogue
 * through put, and launches the activity. Redeeming reads the credit count cached in shared
 * preferences to enable its button, while the backend record decides whether a redeem succeeds.
 * That split is what lets a redeem be enabled yet refused.
 */
package unnamed;

import static com.velnelin.freecash.dollars.TestApp.get;
import static com.velnelin.freecash.dollars.TestApp.idle;
import static com.velnelin.freecash.dollars.TestApp.launch;
import static com.velnelin.freecash.dollars.TestApp.prefs;
import static com.velnelin.freecash.dollars.TestApp.put;
import static com.velnelin.freecash.dollars.TestApp.signIn;
import static com.velnelin.freecash.dollars.TestApp.tapRow;
import static com.velnelin.freecash.dollars.TestApp.text;
import static com.velnelin.freecash.dollars.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velnelin.freecash.dollars.ui.MainAppActivity;
import com.velnelin.freecash.dollars.ui.redeem.ActivityUserAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GiftScreensTest {

    private MainAppActivity activity;
    private String uid;

    /**
     * All three tabs share one RecyclerView id, so the list returned depends on which tab was
     * clicked last.
     */
    private RecyclerView tab(int id) {
        activity.findViewById(id).performClick();
        idle();
        return activity.findViewById(R.id.gifts_recyclerview);
    }

    /**
     * Writes the cached credit count before tapping the row, because the redeem screen reads that
     * value to enable its button: 499 against a cost of 500 disables it, 500 enables it.
     */
    private View redeem(int row, long cachedCredits) {
        prefs().edit().putLong("credits", cachedCredits).commit();
        tapRow(tab(R.id.gifts), row);
        return activity.findViewById(R.id.content_frame);
    }

    /**
     * hasGeo is set before launch. The gifts are Amazon (amount 25, 2500 credits) and Paytm cash
     * (amount 5, 500 credits).
     */
    private void start(long credits) throws Exception {
        uid = signIn();
        prefs().edit().putBoolean("hasGeo", true).commit();
        put(Constants.USERS_REF + uid, "{credits: " + credits + ", signup_bonus: true}");
        put(Constants.GIFTS_PATH, "{g1: {name: 'Amazon', amount: 25, credits: 2500, icon: ''},"
                + " g2: {name: 'Paytm cash', amount: 5, credits: 500, icon: ''}}");
        activity = launch(MainAppActivity.class);
    }

    @Test
    public void giftsByAmountRedeemWithTheTypedEmailAndTheBackendsRefusal() throws Exception {
        start(1000);
        RecyclerView gifts = tab(R.id.gifts);
        View row = gifts.getChildAt(0);
        // Paytm cash comes first because its amount, 5, is below Amazon's 25.
        assertEquals("Paytm cash|Redeem credits for Paytm cash|Worth $5|Amazon", text(row, R.id.item_name) + "|"
                + text(row, R.id.item_detail) + "|" + text(row, R.id.item_credits) + "|" + text(gifts.getChildAt(1), R.id.item_name));
        assertEquals(R.drawable.ic_diamond_pink_vector, shadowOf(((android.widget.ImageView) row.findViewById(R.id.item_icon)).getDrawable()).getCreatedFromResId());

        tab(R.id.giftsRedeemed);
        View screen = redeem(0, 1000);
        assertEquals("It will cost 500 Credits to redeem this reward.", text(screen, R.id.txtGiftTitle));
        ((EditText) screen.findViewById(R.id.email)).setText("ann@pay.example");
        screen.findViewById(R.id.btnRedeem).performClick();
        Intent[] auth = new Intent[1];
        // The redeem work finishes asynchronously, so the test polls for the started activity and
        // keeps it in auth[0].
        waitFor(() -> (auth[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ActivityUserAuth.class.getName(), auth[0].getComponent().getClassName());
        // The giftId extra is the key under which the redeemed-gift record was written, so it is
        // used to read that record back.
        String key = auth[0].getStringExtra("giftId");
        JsonObject redeemed = get(String.format(Constants.REDEEMED_GIFTS_PATH, uid) + "/" + key).getAsJsonObject();
        assertEquals("ann@pay.example|Paytm cash", redeemed.get("email").getAsString() + "|" + redeemed.get("name").getAsString());
        // Backend credits drop from 1000 to 1000 − 500 = 500 after the Paytm redeem.
        assertEquals(500, get(Constants.USERS_REF + uid + "/credits").getAsLong());

        activity.onBackPressed();
        // The cache claims 3000, so the 2500-credit Amazon redeem is enabled. The backend holds
        // only 500, so it refuses with the toast below.
        screen = redeem(1, 3000);
        assertTrue(text(screen, R.id.txtGiftTitle).startsWith("It will cost 2500 Credits to redeem this gift card."));
        screen.findViewById(R.id.btnRedeem).performClick();
        waitFor(() -> "Not enough credits to redeem this reward.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void redeemNeedsCreditsAtLeastTheCostAndIsSetUpAgainWhenItsViewComesBack() throws Exception {
        start(0);
        assertFalse(redeem(0, 499).findViewById(R.id.btnRedeem).isEnabled());
        activity.onBackPressed();
        View screen = redeem(0, 500);
        // Replaces the redeem screen with another fragment and returns via back. The asserts then
        // show that the same view has its title and enabled button restored.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment(), "Other").addToBackStack(null).commit();
        idle();
        activity.onBackPressed();
        assertEquals("It will cost 500 Credits to redeem this reward.", text(screen, R.id.txtGiftTitle));
        assertTrue(screen.findViewById(R.id.btnRedeem).isEnabled());
        // The backend user has 0 credits, so even an enabled redeem ends in the refusal toast;
        // resetting first ensures that toast comes from this click.
        ShadowToast.reset();
        screen.findViewById(R.id.btnRedeem).performClick();
        waitFor(() -> "Not enough credits to redeem this reward.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void completedOffersAndRedeemedGiftsNewestFirstWithStatus() throws Exception {
        start(0);
        RecyclerView list = tab(R.id.completedOffers);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textempty).getVisibility());
        // Times are stored negated. An ascending sort puts −1600000000000 (Alpha) before
        // −1500000000000 (Invite bonus), and the date shown is the negation, 1600000000000 ms.
        put(String.format(Constants.COMPLETED_OFFERS_PATH, uid), "{k1: {name: 'Invite bonus', amount: 100, time: -1500000000000},"
                + " k2: {name: 'Alpha', amount: 0, time: -1600000000000}}");
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.textempty).getVisibility());
        String date = new SimpleDateFormat("dd/MMM/yyyy HH:mm").format(1600000000000L);
        View first = list.getChildAt(0);
        // Alpha's amount is 0 and its credits text comes out empty.
        assertEquals("Alpha|" + date + "|", text(first, R.id.item_name) + "|" + text(first, R.id.item_detail) + "|" + text(first, R.id.item_credits));
        assertEquals(R.drawable.reward, shadowOf(first.findViewById(R.id.item_icon).getBackground()).getCreatedFromResId());
        View second = list.getChildAt(1);
        assertEquals("Invite bonus|100", text(second, R.id.item_name) + "|" + text(second, R.id.item_credits));
        assertEquals(R.drawable.fab_giftbox, shadowOf(second.findViewById(R.id.item_icon).getBackground()).getCreatedFromResId());

        // Rows again follow the stored time: r1 (−1600000000000), then r2, then r3. Only r1 has
        // statusCode 1 and, as asserted, a visible verify button.
        put(String.format(Constants.REDEEMED_GIFTS_PATH, uid), "{r1: {name: 'Amazon', email: 'a@x', amount: 25, status: 'UNVERIFIED', statusCode: 1, time: -1600000000000},"
                + " r2: {name: 'Paytm', status: 'FAILED', statusCode: 2, time: -1500000000000}, r3: {name: 'Play', status: 'PENDING', time: -1400000000000}}");
        list = tab(R.id.giftsRedeemed);
        Map<String, Integer> colours = Map.of("r2", activity.getColor(R.color.colorRed), "r3", activity.getColor(android.R.color.tertiary_text_light));
        assertEquals("Amazon|a@x|Status: UNVERIFIED|Reward: 25", text(list.getChildAt(0), R.id.item_name) + "|" + text(list.getChildAt(0), R.id.item_email)
                + "|" + text(list.getChildAt(0), R.id.item_status) + "|" + text(list.getChildAt(0), R.id.item_credits));
        // Rows 1 and 2 hold r2 and r3. Their verify buttons are hidden and their status colours
        // are red for FAILED and tertiary text for PENDING.
        for (int i = 1; i < 3; i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.gift_verify).getVisibility());
            assertEquals((int) colours.get("r" + (i + 1)), ((TextView) list.getChildAt(i).findViewById(R.id.item_status)).getCurrentTextColor());
        }
        list.getChildAt(0).findViewById(R.id.gift_verify).performClick();
        assertEquals("r1", shadowOf(activity).getNextStartedActivity().getStringExtra("giftId"));

        // With otpVerification turned off, re-opening the tab hides the verify button even on the
        // UNVERIFIED row.
        prefs().edit().putBoolean("otpVerification", false).commit();
        list = tab(R.id.giftsRedeemed);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.gift_verify).getVisibility());
    }
}
