/*
 * Callable that reads one long preference under key and returns defaultValue when the key is
 * absent.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class SharedPreferenceLongLoader implements Callable {
    private SharedPreferences preferences;
    private Long defaultValue;
    private String key;

    public SharedPreferenceLongLoader(SharedPreferences preferences, String key, Long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        // The Long default is unboxed here, so it must be non-null. A non-long value stored under
        // key makes getLong throw ClassCastException.
        return preferences.getLong(key, defaultValue);
    }
}
