package unnamed;

/**
 * Default callback that returns "" for any key and ignores results. Subclasses override what they
 * need.
 */
public class KeyValueCallback {

    public String valueFor(String key) {
        return "";
    };

    // a value being watched
    public void onResult(String key, String value) {

    }

}
