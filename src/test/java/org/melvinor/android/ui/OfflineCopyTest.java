/*
 * Checks that the home page survives a restart with no network. The test runs its own server,
 * points the app at it through the api.base.url system property, and logs in. It launches
 * MainActivity and waits for the lists to load, then asserts the rows Room now holds. It then
 * stops the server, clears the active network and launches again, expecting the same menus, audios
 * and texts. tearDown restarts the shared server and resets the database for later tests.
 */
package org.melvinor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.App;
import org.melvinor.android.AppRunner;
import org.melvinor.android.R;
import org.melvinor.android.data.AppDatabase;
import org.melvinor.stub.ChurchApiServer;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineCopyTest {
    /**
     * Kept in a field so tearDown can stop it when the test fails before its deliberate stop. It
     * is nulled after that stop so tearDown does not stop it twice.
     */
    private ChurchApiServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
        AppRunner.startServer();
        AppRunner.resetDatabase();
    }

    /**
     * a load writes latest audios, sliders and menus to Room; the next start, with the
     * server stopped and the network off, shows them from there.
     */
    @Test
    public void nextStartShowsTheStoredCopy() {
        server = ChurchApiServer.start(0);
        // The app is expected to read its base url from this property, so it talks to this server,
        // not the shared one.
        System.setProperty("api.base.url", server.baseUrl());
        LoginTest.logIn();
        Activity first = StartTest.launch();
        AppRunner.waitUntil(() -> MainScreenTest.count(first, R.id.nav_list) == 3
                && MainScreenTest.count(first, R.id.view_pager) == 3
                && MainScreenTest.count(first, R.id.new_msg_recyclerView) == 5);
        AppDatabase db = AppDatabase.getAppDatabase(App.appInstance());
        assertEquals(5, db.messageDao().getAll("audio").size());
        assertEquals(3, db.sliderDao().countSliders());
        assertEquals(3, db.menuDao().getAll().size());

        server.stop();
        server = null;
        Context app = App.appInstance();
        // With a null active network, the connectivity manager reports the device as offline to
        // the app.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity next = StartTest.launch();
        // Menus are checked straight after launch, before settle, so they must come from storage
        // during setup. The audio list is checked only after the looper settles.
        assertEquals(3, MainScreenTest.count(next, R.id.nav_list));
        AppRunner.settle();
        assertEquals(5, MainScreenTest.count(next, R.id.new_msg_recyclerView));
        assertTrue(AppRunner.texts(next).containsAll(Arrays.asList("Welcome Home", "Latest audios",
                "The Year of Harvest", "Walking in Faith")));
    }
}
