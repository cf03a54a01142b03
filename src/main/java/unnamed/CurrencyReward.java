/*
 * Builds a serializable reward record from a JSON object with four fields and exposes each field
 * read-only.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrencyReward implements Serializable {

    private String cpIdentifier;
    private int vcReward;
    private String currencyName;
    private int exchangeRate;



    public CurrencyReward(JSONObject reward) {
        // Fields are read in order, so if a key is missing or has the wrong type, the exception is
        // printed and that field and every later one keep their defaults of null or 0.
        try {
            cpIdentifier = reward.getString("cp_identifier");
            vcReward = reward.getInt("vc_reward");
            currencyName = reward.getString("currency_name");
            exchangeRate = reward.getInt("exchange_rate");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public String getCpIdentifier() {
        return cpIdentifier;
    }

    public int getVcReward() {
        return vcReward;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }
}
