package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * A banner from one ad network: it carries the config extras and the banner sizes matched for the
 * network, keeps the loaded view, and is the controller that shows it in its builder's container.
 */
public final class BannerAdRequest extends AdRequest<BannerAdRequest, BannerBuilder>
        implements AdViewCallback, BannerController {

    private List<LabelSize> sizes;
    private AdViewHolder viewHolder;
    private ViewGroup container;
    private BannerListener listener;

    public BannerAdRequest(String publisherId, String appId, Map<String, String> extras) {
        // No request source. Config extras are copied in one by one as string extras, and a null
        // map adds none.
        super(publisherId, appId, null);
        if (extras != null) {
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                putStringExtra(extra.getKey(), extra.getValue());
            }
        }
    }

    /**
     * Stores the banner size list, not the cache map that buildCacheExtras builds.
     */
    public void setCacheExtras(List<LabelSize> sizes) {
        this.sizes = sizes;
    }

    public List<LabelSize> getCacheExtras() {
        return sizes;
    }

    /**
     * The banner is loaded: the listener set on the builder hears of it.
     */
    public void setViewHolder(AdViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        // The listener is set only when the builder hands one back through its callback; a banner
        // loaded before that notifies no one.
        if (listener != null) {
            listener.onLoaded(getAdBuilder());
        }
    }

    @Override
    public void attachTo(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void show(Activity activity) {
        // Views change on the UI thread. attachTo() and setViewHolder() must both have been called
        // before this.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.removeAllViews();
                container.addView(viewHolder.getView());
            }
        });
    }

    @Override
    protected void populate(ResponseData json) {
    }

    @Override
    protected void populateWithExtras(ResponseData json, Map<String, String> extras) {
    }

    @Override
    protected BannerBuilder createAdBuilder() {
        // The placement is read when the builder is first created, so setPlacement() must come
        // before the first getAdBuilder().
        return new BannerBuilder(getPlacement(), new ResultCallback<BannerListener>() {
            @Override
            public void onResult(BannerListener value) {
                listener = value;
            }
        }, this);
    }
}
