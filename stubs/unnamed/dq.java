// Stand-in for the support library's ActivityCompat permission request.
package unnamed;

import android.app.Activity;

public final class dq {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
