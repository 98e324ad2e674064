package org.melvinor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.ui.AllVideoActivity;
import org.melvinor.android.ui.FullScreenPlayerActivity;
import org.melvinor.android.ui.PayActivity;
import org.melvinor.android.ui.VideoActivity;
import org.melvinor.android.utils.PrefManager;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Rule: paid messages need a subscribed user before the player (BaseActivity) and the video (NewMessagesAdapter). */
@RunWith(RobolectricTestRunner.class)
public class PaidGateTest {

    /**
     * The server is started once for the whole class, so every test in it talks to the same
     * server.
     */
    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @After
    public void tearDown() {
        // Clears the Room tables after each test so that cached messages and cart rows do not
        // carry into the next test.
        AppRunner.resetDatabase();
    }

    /** A category's message list as AllVideoActivity shows it (newest first: the paid message, then a free one). */
    private static Activity messages(String category, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllVideoActivity.class)
                .putExtra("category", category).putExtra("type", type).putExtra("title", "Messages");
        return Robolectric.buildActivity(AllVideoActivity.class, intent).setup().get();
    }

    /** Taps a row; returns the class the tap started, or null. */
    private static String opens(Activity list, RecyclerView rows, int i) {
        SignedIn.tap(rows, i);
        Intent started = shadowOf(list).getNextStartedActivity();
        // getNextStartedActivity gives null when the tap started nothing, so a blocked paid tap
        // returns null here.
        return started == null ? null : started.getComponent().getClassName();
    }

    /** Checks the "Not subscribed" dialog is up and answers it. */
    private static void notSubscribed(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You have to subscribe to view content",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(button).performClick();
        // Runs the dismissal the button click posted, so the isShowing check below sees the dialog
        // closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** Audio: paid + not subscribed -> dialog, no player, Subscribe opens PayActivity; free or subscribed -> player. */
    @Test
    public void audioGate() {
        PrefManager prefs = SignedIn.member();
        Activity list = messages(Constants.Sunday_Service, "audio");
        RecyclerView rows = SignedIn.rows(list, R.id.list_view, 2);
        assertEquals("Premium", SignedIn.text(rows, 0, R.id.item_status));

        // Row 0 is the Premium message and the new member is not subscribed, so the tap must start
        // nothing and show the dialog.
        assertNull(opens(list, rows, 0));
        notSubscribed(DialogInterface.BUTTON_POSITIVE);
        // The Subscribe answer is what starts PayActivity; the tap itself started nothing.
        assertEquals(PayActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        assertEquals(FullScreenPlayerActivity.class.getName(), opens(list, rows, 1));
        // The same list is tapped again without being rebuilt, so the gate must read the stored
        // user at tap time.
        SignedIn.subscribe(prefs);
        assertEquals(FullScreenPlayerActivity.class.getName(), opens(list, rows, 0));
    }

    /** Video: paid + not subscribed -> dialog and no VideoActivity; free or subscribed -> VideoActivity. */
    @Test
    public void videoGate() {
        PrefManager prefs = SignedIn.member();
        Activity list = messages(Constants.Holiness_Series, "video");
        RecyclerView rows = SignedIn.rows(list, R.id.list_view, 2);

        assertNull(opens(list, rows, 0));
        // Cancelling must leave the list screen where it is, with no activity started.
        notSubscribed(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(list).getNextStartedActivity());

        assertEquals(VideoActivity.class.getName(), opens(list, rows, 1));
        SignedIn.subscribe(prefs);
        assertEquals(VideoActivity.class.getName(), opens(list, rows, 0));
    }
}
