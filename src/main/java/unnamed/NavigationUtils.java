package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Holds the activity the offer products were set up from and opens links from it.
 */
public class NavigationUtils {
    private static Activity activity;

    public static void init(Activity activity) {
        NavigationUtils.activity = activity;
    }

    /**
     * Starts from the given activity. When from is null, it uses the one stored by init, so init
     * must have run first.
     */
    public static void openUri(Activity from, Uri uri) {
        (from != null ? from : activity).startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
