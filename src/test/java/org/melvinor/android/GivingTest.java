package org.melvinor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.ui.PayActivity;
import org.melvinor.android.ui.PayBankActivity;
import org.melvinor.android.ui.PayCardActivity;
import org.melvinor.android.ui.WebActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GivingTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @After
    public void tearDown() {
        AppRunner.resetDatabase();
    }

    /** Taps a PayActivity option; checks WebActivity loads the path on the portal host with the bearer header and title. */
    private static void web(Activity pay, int option, String path, String title, String host, String bearer) {
        SignedIn.click(pay, option);
        Activity web = AppRunner.next(pay);
        assertTrue(web instanceof WebActivity);
        ShadowWebView view = shadowOf((WebView) web.findViewById(R.id.web_view));
        // Parsing the last loaded URL lets the host and the path be compared on their own,
        // whatever the port or query.
        Uri page = Uri.parse(view.getLastLoadedUrl());
        assertEquals(host, page.getHost());
        assertEquals(path, page.getPath());
        // The header map passed to loadUrl must carry the same bearer value as the card intent.
        assertEquals(bearer, view.getLastAdditionalHttpHeaders().get("Authorization"));
        assertTrue(AppRunner.texts(web).contains(title));
    }

    /** card -> VIEW intent with the bearer header bundle; bank and PayPal -> WebActivity; card form and the bank screen (its toolbar). */
    @Test
    public void givingOptions() {
        // The bearer value is built from the token of the member returned by SignedIn.member().
        String bearer = "Bearer " + SignedIn.member().getAuthenticationToken();
        Activity pay = Robolectric.buildActivity(PayActivity.class).setup().get();

        pay.findViewById(R.id.pay_card).performClick();
        Intent card = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, card.getAction());
        assertTrue(card.getDataString(), card.getDataString().endsWith("/finance/pay-paystack"));
        // The card option sends its headers in the "com.android.browser.headers" bundle of the
        // VIEW intent.
        assertEquals(bearer, card.getBundleExtra("com.android.browser.headers").getString("Authorization"));
        // The card URL's host serves as the reference that the other two options must match.
        String host = card.getData().getHost();

        web(pay, R.id.pay_bank, "/finance/bank-payment", "Pay with Mobile Money", host, bearer);
        web(pay, R.id.pay_pal, "/finance/paypal-payment", "Pay with PayPal", host, bearer);

        Activity form = Robolectric.buildActivity(PayCardActivity.class).setup().get();
        TextView amount = form.findViewById(R.id.amount);
        // The amount arrives asynchronously, so the test waits for "150" instead of reading it at
        // once.
        AppRunner.waitUntil(() -> "150".equals(amount.getText().toString()));
        ((Spinner) form.findViewById(R.id.payment_options)).setSelection(1);
        // Choosing the option at index 1 must clear the amount field.
        AppRunner.waitUntil(() -> amount.getText().length() == 0);

        // Only checks that the bank screen builds and runs through setup without throwing.
        Robolectric.buildActivity(PayBankActivity.class).setup();
    }
}
