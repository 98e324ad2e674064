/*
 * Finds each view that RegisterActivity marks with @BindView under a root view and stores it in
 * the activity's fields. It wires email_sign_up_button to onClick and sign_up_button to
 * onSignupClick, and it resolves colorAccent to an actual color. unbind reverses this: it clears
 * every view field and both click listeners. A second unbind throws, because the cleared target is
 * checked first.
 */
package org.melvinor.android.ui;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;
import com.wang.avi.AVLoadingIndicatorView;

import org.melvinor.android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * view2131296565 keeps the sign_up_button view and view2131296366 the email_sign_up_button view,
   * so unbind can remove their listeners.
   */
  private View view2131296565;

  private View view2131296366;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, quoting the field name, if the id is missing or the view
    // has another type, rather than leaving a null field.
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailText'", EditText.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameText'", EditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordText'", EditText.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneText'", EditText.class);
    target.uType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'uType'", Spinner.class);
    target.coordinatorLayout = Utils.findRequiredView(source, R.id.register_form, "field 'coordinatorLayout'");
    // The sign-up button is both a field and a click target, so it is found once as a View, then
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.email_sign_up_button, "field 'signupButton' and method 'onClick'");
    target.signupButton = Utils.castView(view, R.id.email_sign_up_button, "field 'signupButton'", MaterialFancyButton.class);
    view2131296366 = view;
    // The debouncing listener drops rapid repeated clicks, on top of the activity's own isLoggin
    // guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.loaderIndicator = Utils.findRequiredViewAsType(source, R.id.loader_indicator, "field 'loaderIndicator'", AVLoadingIndicatorView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.termsButton = Utils.findRequiredViewAsType(source, R.id.terms_button, "field 'termsButton'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.sign_up_button, "method 'onSignupClick'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignupClick();
      }
    });

    Context context = source.getContext();
    // The field receives the color value resolved against this context, not the resource id.
    target.colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes any later unbind fail here, so each binding is undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailText = null;
    target.usernameText = null;
    target.passwordText = null;
    target.phoneText = null;
    target.uType = null;
    target.coordinatorLayout = null;
    target.signupButton = null;
    target.loaderIndicator = null;
    target.mToolbar = null;
    target.termsButton = null;

    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
  }
}
