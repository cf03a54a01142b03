// Stand-in for the Fyber SDK's provider of device parameters for its server requests: it only holds the context, as no request leaves the machine.
package unnamed;

import android.content.Context;

public final class ContextProvider {

    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
