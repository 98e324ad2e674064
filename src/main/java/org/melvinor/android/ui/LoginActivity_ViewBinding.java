/*
 * Connects LoginActivity's views and click handlers to a root view, and undoes that connection in
 * unbind. The constructor looks up each view by id and stores it in the activity's fields. It
 * keeps the three clickable views in its own fields so that unbind can detach their listeners
 * later. Unbind clears every field it set and can run only once per binding.
 */
package org.melvinor.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;
import com.wang.avi.AVLoadingIndicatorView;

import org.melvinor.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it, so a null value marks the bindings as already
   * released.
   */
  private LoginActivity target;

  /**
   * Clickable views are held here only so that unbind can remove the listeners set on them.
   */
  private View view2131296367;

  private View view2131296452;

  private View view2131296453;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The activity's decor view, which is its whole window, is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type,
    // and the quoted field name appears in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.coordinatorLayout = Utils.findRequiredView(source, R.id.login_form, "field 'coordinatorLayout'");
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logoImage'", AppCompatImageView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailText'", EditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordText'", EditText.class);
    // The sign-in view is looked up once and used twice: it is cast into signinButton and given
    // the listener that calls onClick.
    view = Utils.findRequiredView(source, R.id.email_sign_in_button, "field 'signinButton' and method 'onClick'");
    target.signinButton = Utils.castView(view, R.id.email_sign_in_button, "field 'signinButton'", MaterialFancyButton.class);
    view2131296367 = view;
    // The debouncing listener ignores a click that follows another within the same frame, so a
    // quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.loaderIndicator = Utils.findRequiredViewAsType(source, R.id.loader_indicator, "field 'loaderIndicator'", AVLoadingIndicatorView.class);
    target.facebookButton = Utils.findRequiredViewAsType(source, R.id.btn_facebook, "field 'facebookButton'", MaterialFancyButton.class);
    target.twitterButton = Utils.findRequiredViewAsType(source, R.id.btn_twitter, "field 'twitterButton'", MaterialFancyButton.class);
    // The activity has no field for either link, so the view is kept here only for its listener.
    view = Utils.findRequiredView(source, R.id.link_forget_password, "method 'onForgotPasswordClick'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_signup, "method 'onSignupClick'");
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignupClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.coordinatorLayout = null;
    target.logoImage = null;
    target.emailText = null;
    target.passwordText = null;
    target.signinButton = null;
    target.loaderIndicator = null;
    target.facebookButton = null;
    target.twitterButton = null;

    // Each anonymous listener captures the activity, so removing the listeners also drops those
    // references.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
