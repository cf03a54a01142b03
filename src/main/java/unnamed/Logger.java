package unnamed;

import android.util.Log;

public class Logger {

    public static void log(Class<?> cls, String message) {
        Log.d(cls.getSimpleName(), message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
