/*
 * Robolectric tests of the sign-up screen against a server started once for the class. submit
 * builds a fresh RegisterActivity for each attempt, fills in the four fields and clicks the
 * sign-up button. The test then waits for the activity to finish, or checks at once for an error
 * message through LoginTest.shows. The database is reset after each test.
 */
package org.melvinor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
public class RegisterTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.resetDatabase();
    }

    /**
     * Returns without waiting. A success finishes the activity later, so callers wait for that;
     * form errors are checked at once.
     */
    private static RegisterActivity submit(String name, String email, String password, String phone) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.username)).setText(name);
        ((EditText) register.findViewById(R.id.email)).setText(email);
        ((EditText) register.findViewById(R.id.password)).setText(password);
        ((EditText) register.findViewById(R.id.phone)).setText(phone);
        register.findViewById(R.id.email_sign_up_button).performClick();
        return register;
    }

    /** a new account is stored as the session and MainActivity opens. */
    @Test
    public void successOpensMain() {
        // nanoTime makes the address differ on every run, so the account being created is never
        // one registered before.
        String email = "new" + System.nanoTime() + "@church.test";
        RegisterActivity register = submit("New Member", email, "secret12", "08011112222");
        // Success is only seen once the activity finishes, so the test waits rather than checking
        // straight after the click.
        AppRunner.waitUntil(register::isFinishing);
        PrefManager prefs = new PrefManager(register);
        assertTrue(prefs.isLogin());
        assertEquals(email, prefs.getUser().getEmail());
        assertEquals(MainActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    /** the link goes back to LoginActivity. */
    @Test
    public void linkBackToLogin() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // On this screen the id sign_up_button is the link back. It finishes the activity at once,
        // with no waiting.
        register.findViewById(R.id.sign_up_button).performClick();
        assertTrue(register.isFinishing());
        assertTrue(AppRunner.next(register) instanceof LoginActivity);
    }

    /** Rule: password, then username, then phone are checked, each with its message. */
    @Test
    public void formChecksShowTheirMessages() {
        // Each call breaks exactly one field and keeps the rest valid. The second password has
        // five characters, one short of the six-character minimum in the message.
        LoginTest.shows(submit("Ann", "a@church.test", "", "0801"), "Empty password field! Enter your password");
        LoginTest.shows(submit("Ann", "a@church.test", "abc12", "0801"),
                "Invalid password! Password should be at least 6 characters");
        // "0801" passes the phone check here, so these cases only show that an empty phone is
        // refused.
        LoginTest.shows(submit("", "a@church.test", "secret12", "0801"), "Empty username field! Enter your username");
        RegisterActivity noPhone = submit("Ann", "a@church.test", "secret12", "");
        LoginTest.shows(noPhone, "Empty phone number field! Enter your phone number");
        // A refused form must not leave a stored session.
        assertFalse(new PrefManager(noPhone).isLogin());
    }
}
