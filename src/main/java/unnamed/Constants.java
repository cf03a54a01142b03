/*
 * Log tags and database paths. The two %s paths are format patterns that need a value filled in
 * with String.format. USERS_REF ends with a slash so an id can be appended directly, as
 * Logger.updateUser does.
 */
package unnamed;

public class Constants {
    public static final String TAG = "FreeCash";
    public static final String LOG_TAG = "FreeCash";

    public static final String USERS_REF = "production/users/data/";
    public static final String APP_DATA_REF = "production/app";
    public static final String OFFERS_REF = "production/offers";
    public static final String GIFTS_PATH = "production/gifts";
    public static final String COMPLETED_OFFERS_PATH = "production/users/offers/%s";
    public static final String REDEEMED_GIFTS_PATH = "production/users/gifts/%s";
}
