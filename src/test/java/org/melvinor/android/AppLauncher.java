package org.melvinor.android;

import android.app.Activity;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.ui.LoginActivity;
import org.melvinor.android.ui.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test suite): starts the API stand-in unless
 * -Dapi.base.url names a running one, starts the app from its launcher, logs in when -Demail and
 * -Dpassword are given, then prints the activity on top and its visible texts and writes a
 * screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Without -Dapi.base.url, this starts the local API server. startServer also sets that
        // property, so the app's requests go to the new server.
        if (System.getProperty("api.base.url") == null) {
            System.out.println("API stand-in: " + AppRunner.startServer());
        }
        // top follows any activities MainActivity starts, so the login check below sees the screen
        // that is actually showing.
        Activity top = AppRunner.top(Robolectric.buildActivity(MainActivity.class).setup().get());
        String email = System.getProperty("email");
        if (email != null && top instanceof LoginActivity) {
            ((EditText) top.findViewById(R.id.email)).setText(email);
            ((EditText) top.findViewById(R.id.password)).setText(System.getProperty("password", ""));
            top.findViewById(R.id.email_sign_in_button).performClick();
            // Gives the sign-in request time to finish before looking for the activity it starts.
            AppRunner.settle();
            top = AppRunner.top(top);
        }
        // Lets the final screen's own requests fill its views before its texts and screenshot are
        // taken.
        AppRunner.settle();
        System.out.println("On top: " + top.getClass().getSimpleName());
        for (String text : AppRunner.texts(top)) {
            System.out.println("  " + text);
        }
        // Relative to the working directory. FileOutputStream fails if target does not exist.
        File png = new File("target/screen.png");
        AppRunner.screenshot(top, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
