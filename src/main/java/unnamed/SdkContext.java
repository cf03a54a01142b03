package unnamed;

import android.content.Context;

/**
 * Holds the application context that the SDK's operations load ads with.
 */
public final class SdkContext {

    private static Context context;

    public static void init(Context appContext) {
        // Keeps the application context rather than the one passed in, so an activity given here
        // is not held.
        context = appContext.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
