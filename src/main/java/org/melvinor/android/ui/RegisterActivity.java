/*
 * Collects a username, email, password, phone and user type on a sign-up form, checks them locally
 * and passes them to an AuthViewModel built on the injected ChurchAPIService. onCreate must inject
 * before it builds the view model, and it must bind views before it attaches any listener. A tap
 * on the sign-up button and the Done action on the email field both run onClick. onClick uses the
 * isLoggin flag to block a second request until resetLogginStatus clears it. process handles a
 * reply: on success it stores the token and user in PrefManager and opens MainActivity. error
 * handles a failure.
 */
package org.melvinor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindColor;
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

public class RegisterActivity extends BaseActivity<AuthViewModel> implements AuthView {
    @Inject
    ChurchAPIService churchAPIService;
    @Inject
    PrefManager mPrefManager;
    private static final String TAG = "RegisterActivity";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.username)
    EditText usernameText;
    @BindView(R.id.email)
    EditText emailText;
    @BindView(R.id.password)
    EditText passwordText;
    @BindView(R.id.phone)
    EditText phoneText;
    @BindView(R.id.user_type)
    Spinner uType;
    @BindView(R.id.register_form)
    View coordinatorLayout;
    @BindView(R.id.email_sign_up_button)
    MaterialFancyButton signupButton;
    @BindView(R.id.loader_indicator)
    AVLoadingIndicatorView loaderIndicator;
    @BindView(R.id.terms_button)
    AppCompatButton termsButton;
    @BindColor(R.color.colorAccent)
    int colorAccent;

    /**
     * True from the start of a sign-up attempt until resetLogginStatus runs; onClick returns early
     * while it is set, so a double tap sends one request.
     */
    private boolean isLoggin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because churchAPIService is null until this call and the
        // view model is built from it.
        App.getComponent().inject(this);
        setContentView(R.layout.activity_register);
        // Binding fills the @BindView fields and colorAccent, so everything below that uses them
        // depends on this running after setContentView.
        ButterKnife.bind(this);
        viewModel = new AuthViewModel(churchAPIService);
        viewModel.attach(this);
        setSupportActionBar(mToolbar);

        // Pressing Done in the email field hides the keyboard and submits the form as if the
        // button were tapped. Returning true consumes the action; other actions return false and
        // fall through.
        emailText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                onClick();
                return true;
            }
            return false;
        });

        // The label is built from four pieces, and only "Terms and Services" and "Privacy Policy"
        // carry a colorAccent span covering 0 to their own length. The plain pieces are separate
        // strings, so they stay untinted.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString str1 = new SpannableString("By signing up, you agree to the\n");
        builder.append(str1);
        SpannableString str2 = new SpannableString("Terms and Services");
        str2.setSpan(new ForegroundColorSpan(colorAccent), 0, str2.length(), 0);
        builder.append(str2);
        str2 = new SpannableString(" & ");
        builder.append(str2);
        str2 = new SpannableString("Privacy Policy");
        str2.setSpan(new ForegroundColorSpan(colorAccent), 0, str2.length(), 0);
        builder.append(str2);

        // BufferType.SPANNABLE keeps the color spans when the text is set.
        termsButton.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Undoes what onClick sets up and is called on each early exit of onClick and at the start of
     * process and error.
     */
    private void resetLogginStatus() {
        isLoggin = false;
        signupButton.setEnabled(true);
        loaderIndicator.hide();
    }

    @OnClick(R.id.email_sign_up_button)
    public void onClick() {
        // The loader is shown and the button disabled before the guard, so a repeated call while a
        // request runs leaves them as they are.
        loaderIndicator.show();
        signupButton.setEnabled(false);
        if (isLoggin) return;
        isLoggin = true;
        // The keyboard is hidden only when some view has focus, using the button's window token.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(signupButton.getWindowToken(), 0);
        }
        if (!NetworkHelper.isOnline(this)) {
            resetLogginStatus();
            makeSnackBar(coordinatorLayout, "No Internet Connection!");
            return;
        }
        String email = emailText.getText().toString();
        String password = passwordText.getText().toString();
        // The checks run in the order password, username, phone; the first failure shows its
        // message, resets the state and stops. The email is passed on as typed.
        if (isInvalidPassword(password)) return;
        String username = usernameText.getText().toString();
        if (isInvalidUsername(username)) return;
        String phone = phoneText.getText().toString();
        if (isInvalidPhonenumebr(phone)) return;
        // The selected item is cast straight to String, so the spinner's adapter must hold
        // strings.
        String type = (String) uType.getSelectedItem();
        doRegister(username, email, password, phone, type);
    }

    /**
     * Opens LoginActivity and finishes this activity, so Back from there does not return to this
     * form.
     */
    @OnClick(R.id.sign_up_button)
    public void onSignupClick() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Emptiness is checked before length, so an empty field gets its own message. Otherwise any
     * text of 6 or more characters passes, for example "abcde" (5) fails and "abcdef" passes.
     */
    private boolean isInvalidPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            makeSnackBar(coordinatorLayout, "Empty password field! Enter your password");
            resetLogginStatus();
            return true;
        } else if (password.length() < 6) {
            makeSnackBar(coordinatorLayout, "Invalid password! Password should be at least 6 characters");
            resetLogginStatus();
            return true;
        }
        return false;
    }

    private boolean isInvalidUsername(String username) {
        if (TextUtils.isEmpty(username)) {
            makeSnackBar(coordinatorLayout, "Empty username field! Enter your username");
            resetLogginStatus();
            return true;
        }
        return false;
    }

    /**
     * Only emptiness is checked, so err stays empty for any non-empty text; for example "12"
     * passes.
     */
    private boolean isInvalidPhonenumebr(String phone) {
        String err = "";
        if (TextUtils.isEmpty(phone)) {
            err = "Empty phone number field! Enter your phone number";
        }
        if (TextUtils.isEmpty(err)) {
            return false;
        }
        makeSnackBar(coordinatorLayout, err);
        resetLogginStatus();
        return true;
    }

    /**
     * The email is saved before the request is sent, so it is stored whether or not registration
     * succeeds. The view model takes email before username, unlike this method's parameter order.
     */
    public void doRegister(final String username, final String email, final String password, final String phone, String type) {
        mPrefManager.setUserEmailAddress(email);
        viewModel.register(email, username, password, phone, type);
    }

    /**
     * On success the token and login flag are always saved, and the profile only when the reply
     * carries a user. The activity then finishes so Back does not return to sign-up. Otherwise the
     * reply's message is shown.
     */
    @Override
    public void process(final AuthResult result) {
        resetLogginStatus();
        if (result.getStatus().equals(Constants.SUCCESS_KEYWORD)) {
            Data data = result.getData();
            mPrefManager.setAuthenticationToken(data.getToken());
            mPrefManager.setIsLogin(true);
            User user = data.getUser();
            if (user != null) {
                mPrefManager.setHasUserProfile(true);
                mPrefManager.setUser(user);
            }
            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            makeSnackBar(coordinatorLayout, result.getMessage());
        }
    }

    /**
     * If t is null, t.getMessage() throws inside the try after the reset, so the catch logs and
     * shows "Error Sign Up FAILED!" instead.
     */
    @Override
    public void error(Throwable t) {
        try {
            resetLogginStatus();
            Log.d(TAG, t.getMessage() != null ? "Register Request Failed: " + t.getMessage() : "Register Request Failed: ");
            makeSnackBar(coordinatorLayout, "Error Registration FAILED!");
            t.printStackTrace();
        } catch (NullPointerException e) {
            resetLogginStatus();
            Log.d(TAG, e.getMessage() != null ? "Null Exception, SIGN UP Failed: " + e.getMessage() : "Null Exception, SIGN UP Failed: ");
            makeSnackBar(coordinatorLayout, "Error Sign Up FAILED!");
        }
    }
}
