/*
 * Sets a User-Agent header on an HTTPS connection from the app's label and a readable device name;
 * getDeviceName tidies Build.MANUFACTURER and Build.MODEL through capitalizeWords.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import javax.net.ssl.HttpsURLConnection;

public class BaseApiClient {
    private String logTag = FormatUtil.formatTag(this.getClass().getSimpleName());


    /**
     * Must run before the request is sent. With label "Demo" and device "Acme Z1" the header
     * starts with "Demo" and ends in "(Android/Acme Z1)", with a different platform tag when
     * isUnity is set.
     */
    public void setUserAgent(Context context, HttpsURLConnection conn) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        // If the package lookup fails, the label falls back to "Unknown".
        String applicationName = (String) (appInfo != null ? pm.getApplicationLabel(appInfo) : "Unknown");

        if (AdscendApi.isUnity) {
            conn.setRequestProperty("User-Agent", String.format("%s Adscend-SDK (Android-UNITY/%s)", applicationName, getDeviceName()));

        } else {
            conn.setRequestProperty("User-Agent", String.format("%s Adscend-SDK (Android/%s)", applicationName, getDeviceName()));
        }
        Log.d(logTag, "User-Agent: " + conn.getRequestProperty("User-Agent"));
    }


    /**
     * Manufacturer "acme" with model "acme z1" matches the prefix, giving "Acme Z1"; model "Z1"
     * does not, giving "Acme Z1" too. The prefix test is case-sensitive.
     */
    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            // HTC stays in capitals
            if (manufacturer.equalsIgnoreCase("HTC")) {
                return "HTC " + model;
            } else {
                return capitalizeWords(manufacturer) + " " + model;
            }
        }
    }


    /**
     * Uppercases the first letter at the start or after whitespace; non-letters keep the flag, so
     * "3d view" becomes "3D View". Null or empty input is returned unchanged.
     */
    private static String capitalizeWords(String string) {
        if (!TextUtils.isEmpty(string)) {
            char[] arr = string.toCharArray();
            boolean capitalizeNext = true;

            String word = "";
            for (char c : arr) {
                if (capitalizeNext && Character.isLetter(c)) {
                    word += ("" + Character.toUpperCase(c));
                    capitalizeNext = false;
                    continue;
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                word += ("" + c);
            }
            return word;
        } else {
            return string;
        }
    }
}
