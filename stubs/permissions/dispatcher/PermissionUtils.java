// Stand-in for PermissionsDispatcher's PermissionUtils: the runtime permission checks that SmsPermissionHelper and
// LocationPermissionHelper call.
package permissions.dispatcher;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {

    /** Whether every permission is held. */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // PermissionsDispatcher skips permissions newer than the device's SDK, but this checks
        // every one.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The app's target SDK version. */
    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /** Whether a permission request's results are all grants (an empty, cancelled request is not). */
    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
