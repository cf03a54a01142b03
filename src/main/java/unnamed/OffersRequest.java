/*
 * Fetches one page of offers and stores it in OfferStore's static fields before telling listener.
 * Call setCredentials, then requestOffers, which registers this object as the fetch task's
 * listener. On a fetch error or bad JSON, exception is set and listener gets null; on success,
 * listener gets the raw response body.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OffersRequest extends ApiRequest implements ResponseListener {
    public ResponseListener listener = null;

    public void setCredentials(String theAppId, String theUserToken, String theDeviceId, String countryCode){
        appId = theAppId;
        userToken = theUserToken;
        this.countryCode = countryCode;
        deviceId = theDeviceId;
    }

    public void requestOffers(int theOffset, int theLimit) {
        // For example, offset 20 and limit 10 end the URL with "&offset=20&limit=10".
        String url = baseUrl + "/api/offers?_format=json&platform=" + platform +
                "&countryCode=" + countryCode + "&offset=" + theOffset + "&limit=" + theLimit;
        fetchTask = new ApiFetchTask(appId,userToken,deviceId);
        fetchTask.listener = this;
        fetchTask.execute(url);
    }

    @Override
    public void onResponse(String response) throws ApiException {
        DebugLog.log("Rewards","===========OFFERS REQUEST=============");
        if (fetchTask.getException() != null){
            exception = fetchTask.getException();
            System.out.println(fetchTask.getException());
            // listener is called without a null check on every path, so it must be set before the
            // request is sent.
            listener.onResponse(null);
            return;
        }
        try {
            JSONObject json = new JSONObject(response);

            // The counts are stored before the array is read, so a failure partway through leaves
            // the new counts together with a partly filled offers list.
            OfferStore.totalCount = json.getInt("totalCount");
            OfferStore.count = json.getInt("count");

            JSONArray array = json.getJSONArray("offers");
            // The list object is replaced, not cleared, so anything holding the old list keeps the
            // previous page.
            OfferStore.offers = new ArrayList<Offer>();

            for (int i=0;i<array.length();i++) {
                JSONObject offerJson = array.getJSONObject(i);
                // Offer swallows its own field errors, so only an element that is not a JSON
                // object stops the loop.
                Offer offer = new Offer(offerJson);

                OfferStore.offers.add(offer);
            }
            DebugLog.log("Rewards","GOT OFFFERS " + OfferStore.count + "TOTAL COUNT " + OfferStore.totalCount);
        }catch (Exception ex)
        {
            ex.printStackTrace();
            exception = ex;
            listener.onResponse(null);
            return;
        }

        listener.onResponse(response);

    }
}
