/*
 * Robolectric tests of the main screen for a logged-in user. A server is started once for the
 * class. Before each test the user is logged in and MainActivity is launched from the launcher
 * intent. The test then waits until the navigation list, the slider and the two latest-item lists
 * hold their items, and the database is reset after each test. The tests click the toolbar, tiles,
 * bottom bar and options menu. They check the texts on screen, the shown page or fragment, or the
 * next activity the screen started, read through the activity's Robolectric shadow.
 */
package org.melvinor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.App;
import org.melvinor.android.AppRunner;
import org.melvinor.android.Constants;
import org.melvinor.android.R;
import org.melvinor.android.data.AppDatabase;
import org.melvinor.android.model.product.OrderItem;
import org.melvinor.android.ui.fragment.AudioFragment;
import org.melvinor.android.ui.fragment.AudiosFragment;
import org.melvinor.android.ui.fragment.VidoesFragment;
import org.melvinor.android.utils.PrefManager;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Replaced before every test by openHome. Started intents are read from this instance's
     * shadow.
     */
    private MainActivity main;

    @BeforeClass
    public static void server() {
        // Runs once before any test of the class, so every test shares what it starts.
        AppRunner.startServer();
    }

    /** A logged-in user's main screen with the home page loaded from the stand-in. */
    @Before
    public void openHome() {
        LoginTest.logIn();
        main = (MainActivity) StartTest.launch();
        // Blocks until the lists hold 3, 3, 5 and 5 items, so tests see loaded content rather than
        // empty adapters.
        AppRunner.waitUntil(() -> count(main, R.id.nav_list) == 3 && count(main, R.id.view_pager) == 3
                && count(main, R.id.new_videos_recyclerView) == 5 && count(main, R.id.new_msg_recyclerView) == 5);
    }

    @After
    public void tearDown() {
        // Resets the database so rows a test writes, such as the cart item in the logout test, do
        // not reach the next test.
        AppRunner.resetDatabase();
    }

    /**
     * The view must be a RecyclerView with an adapter, or this throws. It is package-visible and
     * static so OfflineCopyTest can reuse it on other activities.
     */
    static int count(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private Intent started() {
        // Each call takes the next queued intent and removes it, so one click's intent is read
        // once. It gives null when nothing was started, and the caller's getComponent then throws.
        return shadowOf(main).getNextStartedActivity();
    }

    /** sliders, four tiles, latest videos and audios on the home page; the menus in the drawer. */
    @Test
    public void homePageShowsSlidersTilesLatestAndMenus() {
        List<String> texts = AppRunner.texts(main);
        assertTrue(texts.containsAll(Arrays.asList("Welcome Home", "Pastor's Corner", "Upcoming Events",
                "Tithe's & Donations", "Shop Online", "Latest videos", "A Word for the Week",
                "Latest audios", "The Year of Harvest")));
        assertEquals(4, count(main, R.id.event_list));
        // Before the drawer opens, its menu entries must not be among the collected texts. This is
        // what makes the later check after opening meaningful.
        assertFalse(texts.contains("Sermons"));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Clicks every ImageButton child instead of looking one up by id. The test expects one of
        // them to open the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Steps at most 100 frames of 16 ms, about 1.6 s of simulated time, and stops early once
        // the drawer reports open. If it never opens, the assertion below fails.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll(); // Robolectric draws no frames, so the slide is stepped here
        }
        assertTrue(AppRunner.texts(main).containsAll(Arrays.asList("Sermons", "Series")));
    }

    /** each tile opens its screen; Pastor's corner opens its category's messages. */
    @Test
    public void tilesOpenTheirScreens() {
        RecyclerView tiles = main.findViewById(R.id.event_list);
        Class<?>[] screens = {AllVideoActivity.class, EventsActivity.class, PayActivity.class, ProductsActivity.class};
        // screens[i] must match tile i. Only the first tile's intent is checked for a "category"
        // extra.
        for (int i = 0; i < 4; i++) {
            // This is null, and the test throws, if that tile has not been laid out.
            tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent intent = started();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i == 0) assertEquals(Constants.Pastors_Corner, intent.getStringExtra("category"));
        }
    }

    /** the bottom bar swaps the home page for the videos, audios and series pages and back. */
    @Test
    public void bottomBarShowsOtherPages() {
        BottomNavigationView bar = main.findViewById(R.id.navigation);
        int[] items = {R.id.page_videos, R.id.page_audios, R.id.page_series};
        // The series item is expected to show AudioFragment, not AudiosFragment.
        Class<?>[] pages = {VidoesFragment.class, AudiosFragment.class, AudioFragment.class};
        for (int i = 0; i < 3; i++) {
            bar.setSelectedItemId(items[i]);
            // Running the main looper lets the fragment transaction commit before findFragmentById
            // reads the container.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], main.getSupportFragmentManager().findFragmentById(R.id.page_container).getClass());
            assertEquals(View.GONE, main.findViewById(R.id.home_page).getVisibility());
            assertTrue(main.findViewById(R.id.page_container).isShown());
        }
        // No looper idle here: the home page is expected to show again at once.
        bar.setSelectedItemId(R.id.page_home);
        assertTrue(main.findViewById(R.id.home_page).isShown());
        assertFalse(main.findViewById(R.id.page_container).isShown());
    }

    /** the options menu opens account, settings, orders, card and bank payment. */
    @Test
    public void optionsMenuOpensScreens() {
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        int[] items = {R.id.action_account, R.id.action_settings, R.id.action_orders, R.id.action_pay_card,
                R.id.action_pay_bank};
        Class<?>[] screens = {AccountActivity.class, SettingsActivity.class, OrderActivity.class,
                PayCardActivity.class, PayBankActivity.class};
        // items and screens must stay the same length and order. performIdentifierAction returns
        // true only when the menu handled the item.
        for (int i = 0; i < items.length; i++) {
            assertTrue(menu.performIdentifierAction(items[i], 0));
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        // Opening these screens leaves MainActivity running, unlike logout.
        assertFalse(main.isFinishing());
    }

    /** log out empties the cart and cached messages, clears the login flag and returns to login. */
    @Test
    public void logOutClearsSessionAndReturnsToLogin() {
        AppDatabase db = AppDatabase.getAppDatabase(App.appInstance());
        // Adds a cart row and confirms cached audio messages exist beforehand, so the empty checks
        // after logout show that logout deleted them.
        db.orderItemDao().insertAll(new OrderItem("prd-1", 1, "Daily Devotional 2027", "", 2500));
        assertFalse(db.messageDao().getAll("audio").isEmpty());
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.performIdentifierAction(R.id.action_logout, 0));
        assertFalse(new PrefManager(main).isLogin());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // The database is fetched again after logout, so the checks read from the instance
        // getAppDatabase gives now, not the handle taken earlier.
        db = AppDatabase.getAppDatabase(App.appInstance());
        assertEquals(0, db.orderItemDao().countItems());
        assertTrue(db.messageDao().getAll("audio").isEmpty());
    }
}
