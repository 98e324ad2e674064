package org.melvinor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import dm.audiostreamer.AudioStreamingManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.ui.AllLatestActivity;
import org.melvinor.android.ui.FullScreenPlayerActivity;
import org.melvinor.android.ui.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    private static String origin;

    @BeforeClass
    public static void server() {
        origin = AppRunner.startServer().replace("api/v1/", "media/");
    }

    @After
    public void tearDown() {
        // Drops the app-wide database after each test, so the next test's application starts
        // without the rows this one stored.
        AppRunner.resetDatabase();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The play/pause button's icon: ic_pause while playing, ic_play_36dp otherwise. */
    private static int icon(Activity player) {
        // getCreatedFromResId reports the drawable resource the icon was loaded from, which lets
        // the test compare it with R.drawable ids instead of comparing bitmaps.
        return shadowOf(((ImageView) player.findViewById(R.id.play_pause)).getDrawable()).getCreatedFromResId();
    }

    /** a free audio message opens the player, which plays it, toggles, shows its length and moves next/previous. */
    @Test
    public void freeAudioPlays() {
        for (String file : new String[]{"faithful-stewards", "healing-broken-heart"}) {
            // MediaInfo(35000, 0) gives the player a 35000 ms length and no preparation delay;
            // 35000 ms is 35 s, which the player shows as "00:35".
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(origin + file + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(35000, 0));
        }
        SignedIn.member();
        Intent latest = new Intent(RuntimeEnvironment.getApplication(), AllLatestActivity.class).putExtra("type", "audio");
        Activity list = Robolectric.buildActivity(AllLatestActivity.class, latest).setup().get();
        // Waits for five rows, then taps row 1, which the assertions below expect to be "Faithful
        // Stewards".
        SignedIn.tap(SignedIn.rows(list, R.id.list_view, 5), 1);

        Activity player = AppRunner.next(list);
        assertTrue(player instanceof FullScreenPlayerActivity);
        // Waits for the pause icon, since the icon only changes once the player reports playback,
        // and the text assertions need the player to be bound.
        AppRunner.waitUntil(() -> icon(player) == R.drawable.ic_pause);
        assertEquals("Faithful Stewards", text(player, R.id.line1));
        assertEquals("Pastor John Doe", text(player, R.id.line2));
        assertEquals("00:35", text(player, R.id.endText));

        player.findViewById(R.id.play_pause).performClick();
        AppRunner.waitUntil(() -> icon(player) == R.drawable.ic_play_36dp);
        player.findViewById(R.id.play_pause).performClick();
        AppRunner.waitUntil(() -> icon(player) == R.drawable.ic_pause);

        player.findViewById(R.id.next).performClick();
        // Next finishes the current player and starts a new FullScreenPlayerActivity, so the new
        // one has to be launched from this activity's started intents.
        assertTrue(player.isFinishing());
        Activity next = AppRunner.next(player);
        AppRunner.waitUntil(() -> icon(next) == R.drawable.ic_pause);
        assertEquals("Healing the Broken Heart", text(next, R.id.line1));
        assertEquals("00:40", text(next, R.id.endText));

        next.findViewById(R.id.prev).performClick();
        // Previous from the second message goes back to the first, again through a freshly started
        // activity.
        assertEquals("Faithful Stewards", text(AppRunner.next(next), R.id.line1));
    }

    /** back on the main screen, the mini player reopens the full-screen player on the audio that plays. */
    @Test
    public void miniPlayerReopensPlayer() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(origin + "faithful-stewards.wav"),
                new ShadowMediaPlayer.MediaInfo(35000, 0));
        SignedIn.member();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SignedIn.tap(SignedIn.rows(main.get(), R.id.new_msg_recyclerView, 5), 1);
        // Pausing and stopping main before launching the player mirrors the lifecycle main would
        // go through when another activity covers it.
        main.pause().stop();
        Activity player = AppRunner.next(main.get());
        AppRunner.waitUntil(() -> icon(player) == R.drawable.ic_pause);
        player.onBackPressed();
        // Restarting and resuming main after back brings it to the foreground again, where the
        // mini player view is clicked.
        main.restart().resume();

        main.get().findViewById(R.id.fragment_playback_controls).performClick();
        Activity reopened = AppRunner.next(main.get());
        assertTrue(reopened instanceof FullScreenPlayerActivity);
        // The reopened player must stay open, not close itself straight after starting.
        assertFalse(reopened.isFinishing());
        assertEquals("Faithful Stewards", text(reopened, R.id.line1));
        assertEquals(R.drawable.ic_pause, icon(reopened));

        // Paused, the mini player reopens the same audio with the play icon, and play resumes it.
        reopened.findViewById(R.id.play_pause).performClick();
        // After pausing, going back and reopening must keep the same audio rather than starting
        // another one.
        reopened.onBackPressed();
        main.get().findViewById(R.id.fragment_playback_controls).performClick();
        Activity paused = AppRunner.next(main.get());
        assertEquals("Faithful Stewards", text(paused, R.id.line1));
        assertEquals(R.drawable.ic_play_36dp, icon(paused));
        paused.findViewById(R.id.play_pause).performClick();
        // Reads the streaming manager directly, since the play icon alone would not show that
        // playback resumed.
        assertTrue(AudioStreamingManager.getInstance(paused).isPlaying());
    }
}
