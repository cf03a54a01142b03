/*
 * True only when SDK_INT is strictly lower, so isBelow(16) is false on API 16.
 */
package unnamed;

import android.os.Build;

public final class ApiLevel {

    public static boolean isBelow(int level) {
        return Build.VERSION.SDK_INT < level;
    }
}
