package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardsList {

    private ArrayList<RewardItem2> rewards;

    public RewardsList() {

        rewards = new ArrayList<RewardItem2>();
    }

    public ArrayList<RewardItem2> getRewards() {
        return rewards;
    }

    // parse json rewards string
    public static RewardsList parse(String json) throws JSONException {
        RewardsList result = null;
        try {
            JSONArray jArray = new JSONArray(json);

            result = new RewardsList();

            for (int i = 0; i < jArray.length(); i++) {

                JSONObject jsonObject = jArray.getJSONObject(i);

                RewardItem2 item2 = new RewardItem2(jsonObject.getInt("id"),
                        jsonObject.getInt("amount"),
                        jsonObject.getBoolean("is_rewarded"),
                        jsonObject.getInt("offer_id"));

                result.rewards.add(item2);
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
            return null;
        }
        return result;

    }
}
