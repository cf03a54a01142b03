// Stand-in for the Fyber SDK's context helper: it is made from the application context, which nothing here asks it for.
package unnamed;

import android.content.Context;

public final class ContextHelper {

    public ContextHelper(Context context) {
    }
}
