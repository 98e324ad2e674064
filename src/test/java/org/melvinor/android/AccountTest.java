/*
 * Robolectric tests of the profile screens, run against a server started once for the class, with
 * the database reset after each test. Each test signs a member in through SignedIn and drives
 * SettingsActivity or AccountActivity by typing, clicking and waiting on the activity's texts. It
 * then checks what the screen or a toast shows.
 */
package org.melvinor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.ui.AccountActivity;
import org.melvinor.android.ui.SettingsActivity;
import org.melvinor.android.utils.PrefManager;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.resetDatabase();
    }

    private static void update(Activity settings, String name, String phone, String shows) {
        SignedIn.type(settings, R.id.name, name);
        SignedIn.type(settings, R.id.phone, phone);
        settings.findViewById(R.id.update_button).performClick();
        // Waits until the expected message is among the activity's texts, so update returns only
        // after the screen has answered this click.
        AppRunner.waitUntil(() -> AppRunner.texts(settings).contains(shows));
    }

    /**
     * SettingsActivity picks a photo from the shared gallery and sends a good update through the server;
     * AccountActivity shows the server's profile, also of a member who signs in after another in the same run.
     */
    @Test
    public void settingsUpdateThenAccountShowsProfile() {
        PrefManager prefs = SignedIn.member();
        // Granted up front, so tapping the photo opens the gallery without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(AppRunner.texts(settings).containsAll(Arrays.asList("Test Member", "08011112222", "N0.00")));
        update(settings, "Renamed Member", "08099998888", "Profile updated");
        settings.findViewById(R.id.image).performClick();
        // The photo tap must start a pick from the shared external images collection, for a
        // result.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(settings).getNextStartedActivityForResult().intent.getData());

        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AppRunner.waitUntil(() -> AppRunner.texts(account).contains("Renamed Member"));
        List<String> texts = AppRunner.texts(account);
        // The email and new phone come from the server's profile. The whole list is the failure
        // message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(prefs.getUser().getEmail(), "08099998888", "N0.00")));
        // The update reached the server, yet the stored user keeps its old name.
        assertEquals("Test Member", prefs.getUser().getName());

        // A second member signs in within the same test, and the account screen must show that
        // member.
        String next = SignedIn.member().getUser().getEmail();
        Activity again = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AppRunner.waitUntil(() -> AppRunner.texts(again).contains(next));
        // Renamed Member here would mean the screen showed the earlier member's profile.
        assertTrue(AppRunner.texts(again).contains("Test Member"));
    }

    /** Rule: SettingsActivity's name and phone checks, a denied storage permission and offline, each with its message. */
    @Test
    public void settingsChecksShowTheirMessages() {
        SignedIn.member();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each invalid input is tried in turn on the same screen. 80111122223 has 11 digits but no
        // leading 0, and 0801111222 starts with 0 but has 10 digits, so each one breaks a single
        // rule.
        update(settings, "", "08011112222", "Empty name field! Enter your name");
        update(settings, "Test Member", "", "Empty phone number field! Enter your phone number");
        update(settings, "Test Member", "80111122223", "Phone number must start with 0");
        update(settings, "Test Member", "0801111222", "Phone number must be 11 digits");
        SignedIn.type(settings, R.id.phone, "08011112222");
        settings.findViewById(R.id.update_button).performClick();
        // Storage is not granted in this test, so the valid update asks for it, and the answer is
        // given by hand as denied.
        ShadowActivity.PermissionsRequest ask = shadowOf(settings).getLastRequestedPermission();
        settings.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // Runs the main looper's queued work so the toast has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Permissions Denied", ShadowToast.getTextOfLatestToast());
        // A denied permission must leave the button enabled for another try.
        assertTrue(settings.findViewById(R.id.update_button).isEnabled());
        // With no active network, the next update must report being offline.
        shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        update(settings, "Test Member", "08011112222", "No Internet Connection!");
    }
}
