package org.melvinor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.ui.AllVideoActivity;
import org.melvinor.android.ui.MainActivity;
import org.melvinor.android.ui.SingleMenuActivity;
import org.melvinor.stub.ChurchApiServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.resetDatabase();
    }

    /** a drawer row opens SingleMenuActivity with the menu's categories; a category opens its messages. */
    @Test
    public void drawerMenuToCategoryMessages() {
        SignedIn.member();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView drawer = SignedIn.rows(main, R.id.nav_list, 3);
        assertEquals("Series", SignedIn.text(drawer, 1, R.id.text));
        SignedIn.tap(drawer, 1);

        Activity menu = AppRunner.next(main);
        assertTrue(menu instanceof SingleMenuActivity);
        // The menu reaches SingleMenuActivity as a JSON string in the "menu" extra, so a substring
        // check is enough to identify it.
        assertTrue(menu.getIntent().getStringExtra("menu").contains("\"id\":\"menu-series\""));
        RecyclerView categories = SignedIn.rows(menu, R.id.list_view, 2);
        assertTrue(AppRunner.texts(menu).contains("Series"));
        assertEquals("Holiness Series", SignedIn.text(categories, 0, R.id.event_title));
        assertEquals("Marriage Series", SignedIn.text(categories, 1, R.id.event_title));
        // Tapping the first category must open its messages with the category key and the video
        // type as extras.
        SignedIn.tap(categories, 0);

        Activity messages = AppRunner.next(menu);
        assertTrue(messages instanceof AllVideoActivity);
        assertEquals(Constants.Holiness_Series, messages.getIntent().getStringExtra("category"));
        assertEquals("video", messages.getIntent().getStringExtra("type"));
        RecyclerView list = SignedIn.rows(messages, R.id.list_view, 2);
        assertTrue(AppRunner.texts(messages).contains("Holiness Series"));
        assertEquals("Holiness: Clean Hands", SignedIn.text(list, 0, R.id.item_title));
        assertEquals("Holiness: The Narrow Way", SignedIn.text(list, 1, R.id.item_title));
    }

    /** AllVideoActivity offers retry after a failed load, retry loads, and a refresh reloads page 1 in place. */
    @Test
    public void failedLoadOffersRetry() throws Exception {
        int port;
        // Opening and closing a socket on port 0 yields a port with nothing listening on it once
        // the socket is closed.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Points the app at that port, so the first load fails with a refused connection.
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/api/v1/");
        ChurchApiServer late = null;
        try {
            Intent sunday = new Intent(RuntimeEnvironment.getApplication(), AllVideoActivity.class)
                    .putExtra("category", Constants.Sunday_Service).putExtra("type", "audio").putExtra("title", "Sunday Service");
            Activity list = Robolectric.buildActivity(AllVideoActivity.class, sunday).setup().get();
            View retry = list.findViewById(R.id.retry);
            // Waits until the retry view is shown, which marks the failed load; the list must then
            // be empty.
            AppRunner.waitUntil(retry::isShown);
            assertEquals(0, ((RecyclerView) list.findViewById(R.id.list_view)).getAdapter().getItemCount());

            late = ChurchApiServer.start(port);
            SignedIn.click(list, R.id.retry);
            RecyclerView rows = SignedIn.rows(list, R.id.list_view, 2);
            // A successful retry hides the retry view again.
            assertFalse(retry.isShown());
            assertEquals("The Year of Harvest", SignedIn.text(rows, 0, R.id.item_title));

            SignedIn.refresh(list);
            // After the refresh the list holds the same two rows, so page 1 was reloaded in place.
            assertEquals("Walking in Faith", SignedIn.text(SignedIn.rows(list, R.id.list_view, 2), 1, R.id.item_title));
        } finally {
            if (late != null) {
                late.stop();
            }
            // startServer does not start a new server when the shared one exists; it sets
            // api.base.url back to it, which later tests depend on.
            AppRunner.startServer();
        }
    }
}
