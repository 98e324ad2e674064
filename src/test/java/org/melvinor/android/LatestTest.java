package org.melvinor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.ui.AllLatestActivity;
import org.melvinor.android.ui.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LatestTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @After
    public void tearDown() {
        // Clears the app-wide database so cached rows from this test do not reach the next one.
        AppRunner.resetDatabase();
    }

    /** Opens a "see all" of the home page; checks AllLatestActivity's type, title and first row. */
    private static Activity seeAll(Activity main, int button, String type, String title, String first) {
        SignedIn.click(main, button);
        Activity latest = AppRunner.next(main);
        assertTrue(latest instanceof AllLatestActivity);
        assertEquals(type, latest.getIntent().getStringExtra("type"));
        // Waits for five rows before reading row 0, since the list fills from a server answer.
        assertEquals(first, SignedIn.text(SignedIn.rows(latest, R.id.list_view, 5), 0, R.id.item_title));
        assertTrue(AppRunner.texts(latest).contains(title));
        return latest;
    }

    /** the home page's "see all" links open the latest videos and audios; a refresh reloads them in place. */
    @Test
    public void seeAllLatest() throws Exception {
        SignedIn.member();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the home page's strip has loaded before tapping its "see all".
        SignedIn.rows(main, R.id.new_videos_recyclerView, 5);

        Activity videos = seeAll(main, R.id.see_all, "video", "Latest Videos", "A Word for the Week");
        SignedIn.refresh(videos);
        RecyclerView rows = SignedIn.rows(videos, R.id.list_view, 5);
        // After the refresh the list still holds five rows and its last one, at index 4, is "Grace
        // for Today", so page 1 was reloaded rather than appended.
        assertEquals("Grace for Today", SignedIn.text(rows, 4, R.id.item_title));

        seeAll(main, R.id.see_all2, "audio", "Latest Audios", "The Year of Harvest");
    }
}
