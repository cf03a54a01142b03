package unnamed;

import android.Manifest;

import com.velnelin.freecash.dollars.ui.redeem.ActivityUserAuth;

/**
 * Requests READ_SMS with request code 1 and reports whether it was granted to the user auth
 * activity.
 */
public final class SmsPermissionHelper {

    private static final String[] smsPermissions = {Manifest.permission.READ_SMS};

    /**
     * Skips the system prompt when the permission is already held and calls the granted callback
     * directly.
     */
    public static void requestSmsPermission(ActivityUserAuth activityUserAuth) {
        if (cqp.a(activityUserAuth, smsPermissions)) {
            activityUserAuth.onSmsPermissionGranted();
        } else {
            dq.a(activityUserAuth, smsPermissions, 1);
        }
    }

    /**
     * Any request code other than 1 is ignored; for code 1 exactly one of the granted or denied
     * callbacks is called.
     */
    public static void handleSmsPermissionResult(ActivityUserAuth activityUserAuth, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Below target SDK 23 the grant results alone are not trusted, so the permission is checked directly
                if ((cqp.a(activityUserAuth) >= 23 || cqp.a(activityUserAuth, smsPermissions)) && cqp.a(grantResults)) {
                    activityUserAuth.onSmsPermissionGranted();
                    return;
                } else {
                    activityUserAuth.onSmsPermissionDenied();
                    return;
                }
            default:
                return;
        }
    }
}
