// Stand-in for the Fyber SDK's tracking event base: a set of event parameters that runs as one operation.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class EventOperation implements Runnable {

    protected final Map<String, String> params;

    protected EventOperation(Builder builder) {
        params = builder.params;
    }

    public abstract static class Builder {

        protected final Map<String, String> params = new HashMap<>();

        protected Builder asEventBuilder() {
            return this;
        }

        protected abstract EventOperation createEventOperation();

        public Builder put(String key, String value) {
            params.put(key, value);
            return asEventBuilder();
        }

        public EventOperation build() {
            return createEventOperation();
        }
    }
}
