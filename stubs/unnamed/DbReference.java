// Stand-in for the Firebase Realtime Database's DatabaseReference (the first commit also calls it Ref).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DbReference extends DatabaseQuery {

    DbReference(Database database, String path) {
        super(database, path, null, null);
    }

    public DbReference child(String path) {
        return new DbReference(database, this.path + "/" + path);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Returns nothing, unlike Firebase's setValue, which gives a Task that completes with the
     * write.
     */
    public void setValue(Object value) {
        Map<String, Object> values = new HashMap<>();
        values.put(path, value);
        database.write(values);
    }

    public void updateChildren(Map<String, Object> children) {
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<String, Object> child : children.entrySet()) {
            values.put(path + "/" + child.getKey(), child.getValue());
        }
        database.write(values);
    }
}
