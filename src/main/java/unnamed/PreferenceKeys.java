/*
 * Holds preference key names in a single public array for shared use.
 */
package unnamed;

public final class PreferenceKeys {

    public static final String[] KEYS = {"TR Requests Key", "TR Rewards Key", "TR User Identifier Key", "crash", "crash"};

}
