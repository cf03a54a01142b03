/*
 * isNotEmpty treats a null map like an empty one and returns false.
 */
package unnamed;

import java.util.Map;

public final class CollectionChecks {

    public static boolean isNotEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }
}
