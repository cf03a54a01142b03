/*
 * Exercises the offer wall's request classes, list screen, reward processing and credentials
 * dialog under Robolectric against a local HTTP server. Each test registers response bodies by
 * path in bodies. The server answers those paths with 200 and any other path with 404, and records
 * the method, URI and three identifying headers in hits. Before every test, AppConfig is pointed
 * at the server with fixed ids and deltaAmount is zeroed, because the code under test keeps these
 * in static state that would otherwise carry over between tests. Asynchronous results are
 * collected in lists and waited for with await, which drains the main looper between polls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.HttpResponseCache;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import orangeSDK.activities.OrangeOfferwallActivity;

@RunWith(RobolectricTestRunner.class)
public class OrangeOfferwallTest {

    /**
     * Settings JSON template whose %s is filled with true or false for is_quick_reward; the wall
     * test switches it to true before clicking install.
     */
    private static final String SETTINGS = "{\"store_app_id\":\"s1\",\"virtual_currency\":\"coins\",\"is_sand_box\":false,"
            + "\"is_rewarded\":true,\"is_quick_reward\":%s,\"exchange_rate\":100}";
    /**
     * A one-offer page that claims a total of 9. The icon URL is prefixed with the server address
     * so the adapter fetches the PNG served at /icon.png. The test expects the label "+50 coins",
     * which is payout 0.5 times exchange_rate 100.
     */
    private static final String OFFERS = "{\"totalCount\":9,\"count\":1,\"offers\":[{\"ID\":\"1\",\"APP_ID\":\"com.game\","
            + "\"Original_name\":\"Game\",\"Description\":\"Play it\",\"Icon_url\":\"%s/icon.png\",\"Preview_url\":\"https://p.example\","
            + "\"Tracking_url\":\"https://t.example/1\",\"Payout\":0.5,\"Reward_amount\":0,\"Rating\":4}]}";
    /**
     * Two rewards: id 5 is not yet rewarded and is the one expected to be claimed, and id 6 is
     * already rewarded; offer ids 100 and 200 are both expected to end up tracked.
     */
    private static final String REWARDS = "[{\"id\":5,\"amount\":10,\"is_rewarded\":false,\"offer_id\":100},"
            + "{\"id\":6,\"amount\":20,\"is_rewarded\":true,\"offer_id\":200}]";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Response bodies keyed by request path without the query; a path absent here gets a 404 with
     * no body.
     */
    private final Map<String, byte[]> bodies = new HashMap<>();
    /**
     * Synchronized because server handler threads append to it while the test thread reads and
     * clears it.
     */
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records one string per request: method, URI with query, then the App-Id, User-Token
            // and Device-Id headers, so a single comparison checks both routing and credentials.
            hits.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("App-Id") + " " + exchange.getRequestHeaders().getFirst("User-Token")
                    + " " + exchange.getRequestHeaders().getFirst("Device-Id"));
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            // A length of -1 tells HttpServer there is no body, which the 404 case needs.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        // Set on every run because each server gets a new port, and these statics are read by the
        // requests under test.
        AppConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        AppConfig.appId = "app1";
        AppConfig.userToken = "tok1";
        // Fixed so that requests made without explicit credentials, and the credentials dialog,
        // are expected to report dev1.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        // deltaAmount is static and accumulates credited amounts, so it is reset before each test.
        OrangeOfferwallActivity.deltaAmount = 0;
    }

    @After
    public void stopServer() throws Exception {
        server.stop(0);
        // Showing the wall installs a response cache; deleting it keeps cached answers from one
        // test from serving the next.
        if (HttpResponseCache.getInstalled() != null) {
            HttpResponseCache.getInstalled().delete();
        }
    }

    private void serve(String path, String body) {
        bodies.put(path, body.getBytes());
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 seconds), and idles the main looper each time so
     * callbacks posted there run. The final assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void requestsSendIdsAndParseAnswers() throws Exception {
        // Init, offers, rewards and claim run in order, each awaited by the growing size of got,
        // so each listener result lands at a known index.
        serve("/api/init", String.format(SETTINGS, false));
        serve("/api/offers", String.format(OFFERS, AppConfig.baseUrl));
        serve("/api/rewards", REWARDS);
        serve("/api/rewards/5", "{}");
        List<Object> got = new ArrayList<>();

        InitRequest init = new InitRequest();
        init.setCredentials("app1", "tok1", "dev1", "US");
        init.rewardListener = got::add;
        init.requestInit();
        await(() -> got.size() == 1);
        assertEquals("coins", ((AppSettings) got.get(0)).getVirtualCurrency());

        OffersRequest offers = new OffersRequest();
        offers.setCredentials("app1", "tok1", "dev1", "US");
        offers.listener = new ResponseListener() {
            @Override
            public void onResponse(String response) { got.add(response); }
        };
        offers.requestOffers(0, 10);
        await(() -> got.size() == 2);
        assertEquals(9, OfferStore.totalCount);
        assertEquals("Game", OfferStore.offers.get(0).originalName);
        assertEquals(0.5, OfferStore.offers.get(0).payout, 0);

        RewardsListRequest rewards = new RewardsListRequest();
        rewards.setCredentials("app1", "tok1", "dev1", "US");
        rewards.rewardListener = got::add;
        rewards.requestRewards();
        await(() -> got.size() == 3);
        RewardItem first = ((RewardsList) got.get(2)).getRewards().get(0);
        assertEquals("5 10 false 100", first.getId() + " " + first.getAmount() + " " + first.isRewarded() + " " + first.getOfferId());

        RewardRequest claim = new RewardRequest();
        claim.setCredentials("app1", "tok1", "dev1", "US");
        claim.rewardListener = got::add;
        claim.claimReward(5);
        await(() -> got.size() == 4);
        assertNull(claim.getException());
        // The offers query carries offset and limit from requestOffers(0, 10), the rewards list
        // carries only _format, and the claim is a POST to the reward's id path. Every request
        // carries all three headers.
        assertEquals(List.of("GET /api/init?_format=json&platform=Android&countryCode=US app1 tok1 dev1",
                "GET /api/offers?_format=json&platform=Android&countryCode=US&offset=0&limit=10 app1 tok1 dev1",
                "GET /api/rewards?_format=json app1 tok1 dev1", "POST /api/rewards/5 app1 tok1 dev1"), hits);
    }

    @Test
    public void offerWallListsOffersAndOpensThem() throws Exception {
        ByteArrayOutputStream icon = new ByteArrayOutputStream();
        // A real 4x4 PNG, so the icon download decodes into a bitmap.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, icon);
        bodies.put("/icon.png", icon.toByteArray());
        serve("/api/init", String.format(SETTINGS, false));
        serve("/api/offers", String.format(OFFERS, AppConfig.baseUrl));

        OrangeOfferwallActivity wall = Robolectric.buildActivity(OrangeOfferwallActivity.class).setup().get();
        // The first child of the wall's content root is taken as the offer list.
        ListView list = (ListView) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
        // Offers load asynchronously, and each icon loads afterwards on its own.
        await(() -> list.getAdapter() != null);
        OfferView offer = (OfferView) list.getAdapter().getItem(0);
        await(() -> offer.image != null);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Game", ((TextView) row.findViewById(R.id.OfferTitle)).getText().toString());
        Button install = row.findViewById(R.id.installBtn);
        assertEquals("+50 coins", install.getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.newImageLabel).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageView).getVisibility());

        // Clicking the row opens the tracking URL with ACTION_VIEW and counts one click in
        // preferences under the app id. It credits nothing while quick reward is off.
        row.performClick();
        Intent open = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://t.example/1", open.getAction() + " " + open.getData());
        assertEquals(0, OrangeOfferwallActivity.deltaAmount);
        assertEquals(1, PrefUtils.getLong(app, "orange_clicks_com.game", 0));

        // With quick-reward settings, an install click credits the 50 coins at once, and a freshly
        // built row hides the new label.
        OrangeOfferwallActivity.appSettings = AppSettings.parse(new JSONObject(String.format(SETTINGS, true)));
        install.performClick();
        assertEquals(50, OrangeOfferwallActivity.deltaAmount);
        assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.newImageLabel).getVisibility());
        // An adapter built with 1 as its last argument renders a row that shows the description.
        View doubleRow = new OfferAdapter(wall, 0, new ArrayList<>(List.of(offer)), 1).getView(0, null, list);
        assertEquals("Play it", ((TextView) doubleRow.findViewById(R.id.OfferDescription)).getText().toString());
        // The wall installs a 10 MiB HTTP response cache.
        assertEquals(10L * 1024 * 1024, HttpResponseCache.getInstalled().maxSize());

        // A second offer with rating 2.0 checks that a recycled row view is refilled with the new
        // offer's values.
        OfferView quiz = new OfferView("Quiz", "Answer it", 1, "https://t.example/2", "", AppConfig.baseUrl + "/icon.png", "com.quiz", 0.1, 2.0);
        OfferAdapter adapter = new OfferAdapter(wall, 0, new ArrayList<>(List.of(offer, quiz)), 0);
        View recycled = adapter.getView(1, adapter.getView(0, null, list), list);
        assertEquals(2, ((RatingBar) recycled.findViewById(R.id.offerRating)).getRating(), 0);
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the click below shows the wall copes with that case.
        shadowOf(app).checkActivities(true);
        recycled.performClick(); // no app opens the offer: nothing is started, and the wall stays up
    }

    @Test
    public void rewardProcessorClaimsUnrewardedAndTracksEveryOffer() throws Exception {
        serve("/api/rewards", REWARDS);
        serve("/api/rewards/5", "{}");
        Robolectric.buildActivity(OrangeOfferwallActivity.class).setup();
        // Opening the wall sends one request; waiting for it and clearing hits leaves only what
        // RewardProcessor sends.
        await(() -> hits.size() == 1);
        hits.clear();

        // The processor fetches the rewards list, claims only id 5 and credits its amount of 10,
        // then marks offers 100 and 200 as installed.
        new RewardProcessor().start(app);
        await(() -> hits.size() == 2);
        assertEquals("POST /api/rewards/5 app1 tok1 dev1", hits.get(1));
        assertEquals(10, OrangeOfferwallActivity.deltaAmount);
        assertTrue(OfferTracker.isInstalled(app, "100") && OfferTracker.isInstalled(app, "200"));

        // With no wall instance, onRewards neither tracks offer 300 nor credits anything, and a
        // null list is accepted.
        OrangeOfferwallActivity.instance = null;
        new RewardProcessor().onRewards(RewardsList.parse("[{\"id\":7,\"amount\":3,\"is_rewarded\":true,\"offer_id\":300}]"));
        new RewardProcessor().onRewards(null);
        assertFalse(OfferTracker.isInstalled(app, "300"));
        assertEquals(10, OrangeOfferwallActivity.deltaAmount);
    }

    @Test
    public void failedRequestsAndBadAnswers() throws Exception {
        List<Object> got = new ArrayList<>();
        // Nothing is served in this test, so every request gets a 404.
        InitRequest init = new InitRequest();
        init.setCredentials("app1", "tok1", "dev1", "US");
        init.listener = new ResponseListener() {
            @Override
            public void onResponse(String response) { got.add("listener " + response); }
        };
        init.rewardListener = settings -> got.add("settings " + settings);
        init.requestInit();
        // Both listeners receive null, and the request keeps the exception.
        await(() -> got.size() == 2);
        assertEquals(List.of("listener null", "settings null"), got);
        assertNotNull(init.getException());
        // An offers request made without credentials still reports null to its listener.
        OffersRequest offers = new OffersRequest();
        offers.listener = new ResponseListener() {
            @Override
            public void onResponse(String response) { got.add("offers " + response); }
        };
        offers.requestOffers(0, 10);
        await(() -> got.size() > 2);
        assertEquals(List.of("listener null", "settings null", "offers null"), got);

        // A JSON object where a list is expected makes the rewards listener receive null.
        serve("/api/rewards", "{\"not\":\"a list\"}");
        RewardsListRequest rewards = new RewardsListRequest();
        rewards.rewardListener = got::add;
        rewards.requestRewards();
        await(() -> got.size() == 4);
        assertNull(got.get(3));

        // Settings missing required fields parse to null, an offer missing optional fields keeps
        // null for them, and JsonHelper returns null on malformed JSON.
        assertNull(AppSettings.parse(new JSONObject("{\"store_app_id\":\"s1\"}")));
        Offer partial = new Offer(new JSONObject("{\"ID\":\"1\",\"APP_ID\":\"a\",\"Original_name\":\"n\"}"));
        assertEquals("n", partial.originalName);
        assertNull(partial.description);
        assertEquals("v", new JsonHelper().getStringFromJson("{\"k\":\"v\"}", "k"));
        assertNull(new JsonHelper().getStringFromJson("{bad", "k"));
    }

    @Test
    public void credentialsDialogLabelsEachId() throws Exception {
        OrangeOfferwallActivity wall = Robolectric.buildActivity(OrangeOfferwallActivity.class).setup().get();
        // The dialog message lists labelled ids in a fixed order: it starts with the app id, token
        // and base URL, and ends with quick reward, exchange rate and device id.
        CredentialsDialog.showCredentials(wall, AppSettings.parse(new JSONObject(String.format(SETTINGS, true))));
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.startsWith("APP-ID:\napp1\nUSER-TOKEN:\ntok1\nINSTANCE:\n" + AppConfig.baseUrl));
        assertTrue(message, message.endsWith("QUICK REWARD:\ntrue\nEXCHANGE RATE:\n100\nDEVICEID:\ndev1"));
    }
}
