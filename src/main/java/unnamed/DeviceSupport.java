package unnamed;

import android.content.Context;

/**
 * The SDK runs on Android 4.1 (API 16) and newer.
 */
public final class DeviceSupport {

    public static boolean isSupported() {
        return !ApiLevel.isBelow(16);
    }

    /**
     * The context is not used; each call returns a new instance.
     */
    public static DeviceSupport from(Context context) {
        return new DeviceSupport();
    }
}
