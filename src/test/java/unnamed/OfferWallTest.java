/*
 * Exercises the offer-wall SDK singletons under Robolectric. OfferWallManager fans out to the
 * individual SDKs, RefreshScheduler times refreshes and availability polls on the main looper, and
 * VideolabBridge and OfferWallLoader start screens. setUp clears each singleton's instance field
 * and installs proxy listeners. Every listener and logger call becomes one string in calls, so
 * tests assert exact callback sequences. Loader dependencies are swapped by reflection for stubs
 * driven by the offers and survey fields.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.offertoro.sdk.ui.activity.OfferToroWallActivity;
import com.offertoro.sdk.ui.activity.surveys.NotificationActivity;
import com.offertoro.sdk.ui.activity.surveys.QuestionsActivity;
import com.offertoro.sdk.ui.activity.surveys.SurveyWallActivity;
import com.offertoro.sdk.videolab.VideolabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private SurveyResponse offers;
    private SurveyLoader.SurveyPayload survey;

    @Before
    public void setUp() throws Exception {
        // Every singleton is nulled so state from an earlier test cannot leak in; getInstance then
        // builds fresh ones.
        for (Class<?> c : asList(OfferWallManager.class, OfferWallLoader.class, RefreshScheduler.class, VideolabBridge.class,
                OfferWallSdk.class, RewardedVideoSdk.class, NonIncentWallSdk.class, SurveysSdk.class, VideolabSdk.class))
            set(c, null, "instance", null);
        OfferWallManager manager = OfferWallManager.getInstance();
        manager.setOfferWallListener(recorder(OfferWallListener.class, "offerWall."));
        manager.setRewardedVideoListener(recorder(RewardedVideoListener.class, "rewardedVideo."));
        manager.setNonIncentWallListener(recorder(NonIncentWallListener.class, "nonIncentWall."));
        manager.setSurveysListener(recorder(SurveysListener.class, "surveys."));
        manager.setSessionLogger(recorder(LogSink.class, "session."));
        activity = newActivity(Activity.class);
    }

    /**
     * Each call is logged as prefix, method name and, when there are arguments, their
     * Arrays.toString form, for example "session.logInt[7]". The proxy returns null.
     */
    private <T> T recorder(Class<T> type, String prefix) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.add(prefix + m.getName() + (a == null ? "" : Arrays.toString(a)));
            return null;
        }));
    }

    /**
     * Reflection reaches private fields; target is null for static fields.
     */
    private static void set(Class<?> c, Object target, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    private static <T extends Activity> T newActivity(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void initializeOpensSessionsAndSchedulesRefreshes() {
        OfferWallSdk.getInstance().init("app", "token", "user");
        RewardedVideoSdk.getInstance().init("app", "token", "user");
        SurveysSdk.getInstance().init("app", "token", "user");

        OfferWallManager.getInstance().initialize(activity);
        // These two reports arrive during initialize itself, before the looper runs, because
        // neither the NonIncent SDK nor Videolab was initialized.
        assertEquals(asList("nonIncentWall.onInitFail[NonIncent OfferWall SDK not initialized]",
                "session.logIntMessage[0, Videolab SDK not initialized]"), calls);
        calls.clear();
        idle();
        // Success callbacks are posted and appear only once the main looper runs.
        assertEquals(asList("offerWall.onInitSuccess", "rewardedVideo.onInitSuccess",
                "rewardedVideo.onAvailabilityChanged[false]", "surveys.onInitSuccess"), calls);
        calls.clear();
        // After three minutes the scheduled refreshes fire. A set is compared because the test
        // does not fix their relative order.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(new HashSet<>(asList("offerWall.onCredited[0.0, 0.0]", "surveys.onCredited[0.0, 0.0]",
                "rewardedVideo.onAvailabilityChanged[false]")), new HashSet<>(calls));
    }

    @Test
    public void openOfferWallStartsWallScreenOnceInitialized() {
        OfferWallManager.getInstance().openOfferWall(activity);
        // Nothing starts while the offer-wall SDK is uninitialized.
        assertNull(next(activity));

        OfferWallSdk.getInstance().init("app", "token", "user");
        OfferWallManager.getInstance().openOfferWall(activity);
        Intent wall = next(activity);
        assertEquals(OfferToroWallActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals(AdType.OFFER_WALL, wall.getSerializableExtra("adType"));
        assertEquals(asList("offerWall.onOpened"), calls);
    }

    @Test
    public void repeatedRefreshReplacesPendingOne() {
        for (AdType type : asList(AdType.OFFER_WALL, AdType.OFFER_WALL, AdType.SURVEYS, AdType.SURVEYS))
            RefreshScheduler.getInstance().scheduleRefresh(type);
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(3));
        // Two requests per type still yield one callback each, so a new refresh replaces the
        // pending one rather than adding another.
        assertEquals(asList("offerWall.onCredited[0.0, 0.0]", "surveys.onCredited[0.0, 0.0]"), calls);
    }

    @Test
    public void availabilityPollIntervalFollowsOfferCount() {
        // Each pair is an offer count and the poll interval in minutes: 40→60, 20→40, 10→20, 5→10,
        // 4→10. Nothing fires one second before the interval and exactly one call fires at it.
        for (int[] rule : new int[][]{{40, 60}, {20, 40}, {10, 20}, {5, 10}, {4, 10}}) {
            RefreshScheduler.getInstance().scheduleAvailabilityCheck(rule[0]);
            shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(rule[1]).minusSeconds(1));
            assertEquals(asList(), calls);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(asList("rewardedVideo.onAvailabilityChanged[false]"), calls);
            calls.clear();
        }
    }

    @Test
    public void videolabLaunchOpensScreenAndBridgesCallbacksToMainLooper() throws Exception {
        VideolabBridge bridge = VideolabBridge.getInstance();
        bridge.launch(activity);
        Thread worker = new Thread(() -> bridge.logInt(7));
        worker.start();
        worker.join();
        // The worker's call is posted to the main looper, so nothing is recorded until idle runs
        // it.
        assertEquals(asList(), calls);
        idle();
        // The earlier launch without Videolab init logs code 13 ahead of the worker's logInt,
        // since both wait on the looper in posting order.
        assertEquals(asList("session.logIntMessage[13, Videolab SDK not initialized]", "session.logInt[7]"), calls);

        VideolabSdk.getInstance().init("vapp", "vkey", "user");
        bridge.launch(activity);
        Intent video = next(activity);
        assertEquals(VideolabActivity.class.getName(), video.getComponent().getClassName());
        // Once Videolab is initialized, launch passes its app id, key and user as intent extras.
        assertEquals(asList("vapp", "vkey", "user"), asList(video.getStringExtra("APPID"),
                video.getStringExtra("SECRETKEY"), video.getStringExtra("PUBUID")));
    }

    @Test
    public void surveyLoadOpensQuestionsOrLinkAndTellsWallOfErrors() throws Exception {
        OfferWallLoader loader = OfferWallLoader.getInstance();
        loader.loadSurvey(activity, "q");
        idle();
        // With the default loader, nothing is started on a plain activity.
        assertNull(next(activity));

        SurveyWallActivity wall = newActivity(SurveyWallActivity.class);
        set(OfferWallLoader.class, loader, "surveyLoader", new SurveyLoader() {
            @Override
            public void load(SurveyLoadCallback callback, String query) {
                if (survey == null) callback.onError(new SdkException("down"));
                else callback.onSuccess(survey);
            }
        });
        survey = new SurveyLoader.SurveyPayload(new ArrayList<>(asList("Q1")), "http://example.com/s");
        // A payload with questions opens QuestionsActivity carrying the query.
        loader.loadSurvey(wall, "q");
        Intent questions = next(wall);
        assertEquals(QuestionsActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals("q", questions.getStringExtra("query"));

        survey = new SurveyLoader.SurveyPayload(null, "http://example.com/s");
        loader.loadSurvey(wall, "q");
        // With no questions, the payload's link is opened as intent data.
        assertEquals("http://example.com/s", next(wall).getDataString());

        survey = null;
        loader.loadSurvey(wall, "q");
        TextView text = (TextView) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
        // A load error is shown as text in the first child of the wall's content view.
        assertEquals("down", text.getText().toString());
    }

    /**
     * Swaps the loader's private offerListLoader for a stub that answers from the offers field,
     * with an error "down" when it is null.
     */
    private void answerOffers() throws Exception {
        set(OfferWallLoader.class, OfferWallLoader.getInstance(), "offerListLoader", new OfferListLoader() {
            @Override
            public void load(String token, String query, OfferListCallback callback) {
                if (offers == null) callback.onError(new SdkException("down"));
                else callback.onSuccess(offers);
            }
        });
    }

    @Test
    public void offerListShowsProgressThenScreensByPrecedence() throws Exception {
        OfferWallLoader loader = OfferWallLoader.getInstance();
        loader.loadOffers(activity, "q");
        loader.reportAction(AdType.SURVEYS, "q", "path", "anchor");
        // A progress dialog is showing as soon as loading starts and is dismissed once the looper
        // runs.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        idle();
        assertFalse(progress.isShowing());
        assertNull(next(activity));

        answerOffers();
        ArrayList<String> one = new ArrayList<>(asList("Q1"));
        offers = new SurveyResponse(null, "note", one, "wall");
        loader.loadOffers(activity, "q");
        // A response with a note opens NotificationActivity ahead of the questions.
        assertEquals(NotificationActivity.class.getName(), next(activity).getComponent().getClassName());
        offers = new SurveyResponse(null, null, one, "wall");
        loader.loadOffers(activity, "q");
        // Without a note, questions open QuestionsActivity, and neither case notifies any
        // listener.
        assertEquals(QuestionsActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(asList(), calls);

        SurveyWallActivity wall = newActivity(SurveyWallActivity.class);
        offers = new SurveyResponse(null, null, new ArrayList<>(), "wall");
        loader.loadOffers(wall, "q");
        // With no questions on a SurveyWallActivity, the wall is reopened, surveys.onOpened is
        // reported and the calling wall finishes. The plain activity used earlier is not finished.
        assertEquals(SurveyWallActivity.class.getName(), next(wall).getComponent().getClassName());
        assertEquals(asList("surveys.onOpened"), calls);
        assertTrue(wall.isFinishing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void offerListRedirectOrErrorWithQueryFinishesScreen() throws Exception {
        answerOffers();
        offers = new SurveyResponse("http://example.com/r", null, new ArrayList<>(), null);
        OfferWallLoader.getInstance().loadOffers(activity, "");
        // A redirect URL as the first value is opened as intent data and the calling screen
        // finishes.
        assertEquals("http://example.com/r", next(activity).getDataString());
        assertTrue(activity.isFinishing());

        offers = null;
        Activity stays = newActivity(Activity.class);
        OfferWallLoader.getInstance().loadOffers(stays, "");
        // On an error, a screen loaded with an empty query stays open, while one loaded with "q"
        // finishes.
        assertFalse(stays.isFinishing());
        Activity closes = newActivity(Activity.class);
        OfferWallLoader.getInstance().loadOffers(closes, "q");
        assertTrue(closes.isFinishing());
    }
}
