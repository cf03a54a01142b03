/*
 * Runs the app by hand under Robolectric. It starts the local BackendServer and, if asked, loads a
 * JSON tree into the Database root. It then launches MainActivity and records it. If an email
 * property is set, it signs in and records whichever activity comes next. show settles the main
 * looper, prints each visible text and saves a PNG of the window; print walks the view tree
 * depth-first.
 */
package com.velnelin.freecash.dollars;

import static com.velnelin.freecash.dollars.TestApp.idleFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.velnelin.freecash.dollars.ui.MainAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

import unnamed.BackendServer;
import unnamed.Database;

/**
 * The start (README): runs the app from its launcher under Robolectric with the stand-ins, prints each
 * screen's texts and writes its screenshot to target/. Not part of the test run.
 * -Ddata=file.json loads a database tree; -Demail= and -Dpassword= are typed into the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException {
        System.out.println("Backend replacement: " + BackendServer.start());
        String data = System.getProperty("data");
        if (data != null) {
            try (FileReader reader = new FileReader(data)) {
                // The file's JSON is set at the root reference before any activity is built, so
                // the screens read the loaded data from their first frame.
                Database.getInstance().getReference().setValue(JsonParser.parseReader(reader));
            }
        }
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(screen, "start-1");
        // Without the password property, empty text is typed as the password.
        if (System.getProperty("email") != null) {
            ((EditText) screen.findViewById(R.id.sign_in_email)).setText(System.getProperty("email"));
            ((EditText) screen.findViewById(R.id.sign_in_password)).setText(System.getProperty("password", ""));
            screen.findViewById(R.id.sign_in).performClick();
            // Lets the work posted by sign-in run for 100 ms of looper time before the test checks
            // for a started activity.
            idleFor(100);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // If sign-in started no activity, the sign-in screen is recorded again, with any error
            // it now shows.
            show(next == null ? screen : Robolectric.buildActivity(MainAppActivity.class, next).setup().get(), "start-2");
        }
    }

    private static void show(Activity activity, String name) throws IOException {
        // Runs 3000 ms of queued main-looper work first, so loading and animations finish before
        // the capture.
        idleFor(3000);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        // The bitmap takes the decor view's laid-out size, which the w360dp-h640dp-xhdpi
        // qualifiers fix.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory; FileOutputStream throws if target/ does
        // not exist.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/" + name + ".png");
    }

    private static void print(View view) {
        // A hidden view and its whole subtree are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so a blank field still shows its placeholder.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                // Edit fields print in brackets to set them apart from labels. Newlines become
                // spaces, so each text stays on one line.
                System.out.println((view instanceof EditText ? "[" + shown + "]" : shown).toString().replace('\n', ' '));
            }
        }
        // The loop condition tests for a ViewGroup, so a leaf view runs no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
