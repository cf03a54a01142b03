/*
 * Reports a banner's load, or an error with a cause string.
 */
package unnamed;

public interface BannerListener {

    void onLoaded(BannerBuilder builder);

    void onError(BannerBuilder builder, String cause);
}
