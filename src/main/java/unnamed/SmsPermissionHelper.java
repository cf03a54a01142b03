/*
 * Requests READ_SMS for ActivityUserAuth and routes the outcome to its granted or denied
 * callbacks. If the permission is already held, requestSmsPermission calls the granted callback at
 * once. Otherwise the result of the system dialog must be passed to handleSmsPermissionResult.
 */
package unnamed;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.velnelin.freecash.dollars.ui.redeem.ActivityUserAuth;

import permissions.dispatcher.PermissionUtils;

public final class SmsPermissionHelper {

    private static final String[] smsPermissions = {Manifest.permission.READ_SMS};

    public static void requestSmsPermission(ActivityUserAuth activityUserAuth) {
        if (PermissionUtils.hasSelfPermissions(activityUserAuth, smsPermissions)) {
            activityUserAuth.onSmsPermissionGranted();
        } else {
            // Request code 1 must match the case handled in handleSmsPermissionResult.
            ActivityCompat.requestPermissions(activityUserAuth, smsPermissions, 1);
        }
    }

    /**
     * Calls the granted callback only when every grant result succeeded; a failed check calls the
     * denied callback.
     */
    public static void handleSmsPermissionResult(ActivityUserAuth activityUserAuth, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Below target SDK 23 the grant results alone are not trusted, so the permission is checked directly
                if ((PermissionUtils.getTargetSdkVersion(activityUserAuth) >= Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(activityUserAuth, smsPermissions)) && PermissionUtils.verifyPermissions(grantResults)) {
                    activityUserAuth.onSmsPermissionGranted();
                    return;
                } else {
                    activityUserAuth.onSmsPermissionDenied();
                    return;
                }
            // Results for any other request code are ignored, and neither callback runs.
            default:
                return;
        }
    }
}
