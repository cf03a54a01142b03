/*
 * Callable that reads one boolean preference under key and returns defaultValue when the key is
 * absent.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class SharedPreferenceBooleanLoader implements Callable {
    private SharedPreferences preferences;
    private Boolean defaultValue;
    private String key;

    public SharedPreferenceBooleanLoader(SharedPreferences preferences, String key, Boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        // The Boolean default is unboxed here, so it must be non-null. A non-boolean value stored
        // under key makes getBoolean throw ClassCastException.
        return preferences.getBoolean(key, defaultValue);
    }
}
