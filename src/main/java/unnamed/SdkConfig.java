package unnamed;

/**
 * Holds the session token that the offer products' server issued last.
 */
public class SdkConfig {
    private static SdkConfig instance = null;
    private String token;

    public static SdkConfig getInstance() {
        // Created on the first call, and every later call returns the same object, so the token is
        // shared.
        if (instance == null)
            instance = new SdkConfig();

        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
