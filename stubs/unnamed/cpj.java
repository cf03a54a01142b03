// Stand-in for the Tapgerine offer-wall SDK: opens its wall as a plain screen.
package unnamed;

import android.content.Context;

public final class cpj {
    public static void a(Context context, String key, String secret) {
        SdkScreen.open(context, "Tapgerine offer wall", null);
    }
}
