package unnamed;

/**
 * Hears the events of surveys.
 */
public interface SurveysListener {
    void onInitSuccess();

    void onInitFail(String error);

    void onOpened();

    void onCredited(double creditedAmount, double accumulatedCredits);

    void onClosed();
}
