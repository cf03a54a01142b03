/*
 * Runs a batch of banner ad requests: for each request it finds the configured entry matching the
 * request's publisher ID, attaches that entry's value as cache extras, and hands the request to
 * the shared AdLoader. When a load finishes, handleResult ties the returned view holder and the
 * request to each other. The entries list is fixed at construction through Builder and read on
 * every startRequest call.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.Future;

public final class BannerAdsProcessor extends ProcessorOperation
{

    @Override
    protected final AdFormat getAdType() {
        return AdFormat.BANNER;
    }

    @Override
    protected final EventNetworkOperation.Builder<BannerEventNetworkOperation, BannerEventNetworkOperation.Builder> newEventBuilder(AdEventBuilder eventBuilder) {
        return new BannerEventNetworkOperation.Builder(eventBuilder);
    }

    @Override
    protected final String getOperationName() {
        return "BannerAdsProcessorOperation";
    }

    @Override
    protected final int getPriority() {
        return 10;
    }

    @Override
    protected final Future startRequest(AdRequest adRequest) {
        BannerAdRequest request = (BannerAdRequest)adRequest;
        Context context = contextRef.get();
        Future future;
        if(context != null) {
            String publisherId = request.getPublisherId();
            List values = new ArrayList();
            // Searches from the end; only the last entry whose name matches is used
            matchSearch: {
                if(entries != null) {
                    ListIterator iterator = entries.listIterator(entries.size());
                    AdEntry entry;
                    do {
                        if(!iterator.hasPrevious()) {
                            break matchSearch;
                        }
                        entry = (AdEntry)iterator.previous();
                    } while(!publisherId.equalsIgnoreCase(entry.getName()));

                    values.add(entry.getValue());
                }
            }
            request.setCacheExtras(values);
            future = AdLoader.instance.load(context, request);
        }else {
            Logger.warn("BannerAdsProcessorOperation", "There was no context. Not proceeding with the request...");
            future = null;
        }

        return future;
    }

    @Override
    protected final void handleResult(Object result, AdRequest adRequest) {
        AdViewHolder viewHolder = (AdViewHolder)result;
        BannerAdRequest request = (BannerAdRequest)adRequest;
        viewHolder.setCallback(request);
        request.setViewHolder(viewHolder);
    }

    private BannerAdsProcessor(List<BannerAdRequest> requests, List<AdEntry> entries) {
        super(requests);
        this.entries = entries;
    }

    BannerAdsProcessor(List requests, List entries, byte unused) {
        this(requests, entries);
    }

    /**
     * May be null, in which case every request gets empty cache extras.
     */
    private final List<AdEntry> entries;

    public static final class Builder {

        public final BannerAdsProcessor build() {
            return new BannerAdsProcessor(this.items, this.entries, (byte)0);
        }

        public Builder(List<BannerAdRequest> items, List<AdEntry> entries) {
            this.items = items;
            this.entries = entries;
        }

        private List<BannerAdRequest> items;
        private List<AdEntry> entries;
    }

}
