/*
 * Reads single string values out of JSON text with org.json; getStringFromJson parses the text and
 * hands the object to optString, and any parse or lookup exception goes to ErrorLogger and becomes
 * a null result.
 */
package unnamed;

import org.json.JSONObject;

public class JsonHelper {

    public String getStringFromJson(String container, String key) {
        JSONObject jsonObject = null;
        if (container != null) {
            try {
                jsonObject = new JSONObject(container);
                return optString(jsonObject, key);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }

    /**
     * A null container gives null, while a missing key gives org.json's optString default rather
     * than null.
     */
    public String optString(JSONObject container, String key) {
        if (container != null) {
            try {
                return (container.optString(key));
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return null;
    }

    public JSONObject optObject(JSONObject container, String key) {
        return container == null ? null : container.optJSONObject(key);
    }

}
