// Stand-in for the Fyber SDK's provider of device parameters for its server requests: it gives none, as no request leaves the machine.
package unnamed;

import android.content.Context;

public final class ContextProvider {

    public ContextProvider(Context context) {
    }
}
