/*
 * Passes the values map straight to the reference's updateChildren and returns nothing.
 */
package unnamed;

import java.util.Map;

public class DbUtils {

    public static void updateChildren(DbReference reference, Map<String, Object> values) {
        reference.updateChildren(values);
    }
}
