/*
 * Converts between plain Java maps and lists and org.json objects, in both directions. wrap turns
 * a Map into a JSONObject through toJsonObject, which calls wrap on every value, so nested maps
 * are converted recursively. getMap goes the other way through toMap, toList and unwrap, which
 * also turns JSONObject.NULL into null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    /**
     * Call this method to wrap unofficial JSON objects like {@link Map} or {@link List}
     * into {@link JSONArray} or {@link JSONObject}.
     *
     * @return Wrapped Java types.
     */
    public static Object wrap(Object o) throws JSONException {
        if (o instanceof Map) {
            o = toJsonObject((Map<?, ?>)o);
        } else if (o instanceof Iterable) {
            JSONArray array = new JSONArray();
            // Only Map elements are converted here; every other element, including a nested list,
            // goes into the array as it is.
            for (Object elem : (Iterable<?>)o) {
                if (elem instanceof Map) {
                    array.put(toJsonObject((Map<?, ?>)elem));
                } else {
                    array.put(elem);
                }
            }
            o = array;
        }

        // Any other value, such as a string, a number or null, comes back unchanged.
        return o;
    }


    private static List<JSONObject> toList(JSONArray array) throws JSONException {
        // Elements are whatever unwrap returns: maps, lists, strings, numbers or null.
        List result = new ArrayList<>();

        for (int i = 0; i < array.length(); ++i) {
            result.add(unwrap(array.get(i)));
        }

        return result;
    }


    private static Map<String, Object> toMap(JSONObject jsonObject) throws JSONException {
        Map<String, Object> result = new HashMap<>();

        Iterator<String> iterator = jsonObject.keys();

        while (iterator.hasNext()) {
            String key = iterator.next();
            result.put(key, unwrap(jsonObject.get(key)));
        }

        return result;
    }


    public static Map<String, Object> getMap(JSONObject jsonObject, String key) throws JSONException {
        // Throws JSONException when the key is absent or its value is not a JSON object.
        return toMap(jsonObject.getJSONObject(key));
    }


    private static JSONObject toJsonObject(Map map) throws JSONException {
        JSONObject object = new JSONObject();
        for (Object key : map.keySet()) {
            // Keys are turned into strings with toString, so a null key throws.
            object.put(key.toString(), wrap(map.get(key)));
        }

        return object;
    }


    private static Object unwrap(Object o) throws JSONException {
        if (o == JSONObject.NULL) {
            o = null;
        } else if (o instanceof JSONObject) {
            o = toMap((JSONObject)o);
        } else if (o instanceof JSONArray) {
            o = toList((JSONArray)o);
        }

        return o;
    }

}
