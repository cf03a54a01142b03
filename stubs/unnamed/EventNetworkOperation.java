// Stand-in for the Fyber SDK's tracking event sent to its tracker: the event, ad type and variant go under the tracker key to the SDK's network client (see NetworkClient).
package unnamed;

public abstract class EventNetworkOperation extends EventOperation {

    private final String key;

    protected EventNetworkOperation(Builder builder) {
        super(builder);
        key = builder.key;
    }

    protected abstract String getOperationName();

    @Override
    public void run() {
        SdkManager.getCore().getNetworkClient().send(key, params);
    }

    public abstract static class Builder<O, B> extends EventOperation.Builder {

        private final String key;

        protected Builder(AdEventBuilder eventBuilder, String key) {
            this.key = key;
            params.put("request_id", eventBuilder.requestId);
        }

        protected Builder asBuilder() {
            return this;
        }

        protected abstract String getVariant();

        protected abstract String getAdTypeName();

        public Builder event(String name) {
            put("event", name).put("ad_format", getAdTypeName()).put("variant", getVariant());
            return asBuilder();
        }
    }
}
