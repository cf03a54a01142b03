/*
 * Holds the shared state of an API call: credentials, country code, platform, base URL, the
 * current ApiFetchTask and any exception that a subclass copied from it. Subclasses build a URL
 * from these fields, start a fetch task and register themselves as its listener. The name, path,
 * method and params members are filled only by the second constructor and the helpers below.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiRequest {

    protected String appId;
    protected String userToken;
    protected String deviceId;
    protected String countryCode;
    protected  ApiFetchTask fetchTask;
    /**
     * Set by subclasses when their fetch task reports an exception, and null until then.
     */
    protected Exception exception;
    public Exception getException() { return  exception; }
    protected String platform = "Android";
    /**
     * Copied from AppConfig.baseUrl when the object is built, so changing AppConfig.baseUrl later
     * does not affect a request that already exists.
     */
    public String baseUrl = AppConfig.baseUrl;

    String name;
    String path;
    String method;
    ResponseListener responseListener;
    /**
     * Insertion-ordered, and a second addParam with the same key replaces the value but keeps the
     * key's first position.
     */
    final Map<String, String> params = new LinkedHashMap<>();

    public ApiRequest() {
    }

    public ApiRequest(String name, String path, ResponseListener listener) {
        this.name = name;
        this.path = path;
        responseListener = listener;
        // addParams can be overridden and runs from this constructor, so an override runs before
        // the subclass's own field initializers.
        addParams();
    }

    public void useGet() { method = "GET"; }

    public void usePost() { method = "POST"; }

    public void addParam(String key, String value) { params.put(key, value); }

    public void addParams() {
    }

    public boolean expectsRewardsArray() { return false; }
}
