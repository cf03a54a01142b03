/*
 * Gives the current Unix time in whole seconds, dropping leftover milliseconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeUtils {

    public static Long currentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

}
