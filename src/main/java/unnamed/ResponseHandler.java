package unnamed;

/**
 * Receives a response body, or a failure notice, as one string.
 */
public interface ResponseHandler {
    void handle(String s);
}
