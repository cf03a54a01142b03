package unnamed;

import android.util.Log;

import java.util.Map;

public class Logger {

    public static void log(Class<?> cls, String message) {
        Log.d(cls.getSimpleName(), message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /** Writes the given fields, and the uid, to the user's record. */
    public static void updateUser(String uid, Map<String, Object> items) {
        // Changes the caller's map: uid is added, replacing any uid entry already in it.
        items.put("uid", uid);
        DbUtils.updateChildren(Database.getInstance().getReference(Constants.USERS_REF + uid), items);
    }
}
