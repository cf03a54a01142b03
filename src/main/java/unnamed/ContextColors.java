/*
 * Resolves a colour resource through the deprecated Resources.getColor, which applies no theme.
 */
package unnamed;

import android.content.Context;

public class ContextColors {

    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id);
    }
}
