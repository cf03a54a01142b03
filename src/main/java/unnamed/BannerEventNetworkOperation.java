/*
 * Event-reporting network operation for banner ads. Its Builder fixes the tracking key
 * "banner_tracking", variant "0" and type name "banner" for the base
 * EventNetworkOperation.Builder, and createEventOperation turns the builder into the operation.
 */
package unnamed;

public final class BannerEventNetworkOperation extends EventNetworkOperation
{

    @Override
    protected final String getOperationName() {
        return "BannerEventNetworkOperation";
    }

    private BannerEventNetworkOperation(BannerEventNetworkOperation.Builder builder) {
        super(builder);
    }

    BannerEventNetworkOperation(BannerEventNetworkOperation.Builder builder, byte unused) {
        this(builder);
    }

    public static final class Builder extends EventNetworkOperation.Builder
    {

        /**
         * Both self-returning overrides let the generic base builder get this concrete builder
         * without a cast.
         */
        @Override
        protected final EventNetworkOperation.Builder asBuilder() {
            return this;
        }

        @Override
        protected final EventOperation.Builder asEventBuilder() {
            return this;
        }

        @Override
        protected final EventOperation createEventOperation() {
            return new BannerEventNetworkOperation(this, (byte)0);
        }

        public Builder(AdEventBuilder eventBuilder) {
            super(eventBuilder, "banner_tracking");
        }

        /**
         * Banner and interstitial use variant "0"; video uses "1".
         */
        @Override
        protected final String getVariant() {
            return "0";
        }

        @Override
        protected final String getAdTypeName() {
            return "banner";
        }
    }

}
