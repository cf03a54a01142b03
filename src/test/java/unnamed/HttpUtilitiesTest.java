/*
 * Tests RetryingRequest, MultipartRequest and ResponseQueue against an in-process HttpServer on a
 * free loopback port. The handler records the method, content type and body of every request in
 * order. It answers each request with a fixed two-line body and a status picked from the statuses
 * array that the test sets. Success and failure callbacks append to thread-safe lists, because the
 * requests report from threads other than the test's.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HttpUtilitiesTest {
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> success = new CopyOnWriteArrayList<>();
    private final List<String> failure = new CopyOnWriteArrayList<>();
    /**
     * Answers every call with null, which suits methods that return void or an object but would
     * fail on unboxing if one returned a primitive.
     */
    private final LogSink logger = (LogSink) Proxy.newProxyInstance(LogSink.class.getClassLoader(),
            new Class<?>[]{LogSink.class}, (p, m, a) -> null);
    private int[] statuses;
    private HttpServer server;
    private String url;

    @Before
    public void start() throws IOException {
        // Port 0 lets the OS pick a free port, which is read back into url once the server starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = "ok\nline2".getBytes(StandardCharsets.UTF_8);
            // Request n (counted from 1 after the add) gets statuses[min(n, length) − 1], so the
            // last status repeats. With {500, 500, 200}, requests 1 and 2 get 500 and request 3
            // onward gets 200.
            ex.sendResponseHeaders(statuses[Math.min(requests.size(), statuses.length) - 1], out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void retryingRequestRetriesWithDelayThenSucceeds() {
        statuses = new int[]{500};
        long started = System.currentTimeMillis();
        new RetryingRequest(url, success::add, failure::add, "", 1, 0, 2, true, false, logger).execute();
        // Against a server that always answers 500, the call takes at least two seconds, reports
        // "" to the failure callback twice and sends two requests.
        assertTrue(System.currentTimeMillis() - started >= 2000);
        assertEquals(asList("", ""), failure);
        assertEquals(2, requests.size());

        requests.clear();
        failure.clear();
        statuses = new int[]{500, 500, 200};
        // Two 500s and then a 200: failure is called once with "failed", success receives the
        // reply with a newline after each line, and the third request is a form-encoded POST of
        // "a=1".
        new RetryingRequest(url, success::add, failure::add, "a=1", 0, 0, 2, false, true, logger).execute();
        assertEquals(asList("failed"), failure);
        assertEquals(asList("ok\nline2\n"), success);
        assertEquals("POST application/x-www-form-urlencoded\na=1", requests.get(2));
    }

    @Test
    public void retryingRequestWithDefaultsReadsReply() {
        statuses = new int[]{200};
        new RetryingRequest(url, success::add, failure::add).execute();
        assertEquals(asList("ok\nline2\n"), success);
    }

    @Test
    public void multipartRequestSendsFieldsAndReadsReply() throws IOException {
        // The first request is answered with 200 and the second with 500, which the error case
        // below relies on.
        statuses = new int[]{200, 500};
        MultipartRequest request = new MultipartRequest(url, "UTF-8");
        request.addField("name", "Ann");
        assertEquals(asList("ok", "line2"), request.execute());
        assertEquals("\r\nAnn\r\n", request.getRecordedBody());
        String sent = requests.get(0);
        // The boundary runs from after "boundary=" to the end of the Content-Type line in the
        // recorded request.
        String boundary = sent.substring(sent.indexOf("boundary=") + 9, sent.indexOf('\n'));
        assertEquals("POST multipart/form-data; boundary=" + boundary + "\n--" + boundary
                + "\r\nContent-Disposition: form-data; name=\"name\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\nAnn\r\n\r\n--"
                + boundary + "--\r\n", sent);

        try {
            new MultipartRequest(url, "UTF-8").execute();
            fail();
        } catch (IOException e) {
            // A second request with no fields gets the 500 and turns it into an IOException
            // carrying the status.
            assertEquals("Server returned non-OK status: 500", e.getMessage());
        }
    }

    @Test
    public void responseQueueParsesFlatObjectsInOrder() {
        ResponseQueue queue = new ResponseQueue("[{\"id\":\"1\",\"name\":\"a b\"},{\"id\":2,\"name\":\"c\"}]");
        assertEquals(2, queue.size());
        // Values come back in the order the object's fields appear, and the numeric id 2 is read
        // as the string "2".
        assertArrayEquals(new String[]{"1", "a b"}, queue.poll().values);
        assertArrayEquals(new String[]{"2", "c"}, queue.poll().values);
        // Polling past the last entry yields an entry with no values.
        assertEquals(0, queue.poll().values.length);
        assertEquals(0, new ResponseQueue((String) null).size());
        assertEquals(0, new ResponseQueue("[]").size());
    }
}
