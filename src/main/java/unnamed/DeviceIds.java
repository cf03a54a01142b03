/*
 * Returns the platform's Settings.Secure ANDROID_ID for the given context, or an empty string when
 * the context is null.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

public class DeviceIds {
    public static String getDeviceId(Context context){
        if (context != null) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return "";
    }
}
