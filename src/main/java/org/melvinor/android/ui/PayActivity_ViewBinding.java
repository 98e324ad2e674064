/*
 * Binds the toolbar field of PayActivity, wires each of the three payment buttons to its click
 * method, and resolves the primary color resource into primaryColor through ContextCompat. Every
 * lookup is required, so a layout that lacks any of these ids throws when the binding is created.
 * The three clicked views are kept in fields so that unbind can remove their listeners. unbind
 * clears the toolbar field, detaches all three listeners and may be called only once.
 */
package org.melvinor.android.ui;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.melvinor.android.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view2131296503;

  private View view2131296502;

  private View view2131296504;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // The one-argument form searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.pay_card, "method 'payCardClicked'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payCardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_bank, "method 'payBankClicked'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payBankClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_pal, "method 'payPalClicked'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payPalClicked();
      }
    });
    // The color is resolved against the resources of the source view's context at bind time, not
    // read later.
    Context context = source.getContext();
    target.primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind finds target null and throws instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
  }
}
