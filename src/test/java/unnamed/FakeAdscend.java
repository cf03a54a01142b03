/*
 * Routes every https request made in the test JVM through a stream handler installed once, when
 * the class loads. Requests for the adscendmedia.com host are recorded and answered from the
 * shared static status and body. Requests for any other host are passed to the JDK's own handler.
 * Tests call reset before each scenario, then open and await to drive the activity while its
 * worker thread talks to the fake.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adscendmedia.sdk.ui.OffersActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.security.cert.Certificate;
import java.util.Hashtable;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

/** Answers https requests to Adscend's host with status and body; status 0 (the default) fails as this machine does. Other hosts go on to the JDK. */
final class FakeAdscend {
    /**
     * Response code that Conn reports; 0 makes openConnection throw instead of returning a
     * connection.
     */
    static int status;
    /**
     * url holds the last Adscend address opened and sentTo holds the address whose output stream
     * was last requested; both are read by tests after a call.
     */
    static String body = "", url, sentTo;
    /**
     * One buffer shared by every Conn, so anything posted to any Adscend address ends up here
     * until reset clears it.
     */
    static final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    static {
        try {
            // Created before the factory is installed, so this URL keeps the JDK's default https
            // handler. A URL built from it as context reuses that handler and never re-enters the
            // factory.
            URL jdk = new URL("https://localhost/");
            // The JVM accepts a stream handler factory only once, which this static initializer
            // does when the class is first loaded. Returning null for other protocols leaves them
            // on their default handlers.
            URL.setURLStreamHandlerFactory(p -> !p.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    if (!u.getHost().equals("adscendmedia.com")) return new URL(jdk, u.toString()).openConnection();
                    // The address is recorded before the status check, so a test can see which URL
                    // was tried even when the request fails.
                    url = u.toString();
                    if (status == 0) throw new UnknownHostException(u.getHost());
                    return new Conn(u);
                }
            });
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clears url and the sent buffer but leaves sentTo as it was.
     */
    static void reset(int status, String body) {
        FakeAdscend.status = status;
        FakeAdscend.body = body;
        url = null;
        sent.reset();
    }

    /** Runs the main looper until done holds, while the client's thread works. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds. After that it returns without failing,
        // so the caller's assertions report any timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static void idle() {
        // Runs every task currently queued on the Robolectric main looper, including callbacks
        // posted from the client's background thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the offer wall as FragmentOffersList does. */
    static OffersActivity open() {
        // Passes the result of OffersActivity.a, built from fixed arguments and an empty table, as
        // the starting intent. setup drives the activity through its create, start and resume
        // steps.
        return Robolectric.buildActivity(OffersActivity.class,
                OffersActivity.a(RuntimeEnvironment.getApplication(), "P", "R", "U", new Hashtable<>())).setup().get();
    }

    private static class Conn extends HttpsURLConnection {
        Conn(URL u) { super(u); }

        @Override public int getResponseCode() { return status; }
        @Override public String getResponseMessage() { return ""; }
        /**
         * A new stream on each call lets the body be read more than once; the bytes use the
         * platform's default charset.
         */
        @Override public InputStream getInputStream() { return new ByteArrayInputStream(body.getBytes()); }
        @Override public OutputStream getOutputStream() { sentTo = getURL().toString(); return sent; }
        /**
         * Does nothing, so no socket is ever opened for the faked host.
         */
        @Override public void connect() {}
        @Override public void disconnect() {}
        @Override public boolean usingProxy() { return false; }
        @Override public String getCipherSuite() { return null; }
        @Override public Certificate[] getLocalCertificates() { return null; }
        @Override public Certificate[] getServerCertificates() { return null; }
    }
}
