/*
 * Drives the banner ad flow: startRequester fetches a batch of banner requests over the network,
 * createOperation wraps them in a BannerAdsProcessor fed with the BANNER_SIZES setting, and
 * processed requests are registered with the ad manager. Errors are pushed into the shared
 * AdStateHolder, and releaseBanner drops the banner registration.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Future;

public final class BannerOperation extends BannerBaseOperation
{

    @Override
    protected final void handleError(OfferCheckState state) {
        AdStateHolder.setState(state);
    }

    @Override
    protected final EventNetworkOperation.Builder<BannerEventNetworkOperation, BannerEventNetworkOperation.Builder> newEventBuilder(AdEventBuilder eventBuilder) {
        return new BannerEventNetworkOperation.Builder(eventBuilder);
    }

    @Override
    protected final int getPriority() {
        return 15;
    }

    @Override
    protected final Processor createOperation(List requests) {
        List sizes = (List)this.config.getSetting("BANNER_SIZES");
        return (new BannerAdsProcessor.Builder(requests, sizes)).build().createProcessor(this.eventBuilder);
    }

    @Override
    protected final Future<AdBatch<BannerAdRequest>> startRequester(RequestConfig requestConfig) {
        return BannerRequesterNetworkOperation.requestBanners(this.config);
    }

    @Override
    protected final void releaseBanner() {
        this.adManager.unregister(AdFormat.BANNER);
    }

    @Override
    protected final void recordAd(AdRequest adRequest) {
        BannerAdRequest request = (BannerAdRequest)adRequest;
        this.adManager.register(request);
    }

    private BannerOperation(BannerOperation.Builder builder) {
        super(builder);
        // Set here so every built instance starts out ready.
        this.ready = true;
    }

    BannerOperation(BannerOperation.Builder builder, byte unused) {
        this(builder);
    }

    public static final class Builder extends BannerBaseOperation.Builder
    {

        public final BannerOperation build() {
            return new BannerOperation(this, (byte)0);
        }

        @Override
        protected final BannerBaseOperation.Builder asBuilder() {
            return this;
        }
    }

}
