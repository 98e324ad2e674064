/*
 * Looks up the toolbar under the given root, which is the activity's decor view by default, and
 * sets it back to null in unbind, which can run only once.
 */
package org.melvinor.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.melvinor.android.R;

/**
 * Binds PayBankActivity's toolbar.
 */
public class PayBankActivity_ViewBinding implements Unbinder {
  private PayBankActivity target;

  @UiThread
  public PayBankActivity_ViewBinding(PayBankActivity target) {
    // The decor view covers the whole window, so the id is searched across the entire screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBankActivity_ViewBinding(PayBankActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBankActivity target = this.target;
    // A second call throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
