package unnamed;

/**
 * A failed offer product request, with its message.
 */
public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
