/*
 * Holds an integer id read from a JSON object's "id" field; it stays 0 for the empty constructor
 * or when that field cannot be read.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectId {

    private int id = 0;


    public ObjectId() {
        // nothing to do here
    }


    public ObjectId(JSONObject jsonObject) {
        try {
            id = jsonObject.getInt("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public int getId() {
        return id;
    }

}
