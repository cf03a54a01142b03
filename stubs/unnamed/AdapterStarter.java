// Stand-in for the Fyber SDK's mediation adapter starter: no ad network adapters are bundled, so none start.
package unnamed;

import android.app.Activity;

public final class AdapterStarter {

    public static final AdapterStarter instance = new AdapterStarter();

    public void start(Activity activity) {
    }
}
