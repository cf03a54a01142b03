/*
 * Checks the request URLs the AdscendApi singleton builds and how it parses responses, against
 * FakeAdscend, which records the last URL and answers with a chosen status and body. call resets
 * the fake, clears result, runs a request, and waits until a callback has stored something in
 * result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adscendmedia.sdk.rest.model.Offer;
import com.adscendmedia.sdk.rest.response.ADProfileResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Hashtable;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdscendApiTest {
    private final AdscendApi api = AdscendApi.getInstance();
    private Object[] result;

    private final ResponseCallback callback = new ResponseCallback() {
        @Override public void onSuccess(int status, Object ob) { result = new Object[]{"ok", status, ob}; }
        @Override public void onFailure(int status, Object ob) { result = new Object[]{"fail", status, ob}; }
    };

    private Object[] call(int status, String body, Runnable request) throws InterruptedException {
        FakeAdscend.reset(status, body);
        result = null;
        request.run();
        FakeAdscend.await(() -> result != null);
        return result;
    }

    @Test
    public void offersDropVideoOffersButCountThem() throws InterruptedException {
        // With limit "30" the URL carries both limit=30 and offset=30.
        call(200, "{'offers':[{'name':'a'},{'name':'b','video':true}]}", () -> api.getOffers(RuntimeEnvironment.getApplication(),
                "P", "R", "U", "30", new Hashtable<>(), new OffersCallback() {
                    @Override public void onSuccess(int status, List<Offer> offers, int count) { result = new Object[]{offers, count}; }
                    @Override public void onFailure(int status, Object error) { }
                }));
        assertEquals("https://adscendmedia.com/adwall/api/publisher/P/profile/R/offers.json"
                + "?subid1=U&sort_order=desc&limit=30&offset=30&internal=1", FakeAdscend.url);
        // Of the two offers, the video one is dropped from the list, yet the count still reports
        // 2.
        assertEquals("a", ((List<Offer>) result[0]).get(0).name);
        assertEquals(1, ((List<?>) result[0]).size());
        assertEquals(2, result[1]);
    }

    @Test
    public void profileReadsCustomizationAndProfileSurveys() throws InterruptedException {
        Runnable fetch = () -> api.fetchProfile("P", "R", callback);
        String settings = "{'profile':{'settings':{'currency':{'name':'Coins','visible':true},";
        // An empty customization array becomes null and a null profile_surveys reads as false; a
        // customization object and 2 give color red and true.
        ADProfileResponse r = (ADProfileResponse) call(200, settings + "'customization':[],'profile_surveys':null}}}", fetch)[2];
        assertEquals("https://adscendmedia.com/adwall/api/v1.1/publisher/P/profile/R/details.json?deviceType=1", FakeAdscend.url);
        assertNull(r.customization);
        assertFalse(r.isProfileSurveys);
        assertEquals("Coins", r.currencyName);
        r = (ADProfileResponse) call(200, settings + "'customization':{'color':'red'},'profile_surveys':2}}}", fetch)[2];
        assertEquals("red", r.customization.color);
        assertTrue(r.isProfileSurveys);
        // A body with null customization and no profile_surveys key is reported through onFailure.
        assertEquals("fail", call(200, settings + "'customization':null}}}", fetch)[0]);
    }
}
