/*
 * Keeps two values per app id in the default shared preferences through PrefUtils: an installed
 * flag and a running click count.
 */
package unnamed;

import android.content.Context;

/** Installs and clicks of the Orange offers, kept per app id. */
public class OfferTracker {

    public static void trackInstall(Context context, String appId) {
        PrefUtils.putBoolean(context, "orange_installed_" + appId, true);
    }

    public static boolean isInstalled(Context context, String appId) {
        return PrefUtils.getBoolean(context, "orange_installed_" + appId, false);
    }

    public static void trackClick(Context context, String appId) {
        String key = "orange_clicks_" + appId;
        // Reads and then writes the count, so a first click reads the default 0 and stores 1, and
        // the next stores 2.
        PrefUtils.putLong(context, key, PrefUtils.getLong(context, key, 0) + 1);
    }
}
