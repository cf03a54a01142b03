/*
 * Lazily creates and returns the single instance that holds the offer wall's credentials from
 * ProductSdk.
 */
package unnamed;

/**
 * Credentials of the offer wall.
 */
public class OfferWallSdk extends ProductSdk {
    private static OfferWallSdk instance = null;

    public static OfferWallSdk getInstance() {
        if (instance == null)
            instance = new OfferWallSdk();

        return instance;
    }
}
