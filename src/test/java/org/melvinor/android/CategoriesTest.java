package org.melvinor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.model.category.Category;
import org.melvinor.android.model.product.DataResult;
import org.melvinor.android.model.product.Product;
import org.melvinor.android.ui.AllVideoActivity;
import org.melvinor.android.ui.LoginActivity;
import org.melvinor.android.ui.MainActivity;
import org.melvinor.android.ui.adapter.NewMessagesAdapter;
import org.melvinor.android.ui.adapter.ProductsAdapter;
import org.melvinor.android.ui.adapter.VideosAdapter;
import org.melvinor.android.ui.fragment.AudiosFragment;
import org.melvinor.android.ui.fragment.VidoesFragment;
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
        // Resets the app-wide database so the next test does not see this one's stored rows.
        AppRunner.resetDatabase();
    }

    /** Shows a bottom-bar page and returns its category list once it holds n rows. */
    private static RecyclerView page(FragmentActivity main, int item, int n) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        // Idling runs the pending fragment transaction; without it findFragmentById could still
        // return the previous page or null.
        shadowOf(Looper.getMainLooper()).idle();
        return SignedIn.rows((RecyclerView) main.getSupportFragmentManager().findFragmentById(R.id.page_container)
                .getView().findViewById(R.id.list_view), n);
    }

    /** The first message in the strip of a category's row, once the strip holds n messages. */
    private static String strip(RecyclerView rows, int i, int n) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // wait for the rows before calling this.
        RecyclerView strip = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.new_videos_recyclerView);
        return SignedIn.text(SignedIn.rows(strip, n), 0, R.id.item_title);
    }

    /** Taps "see all" on a category row and returns the intent it started. */
    private static Intent seeAll(Activity main, RecyclerView rows, int i) {
        rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.see_all).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each tap is read once
        // and a later call sees only newer starts.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AllVideoActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** videos and audios pages list categories with their strip and "see all"; the series page has a tab per audio category. */
    @Test
    public void categoryPages() {
        SignedIn.member();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView videos = page(main, R.id.page_videos, 3);
        assertEquals("Holiness Series", SignedIn.text(videos, 0, R.id.cat_title));
        assertEquals("Holiness: Clean Hands", strip(videos, 0, 2));
        // Waits for the three rows again before tapping, so the holder at position 0 is there to
        // click.
        Intent holiness = seeAll(main, SignedIn.rows(videos, 3), 0);
        // The extras carry the category key, the title to show and the message type on to
        // AllVideoActivity.
        assertEquals(Constants.Holiness_Series, holiness.getStringExtra("category"));
        assertEquals("Holiness Series", holiness.getStringExtra("title"));
        assertEquals("video", holiness.getStringExtra("type"));

        RecyclerView audios = page(main, R.id.page_audios, 4);
        assertEquals("Sunday Service", SignedIn.text(audios, 0, R.id.cat_title));
        assertEquals("The Year of Harvest", strip(audios, 0, 2));
        Intent sunday = seeAll(main, SignedIn.rows(audios, 4), 0);
        assertEquals(Constants.Sunday_Service, sunday.getStringExtra("category"));
        assertEquals("audio", sunday.getStringExtra("type"));
        // Builds the list with the captured intent, so it loads exactly the category and type that
        // "see all" passed.
        Activity all = Robolectric.buildActivity(AllVideoActivity.class, sunday).setup().get();
        assertEquals("Walking in Faith", SignedIn.text(SignedIn.rows(all, R.id.list_view, 2), 1, R.id.item_title));
        // The category name must appear on the screen, where it comes from the intent's title
        // extra.
        assertTrue(AppRunner.texts(all).contains("Sunday Service"));

        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.page_series);
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The series page gets its tabs from a server answer, so the test waits for all four tabs
        // and the list inside the tab.
        AppRunner.waitUntil(() -> tabs.getTabCount() == 4 && main.findViewById(R.id.recyclerView) != null);
        assertEquals("Sunday Service", tabs.getTabAt(0).getText().toString());
        assertEquals("Saturdays Workers Meeting", tabs.getTabAt(3).getText().toString());
        RecyclerView store = SignedIn.rows((RecyclerView) main.findViewById(R.id.recyclerView), 2);
        assertEquals("Walking in Faith", SignedIn.text(store, 1, R.id.message_title));
    }

    /** Rule: an answer of categories replaces a page's list, and an audio answer without data leaves it as it is. */
    @Test
    public void pagesTakeEachAnswerWhole() {
        SignedIn.member();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gson parses leniently here, so the single quotes and unquoted names are accepted; the
        // answer holds one category.
        DataResult<Category> one = new Gson().fromJson("{status:'success',data:{data:[{name:'Marriage Series',appId:'c1'}]}}",
                new TypeToken<DataResult<Category>>() {}.getType());
        RecyclerView videos = page(main, R.id.page_videos, 3);
        VidoesFragment videoPage = (VidoesFragment) main.getSupportFragmentManager().findFragmentById(R.id.page_container);
        videoPage.showVideoCategory(one);
        videoPage.showVideoCategory(one);
        // Shown twice, the one-item answer leaves one row: 3 rows become 1 after the first call
        // and stay 1 after the second, so answers replace the list rather than append to it.
        assertEquals(1, videos.getAdapter().getItemCount());

        RecyclerView audios = page(main, R.id.page_audios, 4);
        ((AudiosFragment) main.getSupportFragmentManager().findFragmentById(R.id.page_container))
                .showAudioCategory(new DataResult<>());
        // An answer without data keeps the four rows the page already showed.
        assertEquals(4, audios.getAdapter().getItemCount());
    }

    /**
     * Rule: a recycled row shows only its own item: a category without messages or a name keeps no strip or "see all"
     * of the last one; a message card or a product row without a thumbnail keeps no image of the last one.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void recycledRowsShowOnlyTheirOwnItem() {
        // LoginActivity only provides a context for inflating rows and for reading started
        // intents; no server answer is needed.
        Activity context = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(context);
        List<Category> categories = new Gson().fromJson("[{name:'Holiness Series',appId:'c1',messages:[{id:'m1',"
                + "title:'Clean Hands',content_type:'video'}]},{name:'Marriage Series',appId:'c2',messages:[]},{appId:'c3'}]",
                new TypeToken<List<Category>>() {}.getType());
        VideosAdapter rows = new VideosAdapter(context, categories, "video");
        // One holder is reused for every position below, which is what a recycled row in a
        // RecyclerView goes through.
        VideosAdapter.ListItemViewHolder row = rows.createViewHolder(parent, 0);
        RecyclerView strip = row.itemView.findViewById(R.id.new_videos_recyclerView);
        rows.bindViewHolder(row, 0);
        // Row 0 has one message, so binding it sets up the strip's adapter.
        assertNotNull(strip.getAdapter());
        for (int i = 1; i < 3; i++) {
            rows.bindViewHolder(row, i);
            // Row 1 has an empty message list and row 2 has neither name nor messages; each bind
            // must clear the adapter left by row 0.
            assertNull(strip.getAdapter());
            row.itemView.findViewById(R.id.see_all).performClick();
            // "See all" on those rows must start nothing, not the screen of the category bound
            // before.
            assertNull(shadowOf(context).getNextStartedActivity());
        }

        List<Product> products = new Gson().fromJson("[{id:'p1',title:'Worship DVD',price:'900.00'}]",
                new TypeToken<List<Product>>() {}.getType());
        // Neither the message nor the product in these lists has a thumbnail field.
        for (RecyclerView.Adapter cards : Arrays.asList(new NewMessagesAdapter(context, categories.get(0).getMessages()),
                new ProductsAdapter(context, products))) {
            RecyclerView.ViewHolder card = cards.createViewHolder(parent, 0);
            ImageView image = card.itemView.findViewById(R.id.item_image);
            Drawable last = new ColorDrawable(Color.RED);
            image.setImageDrawable(last);
            cards.bindViewHolder(card, 0);
            // The red drawable stands for the image of a previous item; after binding an item
            // without a thumbnail it must be gone.
            assertNotSame(last, image.getDrawable());
        }
    }
}
