/*
 * ButterKnife binding for AccountActivity: the constructor finds five views by id in the source
 * view, casts each to its field's type and assigns it, so a missing or mistyped view fails here.
 * unbind nulls those fields and drops the target, so a second unbind throws.
 */
package org.melvinor.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import org.melvinor.android.R;

/**
 * Binds AccountActivity's profile fields and loader.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Uses the window's decor view as the source, so it only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView, naming the field in the message.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneText'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'balance'", TextView.class);
    target.loaderIndicator = Utils.findRequiredViewAsType(source, R.id.loader_indicator, "field 'loaderIndicator'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // Clearing target before the fields is what makes a repeated unbind throw instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.emailText = null;
    target.phoneText = null;
    target.balance = null;
    target.loaderIndicator = null;
  }
}
