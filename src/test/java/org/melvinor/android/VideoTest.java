/*
 * Opens the first video message in the Pastor's Corner list and checks what VideoActivity
 * receives: the message JSON and a media url. It also checks that its VideoView was given that url
 * and started.
 */
package org.melvinor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.ui.AllVideoActivity;
import org.melvinor.android.ui.VideoActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Base address for media files, derived once from the url of the server started for this
     * class.
     */
    private static String media;

    @BeforeClass
    public static void server() {
        // Swaps the "api/v1/" segment of the server url for "media/", so appending a file name
        // gives the address the app is expected to play.
        media = AppRunner.startServer().replace("api/v1/", "media/");
    }

    @After
    public void tearDown() {
        AppRunner.resetDatabase();
    }

    /** a video message opens VideoActivity with its JSON and url extras; the VideoView plays the url. */
    @Test
    public void videoMessagePlays() {
        SignedIn.member();
        Intent corner = new Intent(RuntimeEnvironment.getApplication(), AllVideoActivity.class)
                .putExtra("category", Constants.Pastors_Corner).putExtra("type", "video").putExtra("title", "Pastor's Corner");
        Activity list = Robolectric.buildActivity(AllVideoActivity.class, corner).setup().get();
        // Row 0 of the two-row list is the message whose id, msg-203, the assertions below look
        // for in the intent.
        SignedIn.tap(SignedIn.rows(list, R.id.list_view, 2), 0);

        Activity video = AppRunner.next(list);
        assertTrue(video instanceof VideoActivity);
        // The expected address is the media base followed by the message's file name, and it must
        // match both the intent extra and the VideoView's uri.
        String url = media + "word-for-the-week.wav";
        assertEquals(url, video.getIntent().getStringExtra("url"));
        assertTrue(video.getIntent().getStringExtra("message").contains("\"id\":\"msg-203\""));
        assertTrue(AppRunner.texts(video).contains("A Word for the Week"));
        ShadowVideoView view = shadowOf((VideoView) video.findViewById(R.id.video_view));
        assertEquals(url, view.getVideoURIString());
        // START is the shadow's state once start() has been called on the view, so this checks
        // that playback began and not only that a uri was set.
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
    }
}
