/*
 * Checks three module selector strategies, the MessengerCompat parcel round trip, a settings
 * content observer and the SharedPreferences loader callables under Robolectric. Selectors are
 * driven through select, which hands them a loader that returns fixed local and remote numbers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Parcel;
import android.provider.Settings;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzh;
import com.google.android.gms.dynamite.zzi;
import com.google.android.gms.iid.MessengerCompat;
import com.google.android.gms.internal.hh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // The loader reports local, then remote as asked with flag true, then with flag false.
    private zzi select(DynamiteModule.zzd selector, int local, int remoteTrue, int remoteFalse) throws Exception {
        return selector.a(app, "module", new zzh() {
            public int a(Context context, String name) {
                return local;
            }

            public int a(Context context, String name, boolean flag) {
                return flag ? remoteTrue : remoteFalse;
            }
        });
    }

    @Test
    public void selectorsChooseLocalRemoteOrNone() throws Exception {
        ForwardModuleSelector forward = new ForwardModuleSelector();
        // Forward: local 0 with remote 0 expects 0, local 2 with remote 2 expects 1, and local 3
        // with remote 2 expects -1.
        assertEquals(0, select(forward, 0, 0, 9).c);
        assertEquals(1, select(forward, 2, 2, 0).c);
        assertEquals(-1, select(forward, 3, 2, 9).c);

        ReverseModuleSelector reverse = new ReverseModuleSelector();
        // Reverse expects -1 where local and remote are both 3, and 1 where remote 3 exceeds local
        // 2, the opposite of forward when the two are equal.
        assertEquals(0, select(reverse, 0, 0, 9).c);
        assertEquals(-1, select(reverse, 3, 3, 0).c);
        assertEquals(1, select(reverse, 2, 3, 0).c);

        PreferredModuleSelector preferred = new PreferredModuleSelector();
        // With a local value of 2, the expected values match the flag-false remote result of 1.
        // With no local value they match the flag-true result of 4. With nothing found anywhere,
        // the last check expects 0.
        zzi withLocal = select(preferred, 2, 5, 1);
        assertEquals(1, withLocal.b);
        assertEquals(-1, withLocal.c);
        zzi noLocal = select(preferred, 0, 4, 0);
        assertEquals(4, noLocal.b);
        assertEquals(1, noLocal.c);
        assertEquals(0, select(preferred, 0, 0, 7).c);
    }

    @Test
    public void messengerComesFromParcelBinderOnly() {
        // One MessengerCompat wraps a Binder and one wraps null; only the first reads back as an
        // object, and the second reads as null.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new MessengerCompat(new Binder()), 0);
        parcel.writeParcelable(new MessengerCompat(null), 0);
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(MessengerCompat.class.getClassLoader()) instanceof MessengerCompat);
        assertNull(parcel.readParcelable(MessengerCompat.class.getClassLoader()));
        parcel.recycle();
    }

    @Test
    public void settingChangeRaisesFlagAndLoadersReadSdkFlags() throws Exception {
        // Resetting it to false first means the later true can only come from the observer
        // handling the change.
        hh.a().set(false);
        // Registered for descendants of Settings.Secure, then a change is notified on that same
        // URI.
        app.getContentResolver().registerContentObserver(Settings.Secure.CONTENT_URI, true, new DeviceSettingObserver(null));
        app.getContentResolver().notifyChange(Settings.Secure.CONTENT_URI, null);
        assertTrue(hh.a().get());

        // The loader returns the google_sdk_flags preferences file. The typed loaders read a key
        // and fall back to their default when it is absent, for example 3 for a missing int and
        // null for a missing string.
        SharedPreferences prefs = (SharedPreferences) new SharedPreferencesLoader(app).call();
        assertSame(app.getSharedPreferences("google_sdk_flags", Context.MODE_PRIVATE), prefs);
        prefs.edit().putBoolean("b", true).putInt("i", 7).putLong("l", 9L).putString("s", "on").commit();
        assertEquals(true, new SharedPreferenceBooleanLoader(prefs, "b", false).call());
        assertEquals(7, new SharedPreferenceIntLoader(prefs, "i", 0).call());
        assertEquals(9L, new SharedPreferenceLongLoader(prefs, "l", 0L).call());
        assertEquals("on", new SharedPreferenceStringLoader(prefs, "s", null).call());
        assertEquals(3, new SharedPreferenceIntLoader(prefs, "missing", 3).call());
        assertNull(new SharedPreferenceStringLoader(prefs, "missing", null).call());
    }
}
