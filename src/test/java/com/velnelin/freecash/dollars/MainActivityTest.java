/*
 * Checks MainActivity's sign-in flow. A click with empty fields shows the email error. A click
 * with both fields filled starts MainAppActivity and finishes the screen. A later launch goes
 * straight to MainAppActivity without showing the sign-in form.
 */
package com.velnelin.freecash.dollars;

import static com.velnelin.freecash.dollars.TestApp.idle;
import static com.velnelin.freecash.dollars.TestApp.started;
import static com.velnelin.freecash.dollars.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.velnelin.freecash.dollars.ui.MainAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void signInRefusesABlankFieldThenOpensTheMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.sign_in).performClick();
        idle();
        // With both fields blank, the error shown names the email.
        assertEquals("email cannot be null or empty", text(activity, R.id.sign_in_error));

        ((EditText) activity.findViewById(R.id.sign_in_email)).setText("ann@example.com");
        ((EditText) activity.findViewById(R.id.sign_in_password)).setText("secret");
        activity.findViewById(R.id.sign_in).performClick();
        idle();
        assertEquals(List.of(MainAppActivity.class.getName()), started(activity));
        assertTrue(activity.isFinishing());

        // The earlier sign-in persists, so a fresh instance forwards at once. The missing sign_in
        // view shows that the form layout was never set.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(List.of(MainAppActivity.class.getName()), started(again));
        assertNull(again.findViewById(R.id.sign_in));
    }
}
