/*
 * Walks the profile survey in OffersActivity from the get-started page through each question to
 * sending the answers, and checks how send failures are shown. Setup clears any saved profile,
 * resets FakeAdscend with 0 and an empty string, opens the activity and taps the profile button.
 * The helpers call FakeAdscend.idle before looking up a view. pick answers a list question by
 * completing the activity it starts with a result that carries selected_answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.adscendmedia.sdk.ui.OffersActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileSurveyTest {
    private OffersActivity activity;

    @Before
    public void openSurvey() {
        AdscendApi.clearProfile();
        FakeAdscend.reset(0, "");
        activity = FakeAdscend.open();
        click(R.id.adscend_profile_btn);
    }

    private View view(int id) {
        FakeAdscend.idle();
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        FakeAdscend.idle();
    }

    /**
     * The answer button starts another activity; the test sends back RESULT_OK with the chosen
     * index, as a user's pick would.
     */
    private void pick(int answerButton, int answer) {
        click(answerButton);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("selected_answer", answer));
    }

    @Test
    public void surveyGoesThroughItsPagesAndSendsTheAnswers() throws Exception {
        click(R.id.adscend_fragment_getstarted_nextbtn);
        assertEquals("Question 1", text(R.id.adscend_fragment_highest_education_questionno));
        // Continue stays disabled until an answer is picked, and answer 3 then shows as Bachelor's
        // degree.
        assertFalse(view(R.id.adscend_fragment_highest_education_continuebtn).isEnabled());
        pick(R.id.adscend_fragment_highest_education_answerbtn, 3);
        assertEquals("Bachelor's degree", text(R.id.adscend_fragment_highest_education_answerbtn));
        click(R.id.adscend_fragment_highest_education_continuebtn);
        pick(R.id.adscend_fragment_pretax_income_answerbtn, 1);
        click(R.id.adscend_fragment_pretax_income_continuebtn);
        pick(R.id.adscend_fragment_primary_occupation_answerbtn, 2);
        click(R.id.adscend_fragment_primary_occupation_continuebtn);

        assertFalse(view(R.id.adscend_fragment_hispanic_descent_continuebtn).isEnabled());
        ((RadioGroup) view(R.id.adscend_fragment_hispanic_descent_radiogroup)).getChildAt(1).performClick();
        // Going back after choosing the second radio option shows occupation answer 2 still as
        // Student, and continuing twice returns past the radio page, so answers survive
        // navigation.
        click(R.id.adscend_fragment_hispanic_descent_previousbtn);
        assertEquals("Student", text(R.id.adscend_fragment_primary_occupation_answerbtn));
        click(R.id.adscend_fragment_primary_occupation_continuebtn);
        click(R.id.adscend_fragment_hispanic_descent_continuebtn);

        // Answer 2 hides the date-of-birth button and allows continuing. Answer 0 disables
        // continue until a date is chosen.
        pick(R.id.adscend_fragment_how_children_answerbtn, 2);
        assertEquals(View.GONE, view(R.id.adscend_fragment_how_children_dob_btn).getVisibility());
        assertTrue(view(R.id.adscend_fragment_how_children_continuebtn).isEnabled());
        pick(R.id.adscend_fragment_how_children_answerbtn, 0);
        assertFalse(view(R.id.adscend_fragment_how_children_continuebtn).isEnabled());
        click(R.id.adscend_fragment_how_children_dob_btn);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 2010, 0, 5 is January 5; it shows as 01/05/10 and is later
        // sent as 2010-01-05.
        date.updateDate(2010, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("01/05/10", text(R.id.adscend_fragment_how_children_dob_btn));
        click(R.id.adscend_fragment_how_children_continuebtn);
        pick(R.id.adscend_fragment_ethnic_background_answerbtn, 1);
        click(R.id.adscend_fragment_ethnic_background_continuebtn);

        // Continue on the address page stays disabled until the address line, city, state and zip
        // fields are filled.
        assertFalse(view(R.id.adscend_fragment_mailing_address_continuebtn).isEnabled());
        for (int f : new int[]{R.id.adscend_fragment_mailing_address_input_1, R.id.adscend_fragment_mailing_address_city,
                R.id.adscend_fragment_mailing_address_state, R.id.adscend_fragment_mailing_zip_state}) {
            ((TextView) view(f)).setText("Elm");
        }
        // Configured with 201 before the final continue; after it the offer history list is
        // expected to appear.
        FakeAdscend.reset(201, "");
        click(R.id.adscend_fragment_mailing_address_continuebtn);
        FakeAdscend.await(() -> view(R.id.fragment_offer_history_list) != null);
        // The answers go to a single user-profile JSON URL and include the education index,
        // hispanic radio index 1, the child's date and the city.
        assertEquals("https://adscendmedia.com/v1/publisher/P/user-profile/4/R/U.json", FakeAdscend.sentTo);
        JSONObject sent = new JSONObject(FakeAdscend.sent.toString());
        assertEquals(3, sent.getInt("highest_education"));
        assertEquals(1, sent.getInt("hispanic"));
        assertEquals("2010-01-05", sent.getString("child_dob"));
        assertEquals("Elm", sent.getString("city"));
    }

    @Test
    public void failedSendingShowsItsTextAndRetryOrGoBack() throws InterruptedException {
        // Each row pairs a status with the expected message and button text: 409 and 400 offer
        // going back, while 500 and 0 offer retry.
        int[][] cases = {{409, R.string.email_exists, R.string.go_back}, {400, R.string.invalid_email, R.string.go_back},
                {500, R.string.request_failed, R.string.retry}, {0, R.string.request_failed, R.string.retry}};
        for (int[] c : cases) {
            FakeAdscend.reset(c[0], "");
            // goToNextQuestion(8) is called directly, so each status is tried without answering
            // the pages again.
            activity.goToNextQuestion(8);
            FakeAdscend.await(() -> view(R.id.adscend_fragment_process_answers_retrybtn).isShown());
            assertEquals(activity.getString(c[1]), text(R.id.adscend_fragment_process_answers_failed));
            assertEquals(activity.getString(c[2]), text(R.id.adscend_fragment_process_answers_retrybtn));
        }
        // Retrying with 201 configured succeeds and leads to the offer history list.
        FakeAdscend.reset(201, "");
        click(R.id.adscend_fragment_process_answers_retrybtn);
        FakeAdscend.await(() -> view(R.id.fragment_offer_history_list) != null);
        assertNotNull(view(R.id.fragment_offer_history_list));

        // After a 409, the same button reads go back and returns to the mailing address page.
        FakeAdscend.reset(409, "");
        activity.goToNextQuestion(8);
        FakeAdscend.await(() -> view(R.id.adscend_fragment_process_answers_retrybtn).isShown());
        click(R.id.adscend_fragment_process_answers_retrybtn);
        assertNotNull(view(R.id.adscend_fragment_mailing_address_questionno));
    }
}
