/*
 * Pairs an Android Intent with the AdData it belongs to, exposed through two getters.
 */
package unnamed;

import android.content.Intent;

public final class IntentResult
{
    private Intent intent;
    private AdData adData;

    public final Intent getIntent() {
        return this.intent;
    }

    public final AdData getAdData() {
        return this.adData;
    }
}
