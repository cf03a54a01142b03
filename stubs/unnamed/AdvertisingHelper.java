// Stand-in for the Fyber SDK's advertising id reader: there is no Play services advertising id here, so it reads none.
package unnamed;

import android.content.Context;

public final class AdvertisingHelper {

    private static final AdvertisingHelper instance = new AdvertisingHelper();

    public static void enable(Context context) {
    }

    public static AdvertisingHelper getInstance() {
        return instance;
    }

    public void start(Context context) {
    }
}
