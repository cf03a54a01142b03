package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A read-only view of an object map, each value shown as its text (null stays null).
 */
public final class StringMapView extends AbstractMap<String, String> {

    private final Map<String, Object> map;

    public StringMapView(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * AbstractMap builds get, size and containsKey on this method, so each of those copies every
     * entry. put throws UnsupportedOperationException.
     */
    @Override
    public Set<Entry<String, String>> entrySet() {
        // Built fresh on each call in the map's own order. Changes to the returned set never reach
        // the map.
        Set<Entry<String, String>> entries = new LinkedHashSet<>();
        for (Entry<String, Object> e : map.entrySet()) {
            Object value = e.getValue();
            entries.add(new SimpleImmutableEntry<>(e.getKey(), value == null ? null : value.toString()));
        }
        return entries;
    }
}
