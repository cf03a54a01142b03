/*
 * Holds an HTTP reply's status, headers and raw body bytes in final fields. The body is decoded
 * only when getBody is called with a charset name, and it throws for an unknown one.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public class HttpResult {

    private final int statusCode;
    private final Map<String, List<String>> headers;
    private final byte[] body;

    public HttpResult(int statusCode, Map<String, List<String>> headers, byte[] body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    public String getBody(String charset) throws UnsupportedEncodingException {
        return new String(body, charset);
    }

    public Map<String, List<String>> getHeaders() { return headers; }

    public int getStatusCode() { return statusCode; }

    /**
     * Only 2xx counts as success: 204 gives true, and 304 gives false.
     */
    public boolean isSuccessful() { return statusCode >= 200 && statusCode < 300; }
}
