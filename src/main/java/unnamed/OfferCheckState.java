package unnamed;

/**
 * The state of the ad check; an operation's error states are NO_FILL and ERROR.
 */
public enum OfferCheckState {
    READY_TO_CHECK_OFFERS,
    NO_FILL,
    ERROR
}
