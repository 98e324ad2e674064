/*
 * Calls AppRemoteDataStore against the test server and reads Room directly to see which answers it
 * writes into the local tables. The db and remote fields are set at the start of each test and are
 * used by the messageIds and cache helpers, so those helpers work only after that setup. tearDown
 * resets the database between tests.
 */
package org.melvinor.android.data;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.App;
import org.melvinor.android.AppRunner;
import org.melvinor.android.data.remote.AppRemoteDataStore;
import org.melvinor.android.model.Slider;
import org.melvinor.android.model.category.Menu;
import org.melvinor.android.model.content.Message;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRemoteDataStoreTest {
    /**
     * Parses the lenient single-quoted JSON used below into partly filled Message and Menu
     * entities.
     */
    private static final Gson GSON = new Gson();
    private AppDatabase db;
    private AppRemoteDataStore remote;

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.resetDatabase();
    }

    /**
     * Lists the ids of the cached messages of one content type, in the order the DAO returns them.
     */
    private List<String> messageIds(String type) {
        List<String> ids = new ArrayList<>();
        for (Message m : db.messageDao().getAll(type)) ids.add(m.getId());
        return ids;
    }

    private void cache(String id, String type) {
        // Stores a message with only id and content_type set; content_type is the value
        // getAll(type) filters on.
        db.messageDao().insert(GSON.fromJson("{id:'" + id + "',content_type:'" + type + "'}", Message.class));
    }

    /** Rule: latest pages below 10 are written to Room (audio replaces, video adds); page 10 and up are not. */
    @Test
    public void latestPagesBelowTenAreWritten() {
        db = AppDatabase.getAppDatabase(App.appInstance());
        remote = new AppRemoteDataStore();
        cache("cached-a", "audio");
        // Page 10 is never written, so the audio table still holds just the row cached before the
        // call.
        remote.getLatestAudio(5, 10).blockingLast();
        assertEquals(asList("cached-a"), messageIds("audio"));
        // Page 9 with one item per page replaces the audio table with the server's answer, which
        // here is empty, so the cached row is gone.
        remote.getLatestAudio(1, 9).blockingLast();
        assertEquals(emptyList(), messageIds("audio"));
        // Page 1 with two items per page writes both items, leaving two audio rows.
        remote.getLatestAudio(2, 1).blockingLast();
        assertEquals(2, messageIds("audio").size());

        cache("cached-v", "video");
        remote.getLatestVideo(5, 10).blockingLast();
        assertEquals(asList("cached-v"), messageIds("video"));
        // Video pages add rows instead of replacing them: the cached row plus the page's five
        // gives 6.
        remote.getLatestVideo(5, 1).blockingLast();
        assertEquals(6, messageIds("video").size());
    }

    /** Rule: the menu and slider tables are replaced by each server answer, not appended to. */
    @Test
    public void menuAndSlidersAreReplaced() {
        db = AppDatabase.getAppDatabase(App.appInstance());
        remote = new AppRemoteDataStore();
        db.menuDao().insert(GSON.fromJson("{id:'old-menu',name:'Old'}", Menu.class));
        Slider old = new Slider();
        old.setId("old-slide");
        db.sliderDao().insert(old);
        // Two rounds of fetching prove replacement. Appending would leave the old row plus two
        // copies of each server row, while replacing leaves exactly the server's three rows in the
        // order asserted.
        for (int i = 0; i < 2; i++) {
            remote.getMenu().blockingLast();
            remote.getSliders().blockingLast();
        }
        List<String> menus = new ArrayList<>();
        for (Menu m : db.menuDao().getAll()) menus.add(m.getName());
        assertEquals(asList("Sermons", "Series", "Pastor's Corner"), menus);
        List<String> slides = new ArrayList<>();
        for (Slider s : db.sliderDao().getAll()) slides.add(s.getId());
        assertEquals(asList("slide-1", "slide-2", "slide-3"), slides);
    }
}
