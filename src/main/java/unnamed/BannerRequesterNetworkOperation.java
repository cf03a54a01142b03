/*
 * Network operation that fetches a batch of banner ad requests. It is submitted as a Callable to
 * the SDK core and returned as a Future, and each fetched pair of strings becomes a
 * BannerAdRequest carrying the config's extras.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class BannerRequesterNetworkOperation extends NetworkOperation
{

    @Override
    protected final String getOperationName() {
        return "BannerRequesterNetworkOperation";
    }

    @Override
    protected final int getPriority() {
        return 20;
    }

    @Override
    protected final AdRequest createAdRequest(String first, String second) {
        return new BannerAdRequest(first, second, this.config.getExtras());
    }

    @Override
    protected final Object onIoError(IOException e) {
        return null;
    }

    public static Future<AdBatch<BannerAdRequest>> requestBanners(RequestConfig requestConfig) {
        return SdkManager.getCore().submit((Callable) new BannerRequesterNetworkOperation(requestConfig));
    }

    private BannerRequesterNetworkOperation(RequestConfig requestConfig) {
        super(requestConfig);
    }

}
