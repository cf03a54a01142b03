// Stand-in for the Fyber SDK's ad request configuration: the settings its dashboard gives a placement and the extras sent with each request.
package unnamed;

import java.util.Map;

public final class RequestConfig {

    private final Map<String, Object> settings;
    private final Map<String, String> extras;

    public RequestConfig(Map<String, Object> settings, Map<String, String> extras) {
        this.settings = settings;
        this.extras = extras;
    }

    public Object getSetting(String key) {
        return settings.get(key);
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
