/*
 * Runs the SdkManager start and initialize flow under Robolectric. It checks how credentials and
 * default settings end up in the shared SdkCore, and how banner operations and BannerAdsProcessor
 * fill a request and log to the "Fyber" tag. It also checks what an offer-wall request answers
 * before and after start. Each test begins from a cleared SdkManager singleton and a fresh
 * activity, and reads tracking events back from ShadowLog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FyberSdkTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Clears the singleton so every test starts with SdkManager.SdkCore.EMPTY, as startRules
        // asserts first.
        ReflectionHelpers.setStaticField(SdkManager.class, "instance", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Joins all "Fyber" log messages seen so far in the test. Nothing clears ShadowLog between
     * calls, so later calls also include earlier events.
     */
    private static String trackerLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Fyber")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    @Test
    public void startAsMainAppActivityDoes() {
        SdkManager.UiMessages ui = SdkManager.start("app1", activity).setUserId("uid1")
                .setSecurityToken(" token ").initialize();

        assertSame(SdkManager.getCore().getConfig(), ui);
        assertTrue(SdkManager.getCore().hasCredentials());
        AppCredentials credentials = SdkManager.getCore().getCredentials();
        assertEquals("app1", credentials.getAppId());
        assertEquals("uid1", credentials.getUserId());
        // The token passed as " token " comes back as "token", so initialize stores it trimmed.
        assertEquals("token", credentials.getSecurityToken());
    }

    @Test
    public void startRules() {
        assertSame(SdkManager.SdkCore.EMPTY, SdkManager.getCore());
        assertFalse(SdkManager.getCore().hasCredentials());
        // An empty id, a blank id and a 17-character id are all rejected; the 16-character id
        // below is accepted.
        for (String appId : new String[]{"", " ", "12345678901234567"}) {
            try {
                SdkManager.start(appId, activity);
                fail(appId);
            } catch (IllegalArgumentException expected) {
            }
        }
        try {
            SdkManager.start("app1", null);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        SdkManager manager = SdkManager.start("1234567890123456", activity);
        // A second start before initialize returns the same manager and replaces the app id. An
        // empty user id makes the credentials fall back to UserIdProvider.get, as asserted below.
        assertSame(manager, SdkManager.start("app2", activity).setUserId(""));
        manager.initialize();
        // These setters run after initialize, and neither "late" value appears in the credentials.
        // Starting app3 afterwards also leaves the app id at app2.
        manager.setUserId("late").setSecurityToken("late");
        SdkManager.start("app3", activity).initialize();
        AppCredentials credentials = SdkManager.getCore().getCredentials();
        assertEquals("app2", credentials.getAppId());
        assertEquals(UserIdProvider.get(activity), credentials.getUserId());
        assertNull(credentials.getSecurityToken());

        SdkManager.SdkCore core = SdkManager.getCore();
        // Default settings of a core started without extra configuration; BANNER_SIZES has no
        // default.
        assertEquals(false, core.getSetting("CLOSE_ON_REDIRECT"));
        assertEquals(true, core.getSetting("NOTIFY_USER_ON_REWARD"));
        assertEquals(true, core.getSetting("SHOULD_NOTIFY_ON_USER_ENGAGED"));
        assertNull(core.getSetting("BANNER_SIZES"));
    }

    @Test
    public void bannerOperationFillsAConfiguredPlacementAndTracksNoFillForAnEmptyOne() {
        SdkManager.start("app1", activity).initialize();
        AdStateHolder.setState(OfferCheckState.READY_TO_CHECK_OFFERS);
        // Gson's fromJson reads leniently, which is why the single quotes and unquoted names in
        // this JSON parse.
        List<AdEntry> sizes = new Gson().fromJson("[{name:'admob',value:{width:320,height:50}}]", new TypeToken<List<AdEntry>>() {}.getType());

        BannerOperation.Builder builder = new BannerOperation.Builder();
        builder.setConfig(new RequestConfig(Collections.singletonMap("BANNER_SIZES", sizes), Collections.emptyMap()));
        builder.build().run();
        assertEquals(OfferCheckState.READY_TO_CHECK_OFFERS, AdStateHolder.getState());
        // A configured admob size fills the placement: the state stays ready and only a fill event
        // is logged.
        assertTrue(trackerLog(), trackerLog().contains("event=fill") && !trackerLog().contains("no_fill"));

        builder.setConfig(new RequestConfig(Collections.emptyMap(), Collections.emptyMap()));
        builder.build().run();

        // Without BANNER_SIZES the same builder reports NO_FILL. Because the log accumulates, its
        // first line is still the earlier banner_tracking entry.
        assertEquals(OfferCheckState.NO_FILL, AdStateHolder.getState());
        String log = trackerLog();
        assertTrue(log, log.startsWith("banner_tracking "));
        assertTrue(log, log.contains("event=no_fill") && log.contains("ad_format=banner") && log.contains("variant=0"));
    }

    @Test
    public void processorUsesLastMatchingSizeAndBuilderShowsBannerInContainer() throws Exception {
        SdkManager.start("app1", activity).initialize();
        // Two entries match "AdMob" when case is ignored: 300x250 and, later, 320x50. The layout
        // size asserted below shows that the last match wins.
        List<AdEntry> sizes = new Gson().fromJson("[{name:'admob',value:{width:300,height:250}},"
                + "{name:'ADMOB',value:{width:320,height:50}},{name:'other',value:{width:728,height:90}}]",
                new TypeToken<List<AdEntry>>() {}.getType());
        BannerAdRequest request = new BannerAdRequest("AdMob", "app1", Collections.singletonMap("k", "v"));
        FrameLayout container = new FrameLayout(activity);
        request.getAdBuilder().setListener(new BannerListener() {
            @Override
            public void onLoaded(BannerBuilder builder) {
                builder.setContainer(container).show(activity);
            }

            @Override
            public void onError(BannerBuilder builder, String cause) {
                fail(cause);
            }
        });

        // call returns the same request object once a size has been applied and the listener has
        // shown the banner.
        AdRequest filled = new BannerAdsProcessor.Builder(Arrays.asList(request), sizes).build()
                .createProcessor(new AdEventBuilder()).call();

        assertSame(request, filled);
        assertEquals("v", request.getRawStringExtras().get("k"));
        float dp = activity.getResources().getDisplayMetrics().density;
        assertEquals(1, container.getChildCount());
        // Sizes are in dp. On a screen with density 1.5, for example, the expected width is
        // round(320 × 1.5) = 480 pixels.
        assertEquals(Math.round(320 * dp), container.getChildAt(0).getLayoutParams().width);
        assertEquals(Math.round(50 * dp), container.getChildAt(0).getLayoutParams().height);
        assertTrue(trackerLog().contains("event=fill"));
    }

    @Test
    public void offerWallRequestAnswersErrorBeforeStartAndIntentAfter() {
        // Holds whichever of the callback's two overloads is called last, so the asserts can cast
        // it to the expected type.
        Object[] answer = new Object[1];
        agg callback = new agg() {
            @Override
            public void a(Intent intent) {
                answer[0] = intent;
            }

            @Override
            public void a(agh error) {
                answer[0] = error;
            }
        };

        agf.a(callback).a(activity);
        // Before SdkManager.start the callback receives an agh error with this message.
        assertEquals("The SDK was not started", ((agh) answer[0]).getMessage());

        SdkManager.start("app1", activity).setUserId("uid1").initialize();
        agf.a(callback).a(activity);
        // After start with a user id, the same request yields an intent for
        // FyberOfferWallActivity.
        assertEquals(FyberOfferWallActivity.class.getName(), ((Intent) answer[0]).getComponent().getClassName());
    }
}
