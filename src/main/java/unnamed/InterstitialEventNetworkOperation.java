/*
 * Event-reporting network operation for interstitial ads. Its Builder sets the tracking key
 * "interstitial_tracking", variant "0" and type name "interstitial", and createEventOperation
 * builds the operation from that builder.
 */
package unnamed;

public final class InterstitialEventNetworkOperation extends EventNetworkOperation
{

    @Override
    protected final String getOperationName() {
        return "InterstitialEventNetworkOperation";
    }

    private InterstitialEventNetworkOperation(InterstitialEventNetworkOperation.Builder builder) {
        super(builder);
    }

    InterstitialEventNetworkOperation(InterstitialEventNetworkOperation.Builder builder, byte unused) {
        this(builder);
    }

    public static final class Builder extends EventNetworkOperation.Builder
    {

        /**
         * Builds the operation from this builder through the package-private constructor, which
         * delegates to the private one.
         */
        @Override
        protected final EventOperation createEventOperation() {
            return new InterstitialEventNetworkOperation(this, (byte)0);
        }

        public Builder(AdEventBuilder eventBuilder) {
            super(eventBuilder, "interstitial_tracking");
        }

        @Override
        protected final String getVariant() {
            return "0";
        }

        @Override
        protected final String getAdTypeName() {
            return "interstitial";
        }
    }

}
