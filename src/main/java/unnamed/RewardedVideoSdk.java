/*
 * Lazily creates and returns the single instance that holds rewarded video's credentials from
 * ProductSdk.
 */
package unnamed;

/**
 * Credentials of rewarded video.
 */
public class RewardedVideoSdk extends ProductSdk {
    private static RewardedVideoSdk instance = null;

    public static RewardedVideoSdk getInstance() {
        if (instance == null)
            instance = new RewardedVideoSdk();

        return instance;
    }
}
