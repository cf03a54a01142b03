/*
 * Callable that reads one int preference under key and returns defaultValue when the key is
 * absent.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class SharedPreferenceIntLoader implements Callable {
    private SharedPreferences preferences;
    private Integer defaultValue;
    private String key;

    public SharedPreferenceIntLoader(SharedPreferences preferences, String key, Integer defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        // The Integer default is unboxed here, so it must be non-null. A non-int value stored
        // under key makes getInt throw ClassCastException.
        return preferences.getInt(key, defaultValue);
    }
}
