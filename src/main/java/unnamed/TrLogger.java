/*
 * Writes to Android's log under one fixed tag, except the two-argument debug, which takes the
 * caller's tag.
 */
package unnamed;

import android.util.Log;

public final class TrLogger {

    private static final String TAG = "TRLogTag";

    /**
     * String.valueOf turns a null message into the text "null" before it reaches Log.e.
     */
    public static void error(String message, Throwable e) { Log.e(TAG, String.valueOf(message), e); }

    public static void info(String message) { Log.i(TAG, message); }

    public static void debug(String message) { Log.d(TAG, message); }

    public static void debug(String tag, String message) { Log.d(tag, message); }
}
