/*
 * String.valueOf turns a null message into the text "null", so the log call always gets a string.
 */
package unnamed;

import android.util.Log;

public class ErrorLogger {

    public static void log(Exception e) {
        Log.e("OfferwallSdk", String.valueOf(e.getMessage()), e);
    }
}
