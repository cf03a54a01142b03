// Stand-in for the Fyber SDK's banner operation base: requests a batch from the ad server, runs the processor over it and records the ad that filled; no fill or a failure is handled as an error state with a tracking event.
package unnamed;

import java.util.List;
import java.util.concurrent.Future;

public abstract class BannerBaseOperation implements Runnable {

    protected final RequestConfig config;
    protected final AdEventBuilder eventBuilder = new AdEventBuilder();
    protected final AdManager adManager = AdManager.instance;
    protected boolean ready;

    protected BannerBaseOperation(Builder builder) {
        config = builder.config;
    }

    protected abstract void handleError(OfferCheckState state);

    protected abstract EventNetworkOperation.Builder newEventBuilder(AdEventBuilder eventBuilder);

    protected abstract int getPriority();

    protected abstract Processor createOperation(List requests);

    protected abstract Future<AdBatch<BannerAdRequest>> startRequester(RequestConfig requestConfig);

    protected abstract void releaseBanner();

    protected abstract void recordAd(AdRequest adRequest);

    @Override
    public void run() {
        if (!ready) {
            return;
        }
        releaseBanner();
        OfferCheckState state = OfferCheckState.NO_FILL;
        try {
            AdBatch<BannerAdRequest> batch = startRequester(config).get();
            if (batch != null && !batch.getItems().isEmpty()) {
                AdRequest ad = createOperation(batch.getItems()).call();
                if (ad != null) {
                    recordAd(ad);
                    return;
                }
            }
        } catch (Exception e) {
            state = OfferCheckState.ERROR;
        }
        newEventBuilder(eventBuilder).event(state.name().toLowerCase()).build().run();
        handleError(state);
    }

    public abstract static class Builder {

        private RequestConfig config;

        protected abstract Builder asBuilder();

        public Builder setConfig(RequestConfig config) {
            this.config = config;
            return asBuilder();
        }
    }
}
