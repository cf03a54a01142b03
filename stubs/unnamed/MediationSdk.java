// Stand-in for the IronSource mediation SDK: keeps the user and the resumed activity, and shows its offer wall as a plain screen once the OFFERWALL unit is initialised.
package unnamed;

import android.app.Activity;

public final class MediationSdk {
    public enum AdUnit { OFFERWALL }

    private static String userId;
    private static boolean offerwall;
    private static Activity resumed;

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Activity activity, String appKey, AdUnit unit) {
        offerwall |= unit == AdUnit.OFFERWALL;
    }

    public static void onResume(Activity activity) {
        resumed = activity;
    }

    public static void onPause(Activity activity) {
        resumed = null;
    }

    public static void showOfferwall() {
        if (offerwall && resumed != null) {
            SdkScreen.open(resumed, "IronSource offer wall\n" + userId, null);
        }
    }
}
