/*
 * Holds the settings read from an init response. parse copies six keys into a new instance, or
 * returns null as soon as any key is missing or has the wrong type. The getters expose four of the
 * values; storeAppId and sandBox are stored but have no getter here.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AppSettings {
        private String storeAppId ;
        private String virtualCurrency ;
        private Boolean sandBox;
        public String getVirtualCurrency() {
                return virtualCurrency;
        }
        public Boolean getRewarded() {
                return rewarded;
        }
        public Boolean getQuickReward() {
                return quickReward;
        }
        public Integer getExchangeRate() {
                return exchangeRate;
        }
        private Boolean rewarded;
        private Boolean quickReward;
        /**
         * parse either overwrites this value or returns null, so 100 survives only on instances
         * built directly with new.
         */
        private Integer exchangeRate = 100;

    /**
     * JSONException is declared, but every one is caught below, so callers get null rather than an
     * exception.
     */
    public static AppSettings parse(JSONObject json) throws JSONException {
            AppSettings settings =null;
            try {

                // Fields are read in order; for example, a missing "is_rewarded" throws after
                // three fields are set, and the half-filled object is discarded.
                settings = new AppSettings();
                settings.storeAppId = json.getString("store_app_id");
                settings.virtualCurrency = json.getString("virtual_currency");
                settings.sandBox = json.getBoolean("is_sand_box");
                settings.rewarded = json.getBoolean("is_rewarded");
                settings.quickReward = json.getBoolean("is_quick_reward");
                settings.exchangeRate = json.getInt("exchange_rate");
            } catch (JSONException exception) {
                exception.printStackTrace();
                return null;
            }
            return settings;
    }
}
