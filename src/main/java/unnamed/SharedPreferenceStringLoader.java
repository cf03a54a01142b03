/*
 * Callable that reads one string preference under key. A null default makes call return null when
 * the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class SharedPreferenceStringLoader implements Callable {
    private SharedPreferences preferences;
    private String defaultValue;
    private String key;

    public SharedPreferenceStringLoader(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        // A non-string value stored under key makes getString throw ClassCastException.
        return preferences.getString(key, defaultValue);
    }
}
