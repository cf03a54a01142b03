package unnamed;

/**
 * Hears the events of the non-incentive offer wall.
 */
public interface NonIncentWallListener {
    void onInitSuccess();

    void onInitFail(String error);

    void onOpened();

    void onClosed();
}
