/*
 * Has no methods; BannerAdRequest implements it without adding anything for it.
 */
package unnamed;

public interface AdViewCallback {
}
