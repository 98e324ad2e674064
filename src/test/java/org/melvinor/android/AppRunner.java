package org.melvinor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.melvinor.android.data.AppDatabase;
import org.melvinor.stub.ChurchApiServer;
import org.robolectric.Robolectric;

/**
 * Shared by the tests and the start command: the API stand-in, waiting for the app's own threads,
 * following the activities it starts, and reading what a screen shows.
 */
public final class AppRunner {
    /**
     * One server per JVM, shared by every test class. Nothing here stops it.
     */
    private static ChurchApiServer server;

    private AppRunner() {
    }

    /** Starts the API stand-in once per JVM on a free loopback port and points the app at it. */
    public static synchronized String startServer() {
        // Port 0 takes any free port. Later calls reuse the running server but still reset the
        // property, which a test may have pointed elsewhere.
        if (server == null) {
            server = ChurchApiServer.start(0);
        }
        System.setProperty("api.base.url", server.baseUrl());
        return server.baseUrl();
    }

    /** Forgets the app-wide database of the previous test's application. */
    public static void resetDatabase() {
        AppDatabase.destroyInstance();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is checked after the condition, so a condition that first holds on the last
        // pass still succeeds.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs the callbacks posted to the main thread, so results handed over by
            // background threads are applied before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Gives background threads time to progress between polls instead of spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Lets background requests finish and their results reach the screen. */
    public static void settle() {
        // There is nothing specific to wait for, so this keeps idling the main looper until 700 ms
        // of wall-clock time have passed.
        long end = System.currentTimeMillis() + 700;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Launches the activity that {@code from} started last, or returns null when it started none. */
    public static Activity next(Activity from) {
        // getNextStartedActivity consumes the intent, so each started activity is launched once. A
        // second call returns the following one, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            // Expects an explicit intent that names an activity class.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // Passing the intent keeps its extras readable through getIntent in the new activity.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the chain of started activities to the one on top. */
    public static Activity top(Activity from) {
        Activity current = from;
        // Each launched activity may start another during setup. The loop stops at the first one
        // that starts none, and the ones passed stay created.
        for (Activity n = next(current); n != null; n = next(current)) {
            current = n;
        }
        return current;
    }

    /** The visible texts of a screen, with "[hint]" for empty fields. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Non-empty text wins over the hint. Hints are listed only for empty EditTexts, not
            // for plain TextViews.
            if (text.getText().length() > 0) {
                out.add(text.getText().toString());
            } else if (text instanceof EditText && text.getHint() != null) {
                out.add("[" + text.getHint() + "]");
            }
        }
        // Depth-first, so parents come before children and siblings keep their layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into a PNG file (needs native graphics). */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Needs a laid-out decor view, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
