package unnamed;

/**
 * The offer products that OfferWallManager reports on.
 */
public enum AdType {
    OFFER_WALL,
    REWARDED_VIDEO,
    NON_INCENT_WALL,
    SURVEYS
}
