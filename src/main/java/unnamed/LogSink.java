/*
 * Logging sink: text, integers, levels, int-tagged messages, flush and close.
 */
package unnamed;

public interface LogSink {

    void log(String s);

    void logInt(int i);

    void logLevel(int i);

    void logIntMessage(int i, String s);

    void flush();

    void close();

}
