package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Base for an ad request: V is the concrete subclass so setters can return it for chaining, U its
 * builder type.
 */
public abstract class AdRequest<V extends AdRequest<V, U>, U extends BaseAdBuilder> {

    /**
     * publisherId, appId and requestSource are fixed at construction; only placement can change
     * later.
     */
    private final String publisherId;
    private final String appId;
    private String placement;
    private final String requestSource;

    /**
     * Custom storage used to store additional data.
     */
    private Map<String, Object> objectExtras;
    private Map<String, String> stringExtras;
    private Map<String, String> stringExtrasView;

    protected AdEventListener eventListener;

    protected U adBuilder;

    protected AdRequest(String publisherId, String appId, String requestSource) {
        this.publisherId = publisherId;
        this.appId = appId;
        this.requestSource = requestSource;
    }

    /**
     * Adds additional data to this request.
     *
     * @param name The key to identify the object.
     * @param value The actual object.
     * @return This request for method chaining.
     */
    public V putExtra(String name, Object value) {
        // The string view is created together with the object map, so the two always exist
        // together.
        if (objectExtras == null) {
            objectExtras = new HashMap<>();
            // StringMapView wraps objectExtras itself, so later puts show through the view.
            stringExtrasView = new StringMapView(objectExtras);
        }
        objectExtras.put(name, value);

        // Unchecked cast, correct only when a subclass names itself as V, as BannerAdRequest does.
        return (V)this;
    }

    /**
     * Adds an additional string value, stored apart from the ones added with {@link AdRequest#putExtra}.
     *
     * @param name The key to identify the value.
     * @param value The actual value.
     * @return This request for method chaining.
     */
    public V putStringExtra(String name, String value) {
        if (stringExtras == null) {
            stringExtras = new HashMap<>();
        }
        // Stored apart from objectExtras; getStringExtras() never returns these values, only
        // getRawStringExtras() does.
        stringExtras.put(name, value);

        return (V)this;
    }

    /**
     * Sets the placement used for this request.
     *
     * @param placementId the placement id.
     * @return This request for method chaining.
     */
    public V setPlacement(String placementId) {
        this.placement = placementId;

        return (V)this;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getAppId() {
        return appId;
    }

    public Map<String, String> getStringExtras() {
        // The string view is over objectExtras, not stringExtras; with no object extras an
        // immutable empty map is returned.
        return CollectionChecks.isNotEmpty(objectExtras) ? stringExtrasView : Collections.<String, String>emptyMap();
    }

    public Map<String, Object> getObjectExtras() {
        // The live map is returned, so putting into it changes this request; with no entries an
        // immutable empty map comes back instead.
        return CollectionChecks.isNotEmpty(objectExtras) ? objectExtras : Collections.<String, Object>emptyMap();
    }

    public <T> T getExtra(String name, Class<T> expectedType) {
        T value = null;
        if (CollectionChecks.isNotEmpty(objectExtras)) {
            Object extra = objectExtras.get(name);

            // A wrong type gives null rather than a ClassCastException; subclasses of the expected
            // type are accepted.
            if (extra != null && expectedType.isAssignableFrom(extra.getClass())) {
                value = expectedType.cast(extra);
            }
        }
        return value;
    }

    public <T> T getExtraOrDefault(String name, Class<T> expectedType, T defaultValue) {
        T value = getExtra(name, expectedType);
        // A stored null and a wrong type both fall back to the default.
        return value != null ? value : defaultValue;
    }

    public Map<String, String> getRawStringExtras() {
        // Null until putStringExtra() is first called.
        return stringExtras;
    }

    public String getPlacement() {
        return placement;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public V setEventListener(AdEventListener listener) {
        eventListener = listener;
        return (V) this;
    }

    /**
     * Builds a map of key-values pairs describing whether the container fill is cached
     * and the age of the cached fill.
     */
    protected static Map<String, String> buildCacheExtras(CachedFill cacheInfo) {
        // Sized for the two keys, which are written on both branches.
        Map<String, String> map = new HashMap<>(2);
        // Counts as cached only when cached with at least one fill; an age is then given in
        // milliseconds, e.g. now 5000 and timestamp 3000 gives "2000".
        if (cacheInfo != null&& cacheInfo.isCached() && cacheInfo.getFillCount() > 0) {
            map.put("container_fill_cached", "1");
            map.put("container_fill_cache_age", String.valueOf(System.currentTimeMillis() - cacheInfo.getTimestamp()));
        } else {
            map.put("container_fill_cached", "0");
            // The age key is always present, with a null value when there is no cached fill, so
            // consumers must handle null.
            map.put("container_fill_cache_age", null);
        }

        return map;
    }

    /**
     * Subclasses read a response into the request here; BannerAdRequest leaves both methods empty.
     */
    abstract protected void populate(ResponseData json);

    abstract protected void populateWithExtras(ResponseData json, Map<String, String> extras);

    /**
     * getAdBuilder() calls this once per request, unless two first calls overlap.
     */
    abstract protected U createAdBuilder();

    /**
     * Gets the ad builder, creating it on first use.
     */
    public U getAdBuilder() {
        // Created lazily and kept; this is not synchronized, so concurrent first calls may each
        // create one.
        if (adBuilder == null) {
            adBuilder = createAdBuilder();
        }
        return adBuilder;
    }
}
