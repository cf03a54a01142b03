package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FormatUtil {

    /** A log tag from a class name, cut to the 23 characters that Android allows. */
    public static String formatTag(String name) {
        return name.length() > 23 ? name.substring(0, 23) : name;
    }

    /**
     * Reads until end of stream, closes the stream, then decodes the bytes as UTF-8.
     */
    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    /** The date in the output pattern, or as given when it does not match the input pattern. */
    public static String reformatDate(String date, String from, String to) {
        try {
            // Both formats use Locale.US, so month and day names parse and print the same whatever
            // the device locale.
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
