// Stand-in for the Firebase Realtime Database's DataSnapshot: a value read into the app's models with Gson.
package unnamed;

import com.google.gson.JsonElement;

public class Snapshot {
    final JsonElement value;

    Snapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        return value == null ? null : Database.GSON.fromJson(value, type);
    }

    public boolean exists() {
        return value != null;
    }
}
