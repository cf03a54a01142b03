package unnamed;

/** The activity hosting the tab screens: each screen's start is one host event. */
public interface GiftsHost {

    /**
     * Every default method below calls this one, so an implementer needs only this method.
     */
    void onHostEvent();

    default void onOffersShown() {
        onHostEvent();
    }

    default void onFragmentLoaded() {
        onHostEvent();
    }

    default void setupActivity() {
        onHostEvent();
    }
}
