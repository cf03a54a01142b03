/*
 * Tests the code-verification screen for a gift redemption and its SMS permission handling. The
 * first test starts a backend and requests a gift card through the Retrofit service to get a key.
 * It then reads the issued code from the OTP path and enters codes on the screen. The second test
 * feeds permission results straight into the activity and reads the info text.
 */
package com.velnelin.freecash.dollars.ui.redeem;

import static com.velnelin.freecash.dollars.TestApp.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.velnelin.freecash.dollars.R;
import com.velnelin.freecash.dollars.services.RetrofitService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AuthUser;
import unnamed.BackendServer;
import unnamed.Constants;
import unnamed.Database;

@RunWith(RobolectricTestRunner.class)
public class ActivityUserAuthTest {
    private static final String[] SMS = {Manifest.permission.READ_SMS};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Types the code, taps verify, then polls up to 200 rounds, sleeping 20 ms and advancing the
     * main looper 100 ms each round, and stops early once the latest toast changes.
     */
    private static void verify(ActivityUserAuth activity, String code) throws InterruptedException {
        String lastToast = ShadowToast.getTextOfLatestToast();
        ((EditText) activity.findViewById(R.id.auth_code)).setText(code);
        activity.findViewById(R.id.btn_verify).performClick();
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == lastToast; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void wrongCodeShowsTheErrorAndTheIssuedCodeVerifiesTheGift() throws Exception {
        BackendServer.start();
        AuthUser user = FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "secret").getResult().getUser();
        String uid = user.getUid();
        Database.getInstance().getReference(Constants.USERS_REF + uid).setValue(Map.of("credits", 100));
        Database.getInstance().getReference(Constants.GIFTS_PATH + "/g1").setValue(Map.of("name", "Card", "amount", 5, "credits", 40));
        // The gift request carries the user's freshly fetched ID token as a bearer header.
        Map<String, String> headers = Map.of("Authorization", "Bearer " + user.getIdToken(true).getResult().getToken());
        String key = ApiClient.createService(RetrofitService.class)
                .onGiftCardRequest(headers, "g1", 5, 40, "ann@example.com", "Card").execute().body().getData().getKey();
        // The issued code is read straight from the backend's OTP record for this user and key.
        String code = get(BackendServer.OTP_PATH + uid + "/" + key).getAsString();
        ActivityUserAuth activity = Robolectric.buildActivity(ActivityUserAuth.class, new Intent(app, ActivityUserAuth.class).putExtra("giftId", key)).setup().get();

        // Verifying an empty code sets a field error and shows no toast.
        activity.findViewById(R.id.btn_verify).performClick();
        assertEquals(app.getString(R.string.enter_code), ((EditText) activity.findViewById(R.id.auth_code)).getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Appending a digit makes the code wrong, and the screen stays open.
        verify(activity, code + "1");
        assertEquals("Wrong verification code.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        verify(activity, code);
        assertTrue(activity.isFinishing());
        // REDEEMED_GIFTS_PATH is formatted with the uid; the correct code finishes the activity
        // and leaves the redeemed gift PENDING.
        String giftPath = String.format(Constants.REDEEMED_GIFTS_PATH, uid) + "/" + key;
        assertEquals("PENDING", get(giftPath + "/status").getAsString());
    }

    @Test
    public void smsPermissionIsAskedOnceAndBothAnswersAreHandled() {
        ActivityUserAuth activity = Robolectric.setupActivity(ActivityUserAuth.class);
        TextView info = activity.findViewById(R.id.auth_info);
        // Without the permission held, opening the screen asks for READ_SMS with request code 1
        // and leaves the info text empty.
        assertEquals(Manifest.permission.READ_SMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("", info.getText().toString());

        // Only request code 1 changes the text: the code-2 grant keeps the denied text, and an
        // empty result array counts as denied.
        activity.onRequestPermissionsResult(1, SMS, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.sms_denied), info.getText().toString());
        activity.onRequestPermissionsResult(2, SMS, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(app.getString(R.string.sms_denied), info.getText().toString());
        activity.onRequestPermissionsResult(1, SMS, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(app.getString(R.string.sms_granted), info.getText().toString());
        activity.onRequestPermissionsResult(1, SMS, new int[0]);
        assertEquals(app.getString(R.string.sms_denied), info.getText().toString());

        // Below target SDK 23 a granted result counts only if the permission is really held.
        app.getApplicationInfo().targetSdkVersion = 22;
        activity.onRequestPermissionsResult(1, SMS, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(app.getString(R.string.sms_denied), info.getText().toString());
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        activity.onRequestPermissionsResult(1, SMS, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(app.getString(R.string.sms_granted), info.getText().toString());

        // A screen opened while the permission is held asks for nothing and shows the granted text
        // at once.
        ActivityUserAuth held = Robolectric.setupActivity(ActivityUserAuth.class);
        assertNull(shadowOf(held).getLastRequestedPermission());
        assertEquals(app.getString(R.string.sms_granted), ((TextView) held.findViewById(R.id.auth_info)).getText().toString());
    }
}
