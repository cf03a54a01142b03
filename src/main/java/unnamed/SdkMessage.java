/*
 * Each constant carries one user-facing message text, which getText returns.
 */
package unnamed;

public enum SdkMessage {
    DEVICE_NOT_SUPPORTED("This device is not supported: the Fyber SDK needs Android 4.1 or newer.");

    private final String text;

    SdkMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
