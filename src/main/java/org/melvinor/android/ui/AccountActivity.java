/*
 * Profile screen: onCreate injects the repository, inflates and binds the views, then builds the
 * view model on that repository and attaches itself as its view. It shows the loader and asks for
 * the profile. The view model answers through updateUser on success or error on failure, and each
 * of these hides the loader. Menu results are ignored here.
 */
package org.melvinor.android.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.model.auth.Me;
import org.melvinor.android.model.auth.User;
import org.melvinor.android.model.category.Menu;
import org.melvinor.android.model.product.CreateDataResult;
import org.melvinor.android.ui.viewmodel.AccountView;
import org.melvinor.android.ui.viewmodel.AccountViewModel;

/**
 * Shows the user's profile as the server returns it through AccountViewModel.getProfile.
 */
public class AccountActivity extends BaseActivity<AccountViewModel> implements AccountView {

    @BindView(R.id.name)
    TextView nameText;
    @BindView(R.id.email)
    TextView emailText;
    @BindView(R.id.phone)
    TextView phoneText;
    @BindView(R.id.wallet_balance)
    TextView balance;
    @BindView(R.id.loader_indicator)
    AVLoadingIndicatorView loaderIndicator;
    @Inject
    AppRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view model is built, or a null repository would be passed to it.
        App.getComponent().inject(this);
        setContentView(R.layout.activity_account);
        // Binding needs the layout already set, because each required view is looked up by id and
        // a missing one fails the bind.
        ButterKnife.bind(this);
        viewModel = new AccountViewModel(repository);
        viewModel.attach(this);
        initializeToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Account");
        }

        loaderIndicator.show();
        viewModel.getProfile();
    }

    @Override
    public void updateUser(CreateDataResult<Me> result) {
        loaderIndicator.hide();
        User user = result.getData().getUser();
        nameText.setText(user.getName());
        emailText.setText(user.getEmail());
        phoneText.setText(user.getPhone());
        // Prefixes the wallet value with N, so a wallet of 500 shows as N500.
        balance.setText(String.format("N%s", user.getWallet()));
    }

    @Override
    public void processMenu(CreateDataResult<List<Menu>> result) {

    }

    @Override
    public void error(Throwable t) {
        loaderIndicator.hide();
        // The loader is hidden first, then BaseActivity's own error handling runs.
        super.error(t);
    }
}
