/*
 * Stores Serializable objects in the application's default SharedPreferences as Base64 text of
 * their Java serialization, and reads them back by key. Both methods get the Application from
 * SdkApp and do nothing when it is absent. When decoding, reading or casting fails, get overwrites
 * the entry and returns null.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ObjectPreferences {

    public static <T> T get(final String key, Class<T> klass) {
        final Application application = SdkApp.getInstance().getApplication();
        if (application == null) {
            TrLogger.debug("main application is missing");
            return null;
        }

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());

        final String stored = prefs.getString(key, "");
        // getString returns this same empty default for a missing key, so a missing key and an
        // empty stored value both return null.
        if (stored.equals("")) {
            return null;
        }

        T object;
        try {

            byte[] rawData = Base64.decode(stored, Base64.DEFAULT);

            ByteArrayInputStream bis = new ByteArrayInputStream(rawData);
            ObjectInput in = new ObjectInputStream(bis);

            Object obj = in.readObject();
            bis.close();
            in.close();

            // Throws ClassCastException when the stored object is not of the requested class; the
            // catch below handles it.
            object = klass.cast(obj);
        } catch (Exception e) {
            // Replaces the bad entry with a serialized null, so later reads deserialize null, the
            // cast passes null through, and get returns null without failing again.
            put(key, null);
            object = null;
            e.printStackTrace();
        }

        return object;
    }


    public static void put(String pref, Serializable object) {
        final Application application = SdkApp.getInstance().getApplication();
        if (application == null) {
            TrLogger.debug("main application is missing");
            return;
        }

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
        final SharedPreferences.Editor editor = prefs.edit();

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ObjectOutput out = new ObjectOutputStream(bos);
            out.writeObject(object);
            byte[] bytes = bos.toByteArray();
            out.close();
            bos.close();

            String encoded = Base64.encodeToString(bytes, Base64.DEFAULT);

            editor.putString(pref, encoded);
            // apply writes to disk in the background, but the in-memory preferences show the new
            // value at once.
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
