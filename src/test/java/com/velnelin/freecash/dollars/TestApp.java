/*
 * Shared helpers for the Robolectric screen tests. They sign in against the local BackendServer,
 * seed or read the Database by path as JSON, and launch activities. Listeners and clicks post work
 * to the main looper, so most helpers run idle() before returning so that results are visible.
 * started, tapRow and text read back what a screen did or shows.
 */
package com.velnelin.freecash.dollars;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.velnelin.freecash.dollars.ui.MainAppActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.BackendServer;
import unnamed.Database;
import unnamed.DbError;
import unnamed.Snapshot;
import unnamed.ValueListener;

/** For the screen tests: the backend replacement, a signed-in user, data in the database stand-in. */
public final class TestApp {

    /**
     * Starts the server first because sign-in needs it. getResult reads the task's outcome
     * directly, so the task must already be complete.
     */
    public static String signIn() throws IOException {
        BackendServer.start();
        return FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "secret")
                .getResult().getUser().getUid();
    }

    public static void put(String path, String json) {
        // Parses the JSON text with Gson and stores the resulting tree at the path.
        Database.getInstance().getReference(path).setValue(JsonParser.parseString(json));
    }

    public static JsonElement get(String path) {
        // A one-element array lets the anonymous listener pass its result back to this method.
        JsonElement[] value = new JsonElement[1];
        Database.getInstance().getReference(path).addValueListener(new ValueListener() {
            @Override
            public void onDataChange(Snapshot snapshot) {
                value[0] = snapshot.getValue(JsonElement.class);
            }

            @Override
            public void onCancelled(DbError error) {
            }
        });
        // The listener is delivered through the main looper, so idling lets onDataChange fill the
        // slot. If it never fires, null is returned.
        idle();
        return value[0];
    }

    public static SharedPreferences prefs() {
        // The same default preferences file that PrefUtils uses in the app.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    public static <T extends MainAppActivity> T launch(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Polls up to 500 times, 10 ms apart, idling the looper each time. That gives background
     * threads about 5 s of real time before the assertion fails.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            Thread.sleep(10);
            idle();
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /** The class names of the activities started from an activity since the last call. */
    public static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        // Drains the queue of started intents. Each intent goes to the front of the list, so the
        // result reverses the drain order.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // An explicit intent gives its target class name; an implicit one, with no component,
            // gives its action.
            names.add(0, i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    /**
     * row indexes the laid-out children from the top, not adapter positions.
     */
    public static void tapRow(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        // The vertical centre of the row in the list's coordinates; x is fixed at 1.
        float y = child.getTop() + child.getHeight() / 2f;
        // A down at time 0 and an up at time 10 on the same point form a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, y, 0));
        idle();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        // Searches from the decor view, so views anywhere in the window are found.
        return text(activity.getWindow().getDecorView(), id);
    }
}
