/*
 * Stores one product's app id, secret key and publisher user id. init sets all three and marks the
 * product initialized; until then the getters return null and isInitialized returns false.
 */
package unnamed;

/**
 * The credentials one offer product is initialized with; each product's singleton extends it.
 */
public class ProductSdk {
    private boolean initialized;
    private String appId;
    private String secretKey;
    private String publisherUserId;

    public void init(String appId, String secretKey, String publisherUserId) {
        this.appId = appId;
        this.secretKey = secretKey;
        this.publisherUserId = publisherUserId;
        // This flag is never cleared, so a second init only overwrites the credentials.
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getPublisherUserId() {
        return publisherUserId;
    }
}
