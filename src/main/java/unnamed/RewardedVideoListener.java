package unnamed;

/**
 * Hears the events of rewarded video.
 */
public interface RewardedVideoListener {
    void onInitSuccess();

    void onInitFail(String error);

    void onAvailabilityChanged(boolean isAvailable);

    void onVideoStarted();

    void onVideoRewarded(double value);
}
