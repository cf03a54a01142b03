/*
 * Builds one offer from a JSON object by copying ten keys into public fields. Parsing stops at the
 * first missing or mistyped key, and the fields that follow keep their defaults.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class Offer {

    public String id;
    public String appId;
    public String originalName;
    public String description;
    public String iconUrl;
    public String previewUrl;
    public String trackingUrl;
    public Double payout;
    /**
     * These defaults remain when parsing stops before the key that sets them.
     */
    public double rating = 0.0;
    public Integer rewardAmount = 0;

    /**
     * Every exception is swallowed, so the constructor never fails on bad data; for example, a
     * missing "Payout" leaves payout null, rewardAmount 0 and rating 0.0.
     */
    public Offer(JSONObject jurl) throws JSONException {
        try {
            id = jurl.getString("ID");
            appId = jurl.getString("APP_ID");
            originalName = jurl.getString("Original_name");
            description = jurl.getString("Description");
            iconUrl = jurl.getString("Icon_url");
            previewUrl = jurl.getString("Preview_url");
            trackingUrl = jurl.getString("Tracking_url");
            payout = jurl.getDouble("Payout");
            rewardAmount = jurl.getInt("Reward_amount");
            rating = jurl.getDouble("Rating");
        }catch (Exception e){}
    }


}
