/*
 * Content observer that calls set(true) on the object returned by hh.a() on every change, whatever
 * selfChange is.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.gms.internal.hh;

public final class DeviceSettingObserver extends ContentObserver {
    public DeviceSettingObserver(Handler handler) {
        // The handler argument is unused, so onChange is not posted to any Handler.
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        hh.a().set(true);
    }
}
