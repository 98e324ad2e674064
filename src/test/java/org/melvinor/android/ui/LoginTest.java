package org.melvinor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.AppRunner;
import org.melvinor.android.R;
import org.melvinor.android.utils.PrefManager;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.resetDatabase();
    }

    /** Types the form and taps "Sign in"; returns the screen after the background work settled. */
    static LoginActivity submit(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
        // Returns right after the tap; callers wait for the outcome themselves.
        return login;
    }

    /** Waits until the screen shows the text (e.g. in a snackbar). */
    static void shows(Activity activity, String text) {
        // Waits until any visible text on the screen equals this string.
        AppRunner.waitUntil(() -> AppRunner.texts(activity).contains(text));
    }

    /** Logs the demo user in through the real LoginActivity (for tests that need a session). */
    public static LoginActivity logIn() {
        LoginActivity login = submit("demo@church.test", "secret12");
        // LoginActivity finishes only on a successful login, so this is the point where the
        // session is stored.
        AppRunner.waitUntil(login::isFinishing);
        return login;
    }

    /** the server's "success" stores token and user and opens MainActivity's home page. */
    @Test
    public void successStoresSessionAndOpensMain() {
        LoginActivity login = logIn();
        PrefManager prefs = new PrefManager(login);
        assertTrue(prefs.isLogin());
        // A token must be stored, not merely a login flag.
        assertFalse(prefs.getAuthenticationToken().isEmpty());
        assertEquals("Demo Member", prefs.getUser().getName());
        Activity main = AppRunner.next(login);
        assertTrue(main instanceof MainActivity);
        // "Shop Online" appears only once MainActivity's home page has loaded.
        shows(main, "Shop Online");
    }

    /** any other answer shows the server's message and stores no session. */
    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = submit("demo@church.test", "wrong-pass");
        shows(login, "Invalid login details.");
        // A failed login keeps the form open and starts no other screen.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new PrefManager(login).isLogin());
    }

    /** Rule: empty email, empty or short password and offline are refused with their messages. */
    @Test
    public void formChecksShowTheirMessages() {
        shows(submit("", "secret12"), "Empty email field! Enter your email address");
        shows(submit("demo@church.test", ""), "Empty password field! Enter your password");
        // Five characters are refused; the minimum is 6.
        shows(submit("demo@church.test", "abc12"), "Invalid password! Password should be at least 6 characters");
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // A null active network makes the app treat the device as offline. This is set last
        // because it stays in effect for every later submit in this test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        LoginActivity offline = submit("demo@church.test", "secret12");
        shows(offline, "No Internet Connection!");
        // Offline, the sign-in stores no session.
        assertFalse(new PrefManager(offline).isLogin());
    }
}
