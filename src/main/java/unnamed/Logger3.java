package unnamed;

public class Logger3 {
    private static Logger3 instance = new Logger3();
    private static boolean enabled = false;

    public static int log(String tag, String text, Object... args){

        return 0;
    }


}
