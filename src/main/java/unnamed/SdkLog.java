package unnamed;

import android.util.Log;

/**
 * The SDK's log: silent unless the "Fyber" tag is loggable (adb shell setprop log.tag.Fyber DEBUG).
 */
public final class SdkLog {

    public static boolean isEnabled() {
        // Messages use the caller's tag, but only the "Fyber" tag's level decides whether any are
        // written.
        return Log.isLoggable("Fyber", Log.DEBUG);
    }

    public static void info(String tag, String message) {
        if (isEnabled()) {
            Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (isEnabled()) {
            Log.w(tag, message);
        }
    }
}
