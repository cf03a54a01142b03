/*
 * Banner ad builder that hands container attachment and display to the BannerController it was
 * given, and reports BANNER as its format.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public class BannerBuilder extends BaseAdBuilder<BannerBuilder, BannerListener> {

    private BannerController controller;

    public BannerBuilder(String placementId, ResultCallback<BannerListener> listener, BannerController controller) {
        super(placementId, listener);
        this.controller = controller;
    }

    /**
     * Attaches at once through the controller and returns this builder for chaining.
     */
    public BannerBuilder setContainer(ViewGroup container) {
        controller.attachTo(container);
        return this;
    }

    public void show(Activity activity) {
        controller.show(activity);
    }

    @Override
    public AdFormat getFormat() {
        return AdFormat.BANNER;
    }

}
