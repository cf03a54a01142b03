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
        private Integer exchangeRate = 100;

    public static AppSettings parse(JSONObject jurl) throws JSONException {
            AppSettings settings =null;
            try {

                settings = new AppSettings();
                settings.storeAppId = jurl.getString("store_app_id");
                settings.virtualCurrency = jurl.getString("virtual_currency");
                settings.sandBox = jurl.getBoolean("is_sand_box");
                settings.rewarded = jurl.getBoolean("is_rewarded");
                settings.quickReward = jurl.getBoolean("is_quick_reward");
                settings.exchangeRate = jurl.getInt("exchange_rate");
            } catch (JSONException exception) {
                exception.printStackTrace();
                return null;
            }
            return settings;
    }
}
