package unnamed;

/**
 * Container class for app credentials.
 */
public final class AppCredentials {

    /**
     * Sentinel compared by reference in SdkCore.hasCredentials; a different instance with equal
     * values does not count as empty.
     */
    public static AppCredentials EMPTY = new AppCredentials("", "");

    /**
     * The id of this application.
     */
    private final String appId;
    /**
     * The id of the user of this application.
     */
    private String userId;
    /**
     * The security token for this application
     */
    private final String securityToken;

    /**
     * Gets the application id
     *
     * @return The application id
     */
    public final String getAppId() {
        return appId;
    }

    /**
     * Gets the user id
     *
     * @return An user id (or null if not set)
     */
    public final String getUserId() {
        return userId;
    }

    /**
     * Gets the security token
     * @return A security token (or null if not set)
     */
    public final String getSecurityToken() {
        return securityToken;
    }

    /**
     * Copies the builder's fields as they are at build time; later builder changes do not affect
     * this object.
     */
    AppCredentials(CredentialsBuilder builder) {
        this.appId = builder.appId;
        this.userId = builder.userId;
        this.securityToken = builder.securityToken;
    }

    private AppCredentials(String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
        securityToken = null;
    }

    public static boolean isAdvertiserId(String appId) {
        // Any non-empty id longer than 16 characters counts as an advertiser id; 16 characters or
        // fewer passes.
        return TextChecks.isNotEmpty(appId) && appId.length() > 16;
    }

    @Override
    public final String toString() {
        // Empty or null user id and token are printed as "N/A".
        return String.format("AppId - %s\n" +
                "UserId - %s\n" +
                "SecurityToken - %s", appId, TextChecks.isNotEmpty(userId) ? userId : "N/A", TextChecks.isNotEmpty(securityToken) ? securityToken : "N/A");
    }

    public static final class CredentialsBuilder {

        private String appId;
        private String userId;
        private String securityToken;

        public CredentialsBuilder(String appId) {
            // The app id and the security token are normalized, but the user id is stored as
            // given.
            this.appId = TextChecks.normalize(appId);
        }

        public final CredentialsBuilder setAppId(String appId) {
            this.appId = TextChecks.normalize(appId);
            return this;
        }

        public final CredentialsBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public final CredentialsBuilder setSecurityToken(String securityToken) {
            this.securityToken = TextChecks.normalize(securityToken);
            return this;
        }

        public final AppCredentials build() {
            return new AppCredentials(this);
        }
    }
}
