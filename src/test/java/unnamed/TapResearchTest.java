/*
 * Checks the survey SDK's request building, encrypted response handling, survey availability
 * callbacks and object preferences under Robolectric. result builds an HttpResult in the shape the
 * server answers with. The payload is encrypted with AES256JNCryptor under a fixed passphrase,
 * Base64-encoded and wrapped as response_payload in a JSON body, with one X-Id header.
 * ServerResponse is expected to undo these steps and yield the payload JSON, or null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TapResearchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static HttpResult result(int status, String payload) throws Exception {
        // 10000 is the PBKDF2 iteration count that JNCryptor uses when deriving keys from the
        // passphrase.
        byte[] data = new AES256JNCryptor(10000).encryptData(payload.getBytes(), "PAYLOAD_KEY_PLACEHOLDER".toCharArray());
        String body = new JSONObject().put("response_payload", Base64.encodeToString(data, Base64.NO_WRAP)).toString();
        return new HttpResult(status, Map.of("X-Id", List.of("7")), body.getBytes());
    }

    @Test
    public void requestsAreBuilt() {
        VersionRequest version = new VersionRequest(new SurveyCallback(false));
        // VersionRequest is a GET carrying a version parameter; TrackUrlRequest posts the campaign
        // id and the survey URL.
        assertEquals("GET versions {version=1.3.2}", version.method + " " + version.path + " " + version.params);
        TrackUrlRequest track = new TrackUrlRequest("cp1", "https://s.example/1");
        assertEquals("POST campaign_survey_urls {cp_identifier=cp1, survey_url=https://s.example/1}",
                track.method + " " + track.path + " " + track.params);
    }

    @Test
    public void responsePayloadIsDecrypted() throws Exception {
        ServerResponse response = new ServerResponse(new VersionRequest(null), result(200, "{\"has_surveys\":true}"));
        assertTrue(response.isSuccess());
        assertEquals(List.of("7"), response.getHeaders().get("X-Id"));
        assertTrue(response.getPayload().getBoolean("has_surveys"));

        // For a request that expects a rewards array, the decrypted array is wrapped as the
        // rewards field of the payload object. A non-array payload such as 0 gives null.
        ApiRequest rewardsRequest = new ApiRequest("Rewards", "rewards", null) {
            @Override
            public boolean expectsRewardsArray() { return true; }
        };
        String reward = "[{\"cp_identifier\":\"cp1\",\"vc_reward\":25,\"currency_name\":\"coins\",\"exchange_rate\":100}]";
        JSONObject payload = new ServerResponse(rewardsRequest, result(200, reward)).getPayload();
        assertEquals(25, new CurrencyReward(payload.getJSONArray("rewards").getJSONObject(0)).getVcReward());
        assertNull(new ServerResponse(rewardsRequest, result(200, "0")).getPayload());
    }

    @Test
    public void failedResponses() throws Exception {
        // A 404 is not a success and has no payload; HttpException's message is the status
        // followed by the raw body.
        HttpResult notFound = new HttpResult(404, Collections.emptyMap(), "{\"error\":\"gone\"}".getBytes());
        ServerResponse response = new ServerResponse(new VersionRequest(null), notFound);
        assertFalse(response.isSuccess());
        assertNull(response.getPayload());
        assertEquals("HTTP 404 {\"error\":\"gone\"}", new HttpException(response).getMessage());

        // A payload encrypted under another passphrase fails to decrypt and yields a null payload.
        String wrongKey = Base64.encodeToString(new AES256JNCryptor(10000).encryptData("{}".getBytes(), "other".toCharArray()), Base64.NO_WRAP);
        HttpResult badPayload = new HttpResult(200, null, ("{\"response_payload\":\"" + wrongKey + "\"}").getBytes());
        assertNull(new ServerResponse(new VersionRequest(null), badPayload).getPayload());

        // A 200 body that is not JSON counts as a failure.
        ServerResponse notJson = new ServerResponse(new VersionRequest(null), new HttpResult(200, null, "<html>".getBytes()));
        assertFalse(notJson.isSuccess());
        assertNull(notJson.getPayload());
    }

    @Test
    public void surveyCallbackTellsHandlerOnFlipOrWhenForced() throws Exception {
        List<String> calls = new ArrayList<>();
        SurveyListenerHolder.getInstance().setCallbackHandler(new SurveyCallbackHandler() {
            public void onSurveysAvailable() { calls.add("available"); }
            public void onSurveysUnavailable() { calls.add("unavailable"); }
        });
        SdkApp sdk = SdkApp.getInstance();
        // Starts from a status built from empty JSON, so the first has_surveys true is a change.
        sdk.setSurveyStatus(new SurveyStatus(new JSONObject()));
        JSONObject none = new JSONObject("{\"has_surveys\":false}");
        JSONObject some = new JSONObject("{\"has_surveys\":true}");

        TrSurveyActivity screen = Robolectric.buildActivity(TrSurveyActivity.class).setup().get();
        // showSurveys starts TrSurveyActivity from the given screen, whose first content child is
        // the status text.
        sdk.showSurveys(screen);
        assertEquals(TrSurveyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(app, sdk.getApplication());
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);

        // Unforced callbacks: false after false calls nothing, the flip to true calls available
        // once, and a repeated true or a null payload calls nothing. The screen text is left
        // unchanged.
        new SurveyCallback(false).onSuccess(null, none);
        new SurveyCallback(false).onSuccess(null, some);
        new SurveyCallback(false).onSuccess(null, some);
        new SurveyCallback(false).onSuccess(null, null);
        assertEquals(List.of("available"), calls);
        assertTrue(sdk.getSurveyStatus().hasSurveys());
        assertEquals("No surveys available", text.getText().toString());

        // Forced callbacks call the handler and update the text even without a change; a forced
        // false reports unavailable and clears the status.
        new SurveyCallback(true).onSuccess(null, some);
        assertEquals(List.of("available", "available"), calls);
        assertEquals("Surveys available", text.getText().toString());
        new SurveyCallback(true).onSuccess(null, none);
        assertEquals("unavailable", calls.get(2));
        assertFalse(sdk.getSurveyStatus().hasSurveys());
    }

    @Test
    public void objectPreferencesStoreAndReset() throws Exception {
        String key = PreferenceKeys.KEYS[1];
        // With no application set, put stores nothing and get returns null.
        SdkApp.getInstance().application = null;
        ObjectPreferences.put(key, "x");
        assertNull(ObjectPreferences.get(key, String.class));

        SdkApp.getInstance().application = app;
        JSONObject json = new JSONObject("{\"cp_identifier\":\"cp1\",\"vc_reward\":5,\"currency_name\":\"coins\",\"exchange_rate\":10}");
        // After the matching read and a read with the wrong type, a further CurrencyReward read
        // gives null, so the stored entry does not survive those reads.
        ObjectPreferences.put(key, new CurrencyReward(json));
        assertEquals("coins", ObjectPreferences.get(key, CurrencyReward.class).getCurrencyName());
        assertNull(ObjectPreferences.get(key, String.class));
        assertNull(ObjectPreferences.get(key, CurrencyReward.class));

        // A plain string that is not a serialized object reads as null, and the stored value no
        // longer holds that string afterwards.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, "not serialized").apply();
        assertNull(ObjectPreferences.get(key, CurrencyReward.class));
        assertFalse("not serialized".equals(PreferenceManager.getDefaultSharedPreferences(app).getString(key, "")));
    }
}
