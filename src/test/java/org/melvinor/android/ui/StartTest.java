/*
 * Robolectric tests of how MainActivity starts, with a server started once for the class and the
 * database reset after each test. launch builds MainActivity with the package's launcher intent.
 * The intent comes from the package manager, but the activity class is given directly, so the
 * intent only supplies extras and flags. MainScreenTest and OfflineCopyTest call launch too. One
 * test checks the redirect to login; the other checks that destroying the screen leaves no task on
 * the main looper.
 */
package org.melvinor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.AppRunner;
import org.melvinor.android.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.resetDatabase();
    }

    /** The app's launcher intent, as the home screen sends it. */
    static Activity launch() {
        // Resolved for the app's package name, so it carries the launcher action and category the
        // home screen would send.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.melvinor.android");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** a user who is not logged in is sent to LoginActivity. */
    @Test
    public void notLoggedInGoesToLogin() {
        Activity main = launch();
        // Without a login, setup alone finishes MainActivity and starts LoginActivity, with no
        // waiting.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Rule: the slider's auto-scroll ends with the main screen, leaving nothing on the main thread. */
    @Test
    public void sliderLoopEndsWithTheMainScreen() {
        LoginTest.logIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView slider = main.get().findViewById(R.id.view_pager);
        // Waiting for the slider's three items ensures its auto-scroll has begun before the
        // activity is torn down.
        AppRunner.waitUntil(() -> slider.getAdapter().getItemCount() == 3);
        main.pause().stop().destroy();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Ten seconds of simulated time runs every task due by then. A next scheduled time of zero
        // means nothing is left queued, so a repeating slide task still posted after destroy would
        // fail this.
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }
}
