/*
 * Offers three ways to pay through bound buttons. The card option opens a Custom Tab on a portal
 * payment page, passing the stored authentication token as a bearer Authorization header through
 * the browser headers extra. The bank and PayPal options start WebActivity with a relative path
 * under "url" and a screen title under "title", both for WebActivity to read.
 */
package org.melvinor.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.melvinor.android.R;
import org.melvinor.android.utils.PrefManager;

public class PayActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Filled with the resolved color at bind time, so it holds an ARGB value, not a resource id,
     * and can go straight to setToolbarColor.
     */
    @BindColor(R.color.colorPrimary)
    int primaryColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);

        // Setup Toolbar
        initializeToolbar();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @OnClick(R.id.pay_card)
    public void payCardClicked() {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();

        intentBuilder.setToolbarColor(primaryColor);
        CustomTabsIntent customTabsIntent = intentBuilder.build();

        //add http header to specify auth token
        Bundle headers = new Bundle();
        // The token is read from a new PrefManager on every click rather than kept in the
        // activity.
        headers.putString("Authorization", "Bearer "+new PrefManager(getApplicationContext()).getAuthenticationToken());

        // Extra request headers go in a Bundle under this key, on the Intent that the tab is
        // launched with.
        customTabsIntent.intent.putExtra("com.android.browser.headers", headers);

        //launch url
        customTabsIntent.launchUrl(this, Uri.parse("https://app.portal.example//finance/pay-paystack"));
    }

    @OnClick(R.id.pay_bank)
    public void payBankClicked() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "/finance/bank-payment");
        intent.putExtra("title", "Pay with Mobile Money");
        startActivity(intent);
    }

    @OnClick(R.id.pay_pal)
    public void payPalClicked() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "/finance/paypal-payment");
        intent.putExtra("title", "Pay with PayPal");
        startActivity(intent);
    }

}
