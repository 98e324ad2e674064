/*
 * Shows the bank payment layout under a toolbar, and turns on the up button when there is an
 * action bar.
 */
package org.melvinor.android.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.melvinor.android.R;

public class PayBankActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_bank);

        ButterKnife.bind(this);

        // Setup Toolbar
        initializeToolbar();

        // getSupportActionBar can return null, hence the check before the up arrow is set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
