/*
 * Handles the result of location permission request 0 for MainAppActivity, calling prepareNothing
 * only when fine location was granted.
 */
package unnamed;

import android.Manifest;
import android.os.Build;

import com.velnelin.freecash.dollars.ui.MainAppActivity;

import permissions.dispatcher.PermissionUtils;

public final class LocationPermissionHelper {

    private static final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Any other request code, or a denied grant, returns without calling anything on the activity.
     */
    public static void handleLocationPermissionResult(MainAppActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Below target SDK 23 the grant results alone are not trusted, so the permission is checked directly
                if ((PermissionUtils.getTargetSdkVersion(target) >= Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(target, locationPermissions)) && PermissionUtils.verifyPermissions(grantResults)) {
                    target.prepareNothing();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
