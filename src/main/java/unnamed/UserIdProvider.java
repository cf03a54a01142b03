package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The SDK's own user id for this install: made once and kept in preferences.
 */
public final class UserIdProvider {

    public static String get(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("FyberPreferences", Context.MODE_PRIVATE);
        String id = prefs.getString("user_id", null);
        // Made only when absent, so the id stays the same until the app's data is cleared.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", id).apply();
        }
        return id;
    }
}
