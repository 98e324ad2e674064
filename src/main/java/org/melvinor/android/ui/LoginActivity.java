/*
 * Email-and-password sign-in screen that checks connectivity and input, then sends the request
 * through AuthViewModel. The outcome comes back through the AuthView callbacks process and error.
 * A success stores the token, login flag and user in PrefManager and opens MainActivity. The
 * isLoggin flag, button state and loader together mark a request in flight, and each path that
 * ends an attempt restores them through resetLogginStatus.
 */
package org.melvinor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rilixtech.materialfancybutton.MaterialFancyButton;
import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import org.melvinor.android.App;
import org.melvinor.android.Constants;
import org.melvinor.android.R;
import org.melvinor.android.api.ChurchAPIService;
import org.melvinor.android.model.auth.AuthResult;
import org.melvinor.android.model.auth.Data;
import org.melvinor.android.model.auth.User;
import org.melvinor.android.ui.viewmodel.AuthView;
import org.melvinor.android.ui.viewmodel.AuthViewModel;
import org.melvinor.android.utils.NetworkHelper;
import org.melvinor.android.utils.PrefManager;

public class LoginActivity extends BaseActivity<AuthViewModel> implements AuthView {
    private static final String TAG = "LoginActivity";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.login_form)
    View coordinatorLayout;

    @BindView(R.id.logo)
    AppCompatImageView logoImage;

    @BindView(R.id.email)
    EditText emailText;

    @BindView(R.id.password)
    EditText passwordText;

    @BindView(R.id.email_sign_in_button)
    MaterialFancyButton signinButton;

    @BindView(R.id.loader_indicator)
    AVLoadingIndicatorView loaderIndicator;

    @BindView(R.id.btn_facebook)
    MaterialFancyButton facebookButton;

    @BindView(R.id.btn_twitter)
    MaterialFancyButton twitterButton;


    @Inject
    PrefManager mPrefManager;

    @Inject
    ChurchAPIService churchAPIService;

    private boolean isLoggin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the view model is created, because the view model takes the
        // injected API service.
        App.getComponent().inject(this);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        viewModel = new AuthViewModel(churchAPIService);
        viewModel.attach(this);

        setSupportActionBar(mToolbar);

        // Pressing the keyboard's done action in the email field hides the keyboard and submits
        // the form, just like the button.
        emailText.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE) {

                View view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                onClick();
                return true;
            }
            return false;
        });
    }

    /**
     * Clears the in-flight flag, re-enables the button and hides the loader after every rejected
     * or finished attempt.
     */
    private void resetLogginStatus() {
        isLoggin = false;
        signinButton.setEnabled(true);
        loaderIndicator.hide();
    }

    @OnClick(R.id.link_forget_password)
    public void onForgotPasswordClick() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
        finish();
    }

    @OnClick(R.id.link_signup)
    public void onSignupClick() {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }

    @OnClick(R.id.email_sign_in_button)
    public void onClick() {
        // The loader and disabled button are set before the flag check. A second press while a
        // request is out therefore returns early and leaves them as they are until process or
        // error resets them.
        loaderIndicator.show();
        signinButton.setEnabled(false);
        if (isLoggin) return;
        isLoggin = true;

        if (this.getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(signinButton.getWindowToken(), 0);
        // Offline attempts stop before the fields are read.
        if (!NetworkHelper.isOnline(this)) {
            resetLogginStatus();
            makeSnackBar(coordinatorLayout, "No Internet Connection!");
            return;

        }

        String email = emailText.getText().toString();

        // Email is only checked for emptiness. The password must be non-empty and at least 6
        // characters, so "abc12" is rejected and "abc123" accepted.
        if (isInvalidEmailAddress(email)) return;

        String password = passwordText.getText().toString();
        if (isInvalidPassword(password)) return;

        doLogin(email, password);

    }

    private boolean isInvalidEmailAddress(String email) {
        if (TextUtils.isEmpty(email)) {
            makeSnackBar(coordinatorLayout, "Empty email field! Enter your email address");
            resetLogginStatus();
            return true;
        }
        return false;
    }

    private boolean isInvalidPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            makeSnackBar(coordinatorLayout, "Empty password field! Enter your password");
            resetLogginStatus();
            return true;
        }

        if (password.length() < 6) {
            makeSnackBar(coordinatorLayout, "Invalid password! Password should be at least 6 characters");
            resetLogginStatus();
            return true;
        }
        return false;
    }

    public void doLogin(String email, String password) {
        // The address is stored before the request is sent, so it stays saved even when the login
        // fails.
        mPrefManager.setUserEmailAddress(email);
        viewModel.login(email, password);

    }

    @Override
    public void process(AuthResult result) {
        // The reset runs first, so the button works again whatever the outcome.
        resetLogginStatus();
        // Any status other than the success keyword shows the server's message and stays on this
        // screen.
        if (result.getStatus().equals(Constants.SUCCESS_KEYWORD)) {
            Data data = result.getData();
            mPrefManager.setAuthenticationToken(data.getToken());
            mPrefManager.setIsLogin(true);

            final User user = data.getUser();
            // Without a user in the response, only the token and login flag are stored.
            if (user != null) {
                mPrefManager.setHasUserProfile(true);
                mPrefManager.setUser(user);
            }
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else makeSnackBar(coordinatorLayout, result.getMessage());

    }


    @Override
    public void error(Throwable throwable) {

        // The catch covers a null throwable, whose getMessage call fails after the first reset.
        // The handler then resets again and shows the same failure message.
        try {
            resetLogginStatus();
            Log.d(TAG, throwable.getMessage() != null ? "Login Request Failed: " +
                    throwable.getMessage() : "Login Request Failed: ");
            makeSnackBar(coordinatorLayout, "Error Login FAILED!");
            throwable.printStackTrace();
        } catch (NullPointerException e) {
            resetLogginStatus();
            Log.d(TAG, e.getMessage() != null ? "Null Exception, Login Failed: " +
                    e.getMessage() : "Null Exception, Login Failed: ");
            makeSnackBar(coordinatorLayout, "Error Login FAILED!");
        }
    }

}
