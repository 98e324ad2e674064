/*
 * Opens one portal page in a WebView as the signed-in user. The token stored by PrefManager goes
 * out as a bearer header, and the loading indicator stays until a page finishes.
 */
package org.melvinor.android.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

import org.melvinor.android.R;
import org.melvinor.android.utils.PrefManager;

/**
 * Loads the relative "url" extra on the payment portal with the bearer Authorization header, titled
 * from the "title" extra.
 */
public class WebActivity extends BaseActivity {

    /**
     * The portal PayActivity's card option opens.
     */
    private static final String PORTAL_URL = "https://app.portal.example";

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.loader_indicator)
    AVLoadingIndicatorView indicatorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        initializeToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        webView.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient keeps followed links inside this WebView instead of passing
        // them to a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs for every finished page, so later navigations only hide an indicator
                // that is already hidden.
                indicatorView.hide();
            }
        });

        Map<String, String> headers = new HashMap<>();
        // With no stored token, the string join gives the header value Bearer null.
        headers.put("Authorization", "Bearer " + new PrefManager(getApplicationContext()).getAuthenticationToken());
        // The extra is joined to the portal address with no separator, so it must start with its
        // own slash. The headers go with this first request only.
        webView.loadUrl(PORTAL_URL + getIntent().getStringExtra("url"), headers);
    }
}
