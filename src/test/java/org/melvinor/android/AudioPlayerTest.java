package org.melvinor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.ui.AllLatestActivity;
import org.melvinor.android.ui.FullScreenPlayerActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        AppRunner.resetDatabase();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The play/pause button's icon: ic_pause while playing, ic_play_36dp otherwise. */
    private static int icon(Activity player) {
        return shadowOf(((ImageView) player.findViewById(R.id.play_pause)).getDrawable()).getCreatedFromResId();
    }

    /** Job 10: a free audio message opens the player, which plays it, toggles, shows its length and moves next/previous. */
    @Test
    public void freeAudioPlays() {
        for (String file : new String[]{"faithful-stewards", "healing-broken-heart"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(origin + file + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(35000, 0));
        }
        SignedIn.member();
        Intent latest = new Intent(RuntimeEnvironment.getApplication(), AllLatestActivity.class).putExtra("type", "audio");
        Activity list = Robolectric.buildActivity(AllLatestActivity.class, latest).setup().get();
        SignedIn.tap(SignedIn.rows(list, R.id.list_view, 5), 1);

        Activity player = AppRunner.next(list);
        assertTrue(player instanceof FullScreenPlayerActivity);
        AppRunner.waitUntil(() -> icon(player) == R.drawable.ic_pause);
        assertEquals("Faithful Stewards", text(player, R.id.line1));
        assertEquals("Pastor John Doe", text(player, R.id.line2));
        assertEquals("00:35", text(player, R.id.endText));

        player.findViewById(R.id.play_pause).performClick();
        AppRunner.waitUntil(() -> icon(player) == R.drawable.ic_play_36dp);
        player.findViewById(R.id.play_pause).performClick();
        AppRunner.waitUntil(() -> icon(player) == R.drawable.ic_pause);

        player.findViewById(R.id.next).performClick();
        assertTrue(player.isFinishing());
        Activity next = AppRunner.next(player);
        AppRunner.waitUntil(() -> icon(next) == R.drawable.ic_pause);
        assertEquals("Healing the Broken Heart", text(next, R.id.line1));
        assertEquals("00:40", text(next, R.id.endText));

        next.findViewById(R.id.prev).performClick();
        assertEquals("Faithful Stewards", text(AppRunner.next(next), R.id.line1));
    }
}
