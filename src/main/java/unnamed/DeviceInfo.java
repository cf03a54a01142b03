/*
 * Static helpers that turn Android build constants, resource configuration and display metrics
 * into readable strings for the device name, screen orientation and density bucket.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

public final class DeviceInfo {

    /** Return the device make & model (concatenated strings) from available system measurements. */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // When the model already begins with the manufacturer, adding the manufacturer again would
        // repeat it: manufacturer "Acme" with model "Acme X1" gives "Acme X1", and model "X1" also
        // gives "Acme X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**Return the current screen orientation string from current system configuration.*/
    public static String getOrientation(Context context) {
        String orientation;
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                orientation = context.getResources().getString(R.string.orientation_portrait);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                orientation = context.getResources().getString(R.string.orientation_landscape);
                break;
            // Any value other than portrait or landscape, such as undefined, falls back to the
            // unknown string resource.
            default:
                orientation = context.getString(R.string.unknown);
                break;
        }
        return orientation;
    }


    private static String capitalize(String str) {
        // Null or empty input returns an empty string instead of failing on charAt.
        if (str == null || str.length() == 0) return "";
        char first = str.charAt(0);
        return Character.isUpperCase(first) ? str : Character.toUpperCase(first) + str.substring(1);
    }


    public static String getDensityBucket(Context ctx) {
        float density = ctx.getResources().getDisplayMetrics().density;

        // Thresholds are checked from highest to lowest, so each density lands in the first bucket
        // it reaches: 2.625 gives "xhdpi", and anything below 1.0 gives "ldpi".
        if (density >= 4.0f) {
            return "xxxhdpi";
        } else if (density >= 3.0f) {
            return "xxhdpi";
        } else if (density >= 2.0f) {
            return "xhdpi";
        } else if (density >= 1.5f) {
            return "hdpi";
        } else if (density >= 1.0f) {
            return "mdpi";
        } else {
            return "ldpi";
        }
    }

}
