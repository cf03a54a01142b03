// Stand-in for the Firebase Realtime Database's Query: a path's children ordered by a child, optionally
// only those whose child equals a value.
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseQuery {
    final Database database;
    final String path;
    private final String orderBy;
    private final JsonElement equalTo;

    DatabaseQuery(Database database, String path, String orderBy, JsonElement equalTo) {
        this.database = database;
        // Only repeated and leading slashes are tidied here; unlike Firebase, which throws,
        // characters such as '.', '#' or '$' in a path pass unchecked.
        this.path = String.join("/", path.split("/+")).replaceAll("^/", "");
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    /**
     * A second ordering replaces the first here; Firebase throws instead.
     */
    public DatabaseQuery orderByChild(String key) {
        return new DatabaseQuery(database, path, key, equalTo);
    }

    public DatabaseQuery equalTo(Object value) {
        return new DatabaseQuery(database, path, orderBy, Database.GSON.toJsonTree(value));
    }

    public DbReference getRef() {
        return new DbReference(database, path);
    }

    /** The tree is in memory, so it is always synced. */
    public void keepSynced(boolean keepSynced) {
    }

    public void addValueListener(ValueListener listener) {
        database.listen(this, listener);
    }

    public void removeEventListener(ValueListener listener) {
        database.unlisten(path, listener);
    }

    JsonElement value() {
        JsonElement node = database.read(path);
        // An equalTo without orderByChild is ignored here, whereas Firebase filters on priority in
        // that case.
        if (orderBy == null || node == null || !node.isJsonObject()) {
            return node;
        }
        List<Map.Entry<String, JsonElement>> children = new ArrayList<>(node.getAsJsonObject().entrySet());
        if (equalTo != null) {
            children.removeIf(child -> !equalTo.equals(orderValue(child)));
        }
        children.sort(this::compare);
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> child : children) {
            result.add(child.getKey(), child.getValue());
        }
        return result.size() == 0 ? null : result;
    }

    private JsonElement orderValue(Map.Entry<String, JsonElement> child) {
        return child.getValue().isJsonObject() ? child.getValue().getAsJsonObject().get(orderBy) : null;
    }

    /** Firebase's order: missing values, false, true, numbers, strings, objects; then by key. */
    private int compare(Map.Entry<String, JsonElement> a, Map.Entry<String, JsonElement> b) {
        JsonElement x = orderValue(a);
        JsonElement y = orderValue(b);
        int result = Integer.compare(rank(x), rank(y));
        if (result == 0 && x instanceof JsonPrimitive) {
            JsonPrimitive p = (JsonPrimitive) x;
            JsonPrimitive q = (JsonPrimitive) y;
            result = p.isBoolean() ? Boolean.compare(p.getAsBoolean(), q.getAsBoolean())
                    : p.isNumber() ? Double.compare(p.getAsDouble(), q.getAsDouble())
                    : p.getAsString().compareTo(q.getAsString());
        }
        return result != 0 ? result : a.getKey().compareTo(b.getKey());
    }

    private static int rank(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return 0;
        }
        if (!value.isJsonPrimitive()) {
            return 4;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        return primitive.isBoolean() ? 1 : primitive.isNumber() ? 2 : 3;
    }
}
