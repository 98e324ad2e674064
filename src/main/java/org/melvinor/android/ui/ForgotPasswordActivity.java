/*
 * Forgot-password screen: views are looked up by id by hand, and a send click runs send. send
 * rejects an empty email with a snackbar; otherwise it disables the button, shows the loader and
 * calls forgotPassword. The view model answers through process or error, and both run reset before
 * showing a snackbar.
 */
package org.melvinor.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.api.ChurchAPIService;
import org.melvinor.android.model.auth.AuthResult;
import org.melvinor.android.ui.viewmodel.AuthView;
import org.melvinor.android.ui.viewmodel.AuthViewModel;

/**
 * Sends the entered email to the server's forgot-password request and shows the server's answer.
 */
public class ForgotPasswordActivity extends BaseActivity<AuthViewModel> implements AuthView {

    @Inject
    ChurchAPIService churchAPIService;

    private View form;
    private EditText emailText;
    private View sendButton;
    private AVLoadingIndicatorView loaderIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().inject(this);
        setContentView(R.layout.activity_forgot_password);
        initializeToolbar();
        form = findViewById(R.id.forgot_form);
        emailText = findViewById(R.id.email);
        sendButton = findViewById(R.id.send_button);
        loaderIndicator = findViewById(R.id.loader_indicator);
        viewModel = new AuthViewModel(churchAPIService);
        viewModel.attach(this);

        sendButton.setOnClickListener(v -> send());
    }

    private void send() {
        String email = emailText.getText().toString();
        // Only a null or zero-length string is rejected; an email of three spaces still goes to
        // the server.
        if (TextUtils.isEmpty(email)) {
            makeSnackBar(form, "Empty email field! Enter your email address");
            return;
        }
        // Disabled until reset runs in process or error, so no second request starts while one is
        // pending.
        sendButton.setEnabled(false);
        loaderIndicator.show();
        viewModel.forgotPassword(email);
    }

    private void reset() {
        sendButton.setEnabled(true);
        loaderIndicator.hide();
    }

    @Override
    public void process(AuthResult response) {
        reset();
        // Shows whatever message text the server returned.
        makeSnackBar(form, response.getMessage());
    }

    @Override
    public void error(Throwable throwable) {
        reset();
        makeSnackBar(form, "Request failed! Try again");
        throwable.printStackTrace();
    }
}
