/*
 * Lazily creates and returns the single instance that holds this product's credentials from
 * ProductSdk.
 */
package unnamed;

/**
 * Credentials of Videolab.
 */
public class VideolabSdk extends ProductSdk {
    private static VideolabSdk instance = null;

    public static VideolabSdk getInstance() {
        if (instance == null)
            instance = new VideolabSdk();

        return instance;
    }
}
