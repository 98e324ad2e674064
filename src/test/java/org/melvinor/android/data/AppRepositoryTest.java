/*
 * Builds an AppRepository over the Room store and the remote store, and collects the sizes of the
 * pages a latest-message feed emits. This checks that a cached page comes before the server's and
 * that empty pages are skipped. The server starts once for the class, and the database is reset
 * after each test.
 */
package org.melvinor.android.data;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.App;
import org.melvinor.android.AppRunner;
import org.melvinor.android.data.local.AppLocalDataStore;
import org.melvinor.android.data.remote.AppRemoteDataStore;
import org.melvinor.android.model.content.Message;
import org.melvinor.android.model.product.DataResult;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.resetDatabase();
    }

    /** The sizes of the pages a feed emits, in order. */
    private static List<Integer> pages(Observable<DataResult<Message>> feed) {
        // Each page nests its messages as getData().getData(); toList().blockingGet() waits for
        // the feed to complete, so a feed that never completes would hang here.
        return feed.map(page -> page.getData().getData().size()).toList().blockingGet();
    }

    /** Rule: the cached page comes before the server's, and empty pages (cache or server) are dropped. */
    @Test
    public void cacheThenNetworkWithoutEmptyPages() {
        AppDatabase db = AppDatabase.getAppDatabase(App.appInstance());
        AppRepository repository = new AppRepository(new AppLocalDataStore(db), new AppRemoteDataStore());
        // The cache is empty and page 20 brings nothing from the server, so both pages are dropped
        // and the feed emits none.
        assertEquals(emptyList(), pages(repository.getLatestAudio(5, 20)));
        // The empty cached page is dropped while the server's page of five is kept.
        assertEquals(asList(5), pages(repository.getLatestVideo(5, 1)));
        // One cached audio row makes the next feed's cache page non-empty.
        db.messageDao().insert(new Gson().fromJson("{id:'cached-1',content_type:'audio'}", Message.class));
        List<DataResult<Message>> both = repository.getLatestAudio(5, 1).toList().blockingGet();
        // The cached page, holding cached-1, is emitted first, then the server's page of five.
        assertEquals(2, both.size());
        assertEquals("cached-1", both.get(0).getData().getData().get(0).getId());
        assertEquals(5, both.get(1).getData().getData().size());
    }
}
