// Stand-in for the Fyber SDK's context helper: it only holds the application context.
package unnamed;

import android.content.Context;

public final class ContextHelper {

    private final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
