package unnamed;

/**
 * Hears the events of the offer wall.
 */
public interface OfferWallListener {
    void onInitSuccess();

    void onInitFail(String error);

    void onOpened();

    void onCredited(double creditedAmount, double accumulatedCredits);

    void onClosed();
}
