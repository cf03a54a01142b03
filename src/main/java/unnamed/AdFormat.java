/*
 * Lists the ad formats and reads one back from an Intent extra, falling back to UNKNOWN.
 */
package unnamed;

import android.content.Intent;

import java.io.Serializable;

public enum AdFormat {
    OFFER_WALL,
    REWARDED_VIDEO,
    INTERSTITIAL,
    BANNER,
    UNKNOWN;

    public static AdFormat fromIntent(final Intent intent) {
        if (intent != null) {
            Serializable adFormat = intent.getSerializableExtra("EXTRA_AD_FORMAT");
            if (adFormat != null) {
                // The extra must hold an AdFormat, or this cast throws ClassCastException.
                return (AdFormat) adFormat;
            }
        }
        // no intent or no format extra in it
        return AdFormat.UNKNOWN;
    }
}
