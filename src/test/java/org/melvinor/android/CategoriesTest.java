package org.melvinor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.ui.AllVideoActivity;
import org.melvinor.android.ui.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.resetDatabase();
    }

    /** Shows a bottom-bar page and returns its category list once it holds n rows. */
    private static RecyclerView page(FragmentActivity main, int item, int n) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        return SignedIn.rows((RecyclerView) main.getSupportFragmentManager().findFragmentById(R.id.page_container)
                .getView().findViewById(R.id.list_view), n);
    }

    /** The first message in the strip of a category's row, once the strip holds n messages. */
    private static String strip(RecyclerView rows, int i, int n) {
        RecyclerView strip = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.new_videos_recyclerView);
        return SignedIn.text(SignedIn.rows(strip, n), 0, R.id.item_title);
    }

    /** Taps "see all" on a category row and returns the intent it started. */
    private static Intent seeAll(Activity main, RecyclerView rows, int i) {
        rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.see_all).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AllVideoActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Job 8: videos and audios pages list categories with their strip and "see all"; the series page has a tab per audio category. */
    @Test
    public void categoryPages() {
        SignedIn.member();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView videos = page(main, R.id.page_videos, 3);
        assertEquals("Holiness Series", SignedIn.text(videos, 0, R.id.cat_title));
        assertEquals("Holiness: Clean Hands", strip(videos, 0, 2));
        Intent holiness = seeAll(main, SignedIn.rows(videos, 3), 0);
        assertEquals(Constants.Holiness_Series, holiness.getStringExtra("category"));
        assertEquals("Holiness Series", holiness.getStringExtra("title"));
        assertEquals("video", holiness.getStringExtra("type"));

        RecyclerView audios = page(main, R.id.page_audios, 4);
        assertEquals("Sunday Service", SignedIn.text(audios, 0, R.id.cat_title));
        assertEquals("The Year of Harvest", strip(audios, 0, 2));
        Intent sunday = seeAll(main, SignedIn.rows(audios, 4), 0);
        assertEquals(Constants.Sunday_Service, sunday.getStringExtra("category"));
        assertEquals("audio", sunday.getStringExtra("type"));
        Activity all = Robolectric.buildActivity(AllVideoActivity.class, sunday).setup().get();
        assertEquals("Walking in Faith", SignedIn.text(SignedIn.rows(all, R.id.list_view, 2), 1, R.id.item_title));
        assertTrue(AppRunner.texts(all).contains("Sunday Service"));

        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.page_series);
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.tabs);
        AppRunner.waitUntil(() -> tabs.getTabCount() == 4 && main.findViewById(R.id.recyclerView) != null);
        assertEquals("Sunday Service", tabs.getTabAt(0).getText().toString());
        assertEquals("Saturdays Workers Meeting", tabs.getTabAt(3).getText().toString());
        RecyclerView store = SignedIn.rows((RecyclerView) main.findViewById(R.id.recyclerView), 2);
        assertEquals("Walking in Faith", SignedIn.text(store, 1, R.id.message_title));
    }
}
