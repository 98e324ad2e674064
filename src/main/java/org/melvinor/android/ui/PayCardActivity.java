/*
 * Shows a card payment form with a spinner of payment options, an amount field, a pay button and a
 * loader. The form is backed by a PaymentViewModel built on the injected repository. Choosing the
 * first spinner entry fills the amount with 150, and any other entry empties it. An incoming
 * "amount" extra prefills 100 whatever the value of that extra.
 */
package org.melvinor.android.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.rilixtech.materialfancybutton.MaterialFancyButton;
import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.ui.viewmodel.PaymentViewModel;
import org.melvinor.android.utils.PrefManager;

public class PayCardActivity extends BaseActivity {

    private static final String TAG = "PayCardActivity";

    @Inject
    AppRepository repository;

    @Inject
    PrefManager mPrefManager;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.payment_options) Spinner paymentOptions;
    @BindView(R.id.amount) EditText amountText;
    @BindView(R.id.pay) MaterialFancyButton payButton;
    @BindView(R.id.loader_indicator)
    AVLoadingIndicatorView loaderIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the view model is built, since repository stays null until
        // this call.
        App.getComponent().inject(this);

        setContentView(R.layout.activity_pay_card);

        ButterKnife.bind(this);

        viewModel = new PaymentViewModel(repository);
        viewModel.attach(this);

        // Setup Toolbar
        initializeToolbar();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getIntent().hasExtra("amount")) {
            amountText.setText("100");
        }

        // Replaces the injected PrefManager with one built on the application context.
        mPrefManager = new PrefManager(getApplicationContext());
    }


    @OnItemSelected(R.id.payment_options)
    public void spinnerItemSelected(Spinner spinner, int position) {
        // Positions start at zero, so 0 is the first entry in the spinner's adapter.
        if (position == 0) {
            amountText.setText("150");
        } else {
            amountText.setText("");
        }
    }

}
