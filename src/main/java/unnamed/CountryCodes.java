/*
 * Returns the region of the first configured locale, which can be an empty string.
 */
package unnamed;

import android.content.Context;

public class CountryCodes {

    public static String getCountryCode(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }
}
