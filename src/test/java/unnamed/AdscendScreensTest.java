/*
 * Drives the Adscend offers screen over FakeAdscend: the history list, the support form reached
 * from an open offer, the FAQ list, and answers that arrive after the history has been left.
 * openWall seeds one finished and two open transactions, opens the screen and waits for the
 * history adapter. list and row idle the fake before reading views. send sets a new status and
 * waits for a new dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.adscendmedia.sdk.ui.OffersActivity;
import com.adscendmedia.sdk.ui.OpenOfferView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AdscendScreensTest {
    private OffersActivity activity;

    @Before
    public void openWall() throws InterruptedException {
        // Done has no clickId and shows as a finished line; Old is 30 hours old and New only 2,
        // which decides what tapping them does.
        FakeAdscend.reset(200, "{'transactions':[{'offerName':'Done','currencyAdjustment':'5'},{'offerName':'Old','clickId':'c1',"
                + "'offerId':'o1','hours':30,'currencyAdjustment':'1234.5','timestamp':'2020-01-31T13:05:00+0000'},"
                + "{'offerName':'New','clickId':'c2','hours':2}]}");
        activity = FakeAdscend.open();
        FakeAdscend.await(() -> list(R.id.fragment_offer_history_list).getAdapter() != null);
    }

    private ListView list(int id) {
        FakeAdscend.idle();
        return activity.findViewById(id);
    }

    private View row(int position) {
        ListView list = list(R.id.fragment_offer_history_list);
        // Builds a fresh row view from the adapter instead of reading an on-screen child.
        return list.getAdapter().getView(position, null, list);
    }

    private void type(int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private CharSequence error(int layout) {
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    private Dialog send(int status) throws InterruptedException {
        // Keeps the previous dialog so the wait ends only when a different one is shown.
        Dialog before = ShadowDialog.getLatestDialog();
        FakeAdscend.reset(status, "");
        activity.findViewById(R.id.support_send_btn).performClick();
        FakeAdscend.await(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void openOffersLeadToTheSupportFormWhichValidatesAndSends() throws InterruptedException {
        assertEquals("https://adscendmedia.com/adwall/api/publisher/P/profile/R/user/U/transactions.json"
                + "?include_incomplete_offers=1", FakeAdscend.url);
        // A finished row joins the name and adjustment with two spaces and a plus sign.
        assertEquals("Done  +5", ((TextView) row(0)).getText().toString());
        View support = activity.findViewById(R.id.support_container);
        ((OpenOfferView) row(2)).a.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, support.getVisibility());
        ((OpenOfferView) row(1)).a.performClick();
        assertEquals(View.VISIBLE, support.getVisibility());
        // The 1234.5 adjustment is shown grouped and with a plus sign.
        assertEquals("+1,234.5", ((TextView) activity.findViewById(R.id.incomplete_offer_transaction_payout)).getText());
        // Typing into the later fields while the name is still empty must keep the focus where it
        // is.
        for (int field : new int[] {R.id.support_email_input, R.id.support_message_input}) {
            activity.findViewById(field).requestFocus();
            type(field, "a");
            assertTrue(activity.findViewById(field).isFocused()); // the empty name does not take the focus
        }

        // Sending with an empty name sets the name error.
        activity.findViewById(R.id.support_send_btn).performClick();
        assertEquals(activity.getString(R.string.name_required), error(R.id.fragment_support_name_layout));
        type(R.id.support_name_input, "Ann");
        type(R.id.support_email_input, "ann@");
        // The email error appears on typing, without another send.
        assertEquals(activity.getString(R.string.valid_email_required), error(R.id.fragment_support_email_layout));
        type(R.id.support_email_input, "ann@example.com");
        // A 201-character message exceeds the limit and sets the message error.
        type(R.id.support_message_input, new String(new char[201]).replace('\0', 'x'));
        assertEquals(activity.getString(R.string.comments_should_not_be_greater), error(R.id.fragment_support_message_layout));
        type(R.id.support_message_input, "no credits");

        // Status 0 still shows a dialog; the URL holds the form fields and Old's click, offer and
        // time values, percent-encoded.
        assertTrue(send(0).isShowing());
        assertTrue(FakeAdscend.url.endsWith("/user/U/tickets.json?name=Ann&email=ann%40example.com&message=no%20credits"
                + "&click_id=c1&offer_id=o1&subject=missingcredits&offer_name=Old&completed_at=2020-01-31T13%3A05%3A00%2B0000"));
        ((AlertDialog) send(201)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FakeAdscend.idle();
        assertEquals(View.GONE, support.getVisibility());
    }

    private void show(int button) {
        activity.findViewById(button).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void answersArrivingAfterTheHistoryIsLeftAreDropped() throws InterruptedException {
        ((OpenOfferView) row(1)).a.performClick();
        type(R.id.support_name_input, "Ann");
        type(R.id.support_email_input, "ann@example.com");
        FakeAdscend.reset(0, "");
        activity.findViewById(R.id.support_send_btn).performClick();
        show(R.id.adscend_faq_btn);
        BooleanSupplier failed = () -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("sending failed"));
        FakeAdscend.await(failed);
        assertTrue(failed.getAsBoolean());

        // The history is reopened and left again at once; its progress bar still turns INVISIBLE
        // once the late answer lands.
        FakeAdscend.reset(200, "{'transactions':[{'offerName':'Done','currencyAdjustment':'5'}]}");
        show(R.id.adscend_history_btn);
        View bar = activity.findViewById(R.id.fragment_offer_history_progressbar);
        show(R.id.adscend_faq_btn);
        FakeAdscend.await(() -> bar.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }

    @Test
    public void faqRowsToggleTheirAnswers() {
        activity.findViewById(R.id.adscend_faq_btn).performClick();
        ListView faq = list(R.id.fragment_faq_list);
        View row = faq.getAdapter().getView(0, null, faq);
        // The answer is the row's second child, hidden until the row is clicked; a second click
        // hides it again.
        TextView answer = (TextView) ((ViewGroup) row).getChildAt(1);
        assertEquals(View.GONE, answer.getVisibility());
        faq.performItemClick(row, 0, 0);
        assertEquals(activity.getResources().getStringArray(R.array.support_answers)[0], answer.getText());
        assertEquals(View.VISIBLE, answer.getVisibility());
        faq.performItemClick(row, 0, 0);
        assertEquals(View.GONE, answer.getVisibility());
    }
}
