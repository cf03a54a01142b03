/*
 * A list of RewardItem parsed from a JSON array. parse returns null when the text is not an array,
 * or when any entry lacks a readable id, amount, is_rewarded or offer_id.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardsList {

    private ArrayList<RewardItem> rewards;

    public RewardsList() {

        rewards = new ArrayList<RewardItem>();
    }

    public ArrayList<RewardItem> getRewards() {
        // Returns the live list itself, so callers see later additions and can change it.
        return rewards;
    }

    // parse json rewards string
    public static RewardsList parse(String json) throws JSONException {
        RewardsList result = null;
        try {
            // "[]" gives an empty list, not null.
            JSONArray jArray = new JSONArray(json);

            result = new RewardsList();

            for (int i = 0; i < jArray.length(); i++) {

                // An element that is not an object throws here, and the whole parse then returns
                // null.
                JSONObject jsonObject = jArray.getJSONObject(i);

                RewardItem reward = new RewardItem(jsonObject.getInt("id"),
                        jsonObject.getInt("amount"),
                        jsonObject.getBoolean("is_rewarded"),
                        jsonObject.getInt("offer_id"));

                result.rewards.add(reward);
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
            // Entries parsed before the failure are discarded along with the list.
            return null;
        }
        return result;

    }
}
