package unnamed;

/**
 * Exception describing a failed HTTP response
 */
public class HttpException extends RuntimeException {

    private final int statusCode;
    private final String body;


    /**
     * Instantiate the exception from a non-<code>null</code> {@link ServerResponse}
     *
     * @param response A non-<code>null</code> {@link ServerResponse}
     */
    public HttpException(ServerResponse response) {
        // describe handles null, but the field assignments below dereference response and would
        // throw first.
        super(describe(response));
        statusCode = response.getStatusCode();
        body = response.getRawBody();
    }


    /**
     * Message format example: status 404 with body "x" gives "HTTP 404 x".
     */
    private static String describe(ServerResponse response) {
        return response == null ?
                "Response == null" :
                "HTTP " + response.getStatusCode() + " " + response.getRawBody();
    }

}
