/*
 * Lazily creates and returns the single instance that holds the non-incentive wall's credentials
 * from ProductSdk.
 */
package unnamed;

/**
 * Credentials of the non-incentive offer wall.
 */
public class NonIncentWallSdk extends ProductSdk {
    private static NonIncentWallSdk instance = null;

    public static NonIncentWallSdk getInstance() {
        if (instance == null)
            instance = new NonIncentWallSdk();

        return instance;
    }
}
