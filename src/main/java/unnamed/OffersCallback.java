package unnamed;

import com.adscendmedia.sdk.rest.model.Offer;

import java.util.List;

/** Callback for getOffers, called on the main thread; count is the number of offers received. */
public interface OffersCallback {

    void onSuccess(int status, List<Offer> offers, int count);

    void onFailure(int status, Object error);
}
