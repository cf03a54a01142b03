// Stand-in for the runtime permission utilities (permissions dispatcher's checks) that SmsPermissionHelper calls.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class cqp {

    /** Whether every permission is held. */
    public static boolean a(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The app's target SDK version. */
    public static int a(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /** Whether a permission request's results are all grants (an empty, cancelled request is not). */
    public static boolean a(int... grantResults) {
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
