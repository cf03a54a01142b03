/*
 * Logging entry point that ignores its tag, text and arguments and always returns 0.
 */
package unnamed;

public class DebugLog {
    private static DebugLog instance = new DebugLog();
    private static boolean enabled = false;

    public static int log(String tag, String text, Object... args){

        return 0;
    }


}
