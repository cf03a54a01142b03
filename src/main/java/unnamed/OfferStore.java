/*
 * Process-wide static holder for the last page of offers and its counts, filled by OffersRequest.
 * clearOffers empties the list in place and leaves both counts as they are.
 */
package unnamed;

import java.util.List;

public class OfferStore {
    public static List<Offer> offers;
    public static int totalCount = 0;
    public static int count = 0;

    public static void clearOffers(){
        if (offers != null) {
            offers.clear();
        }
    }
}
