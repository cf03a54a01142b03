/*
 * Event-reporting network operation for rewarded video ads. Its Builder sets the tracking key
 * "rewarded_video_tracking", variant "1" and type name "video", and createEventOperation builds
 * the operation from that builder.
 */
package unnamed;

public final class VideoEventNetworkOperation extends EventNetworkOperation
{

    @Override
    protected final String getOperationName() {
        return "VideoEventNetworkOperation";
    }

    private VideoEventNetworkOperation(VideoEventNetworkOperation.Builder builder) {
        super(builder);
    }

    VideoEventNetworkOperation(VideoEventNetworkOperation.Builder builder, byte unused) {
        this(builder);
    }

    public static final class Builder extends EventNetworkOperation.Builder
    {

        /**
         * Both self-returning overrides give the generic base builder this concrete builder type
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
            return new VideoEventNetworkOperation(this, (byte)0);
        }

        public Builder(AdEventBuilder eventBuilder) {
            super(eventBuilder, "rewarded_video_tracking");
        }

        /**
         * Unlike the banner and interstitial builders, which return "0", this one returns "1".
         */
        @Override
        protected final String getVariant() {
            return "1";
        }

        @Override
        protected final String getAdTypeName() {
            return "video";
        }
    }

}
