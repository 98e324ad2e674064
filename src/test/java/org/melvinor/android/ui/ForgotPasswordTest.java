/*
 * Starts on LoginActivity, follows the forgot-password link to the activity it starts, types an
 * email and waits for the server's reply to appear on screen. The server starts once for the
 * class, and the database is reset after each test.
 */
package org.melvinor.android.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.AppRunner;
import org.melvinor.android.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.resetDatabase();
    }

    /** the login link opens the screen, which sends the email and shows the server's message. */
    @Test
    public void sendsEmailAndShowsServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.link_forget_password).performClick();
        // The activity that the link click started.
        Activity forgot = AppRunner.next(login);
        assertTrue(forgot instanceof ForgotPasswordActivity);
        ((EditText) forgot.findViewById(R.id.email)).setText("demo@church.test");
        forgot.findViewById(R.id.send_button).performClick();
        // Waits until the text appears anywhere among the screen's texts; the expected reply
        // repeats the address typed above.
        LoginTest.shows(forgot, "We have e-mailed your password reset link to demo@church.test.");
    }
}
