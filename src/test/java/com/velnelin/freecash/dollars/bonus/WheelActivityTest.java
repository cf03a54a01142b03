/*
 * Tests the bonus wheel for a signed-in user who starts with 7 credits and has wheel data in
 * preferences. The tests check three things: a spin that lands on the segment the backend picks,
 * credits its value and saves the spin time; a spin button that stays disabled within coolDown
 * minutes; and a spin refused when the database holds no wheel data.
 */
package com.velnelin.freecash.dollars.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.velnelin.freecash.dollars.R;
import com.velnelin.freecash.dollars.TestApp;
import com.velnelin.freecash.dollars.firebase.WheelData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import unnamed.BackendServer;
import unnamed.Constants;
import unnamed.Database;
import unnamed.PrefUtils;
import unnamed.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class WheelActivityTest {
    /**
     * Three segments, 10, 50 and 5, with p values 0, 1 and 0, and coolDown 30. The first test
     * expects 50, the entry whose p is 1.
     */
    private static final String WHEEL = "{\"coolDown\":30,\"values\":[{\"value\":10,\"p\":0},{\"value\":50,\"p\":1},{\"value\":5,\"p\":0}]}";
    private final Application app = RuntimeEnvironment.getApplication();
    private String uid;

    @Before
    public void signIn() throws Exception {
        BackendServer.start();
        uid = FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "secret").getResult().getUser().getUid();
        // Starting balance of 7, so a 50-credit win leaves 57.
        Database.getInstance().getReference(Constants.USERS_REF + uid).setValue(Map.of("credits", 7));
        // The activity builds its wheel from this preference. The database copy under APP_DATA_REF
        // is set separately in each test that expects a win.
        PrefUtils.putString(app, "wheelData", WHEEL);
    }

    /** Clicks Spin and runs the main looper until the message shows (the answer, then the 3 s turn). */
    private static String spin(WheelActivity activity) throws InterruptedException {
        activity.findViewById(R.id.spin).performClick();
        TextView message = activity.findViewById(R.id.wheel_message);
        // Up to 200 rounds of 20 ms real sleep plus 100 ms of looper time. That covers the server
        // reply and the 3 s turn, giving up after about 20 s of looper time.
        for (int i = 0; i < 200 && message.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return message.getText().toString();
    }

    @Test
    public void spinTurnsToTheBackendsIndexCreditsItAndStoresTheSpinTime() throws Exception {
        // Without this copy in the database the spin is refused, as the third test shows.
        Database.getInstance().getReference(Constants.APP_DATA_REF + "/wheelData").setValue(new Gson().fromJson(WHEEL, WheelData.class));
        WheelActivity activity = Robolectric.setupActivity(WheelActivity.class);
        ViewGroup pie = activity.findViewById(ResourceIds.ViewIds.pieView);
        // Child 1 is the second segment's label, whose value is 50.
        TextView label = (TextView) pie.getChildAt(1);
        assertEquals("50", label.getText().toString());
        long before = System.currentTimeMillis();

        assertEquals("You won 50 credits.", spin(activity));
        // The wheel's rotation plus the label's own rotation comes to a multiple of 360, so the
        // winning label ends with no net turn.
        assertEquals(0, (pie.getRotation() + label.getRotation()) % 360, 0.01);
        long spinTime = PrefUtils.getLong(app, "lastSpinTime", 0);
        assertTrue(spinTime >= before && spinTime <= System.currentTimeMillis());
        // 7 plus the 50 won.
        assertEquals(57, TestApp.get(Constants.USERS_REF + uid + "/credits").getAsLong());
    }

    @Test
    public void spinStaysOffForCoolDownMinutesAfterTheLastSpin() {
        // 29 minutes ago falls inside the 30-minute cool-down; 31 minutes ago, set below, falls
        // past it.
        PrefUtils.putLong(app, "lastSpinTime", System.currentTimeMillis() - 29 * 60000);
        WheelActivity activity = Robolectric.setupActivity(WheelActivity.class);
        assertFalse(activity.findViewById(R.id.spin).isEnabled());
        assertEquals(app.getString(R.string.wheel_cooldown), ((TextView) activity.findViewById(R.id.wheel_message)).getText().toString());

        PrefUtils.putLong(app, "lastSpinTime", System.currentTimeMillis() - 31 * 60000);
        assertTrue(Robolectric.setupActivity(WheelActivity.class).findViewById(R.id.spin).isEnabled());
    }

    @Test
    public void refusalShowsItsMessageAndStoresNothing() throws Exception {
        WheelActivity activity = Robolectric.setupActivity(WheelActivity.class);

        // No wheel data was written under APP_DATA_REF here, so the spin is refused.
        assertEquals("The wheel is not available.", spin(activity));
        // A default of -1 shows that the key was never written.
        assertEquals(-1, PrefUtils.getLong(app, "lastSpinTime", -1));
        assertTrue(activity.findViewById(R.id.spin).isEnabled());
    }
}
