// Stand-in for the Firebase Realtime Database: one in-memory JSON tree per running app. Values map to the
// app's models through Gson; each value listener is called on the main looper with its first value and
// again whenever the value under its path (or query) changes, until it is removed.
package unnamed;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Database {
    static final Gson GSON = new Gson();
    private static Database instance;
    private final Application app;
    private final List<Registration> registrations = new ArrayList<>();
    private JsonElement root = new JsonObject();
    private long lastPushTime;

    private Database(Application app) {
        this.app = app;
    }

    public static synchronized Database getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) {
            instance = new Database(app);
        }
        return instance;
    }

    public DbReference getReference() {
        return new DbReference(this, "");
    }

    public DbReference getReference(String path) {
        return new DbReference(this, path);
    }

    /** The tree is always here, so it is always online. */
    public void goOnline() {
    }

    static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    synchronized JsonElement read(String path) {
        JsonElement node = root;
        for (String key : keys(path)) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        return node == null ? null : node.deepCopy();
    }

    /** Writes each path's value (null removes it), then tells the listeners whose value changed. */
    synchronized void write(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            JsonElement node = put(root, keys(entry.getKey()), 0, GSON.toJsonTree(entry.getValue()));
            root = node == null ? new JsonObject() : node;
        }
        for (Registration registration : registrations) {
            JsonElement value = registration.query.value();
            if (!Objects.equals(value, registration.last)) {
                registration.deliver(value);
            }
        }
    }

    private static JsonElement put(JsonElement node, String[] keys, int i, JsonElement value) {
        if (i == keys.length) {
            return value.isJsonNull() || value.isJsonObject() && value.getAsJsonObject().size() == 0 ? null : value;
        }
        JsonObject object = node != null && node.isJsonObject() ? node.getAsJsonObject() : new JsonObject();
        JsonElement child = put(object.get(keys[i]), keys, i + 1, value);
        if (child == null) {
            object.remove(keys[i]);
        } else {
            object.add(keys[i], child);
        }
        return object.size() == 0 ? null : object;
    }

    synchronized void listen(DatabaseQuery query, ValueListener listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        registration.deliver(query.value());
    }

    /** Stops the listener's calls on this path, those already posted too. */
    synchronized void unlisten(String path, ValueListener listener) {
        registrations.removeIf(r -> {
            boolean match = r.listener == listener && r.query.path.equals(path);
            r.removed |= match;
            return match;
        });
    }

    /** Chronological keys for push(). */
    synchronized String pushKey() {
        // Firebase push keys are 20 characters of time and random tail; these are a dash and the
        // base-36 time, raised by one millisecond when calls collide.
        lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        return "-" + Long.toString(lastPushTime, 36);
    }

    private static final class Registration {
        final DatabaseQuery query;
        final ValueListener listener;
        JsonElement last;
        volatile boolean removed;

        Registration(DatabaseQuery query, ValueListener listener) {
            this.query = query;
            this.listener = listener;
        }

        void deliver(JsonElement value) {
            last = value;
            Snapshot snapshot = new Snapshot(value);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!removed) {
                    listener.onDataChange(snapshot);
                }
            });
        }
    }
}
