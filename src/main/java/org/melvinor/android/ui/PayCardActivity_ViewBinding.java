/*
 * Binds the five view fields of PayCardActivity by id and sends item selections on the payment
 * option spinner to spinnerItemSelected. Every lookup is required, so a missing id or a wrong view
 * type throws during binding. The spinner view is kept in a field so that unbind can detach its
 * listener after nulling the activity's fields. unbind works once and throws on a second call.
 */
package org.melvinor.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;
import com.wang.avi.AVLoadingIndicatorView;

import org.melvinor.android.R;

public class PayCardActivity_ViewBinding implements Unbinder {
  private PayCardActivity target;

  private View view2131296505;

  @UiThread
  public PayCardActivity_ViewBinding(PayCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCardActivity_ViewBinding(final PayCardActivity target, View source) {
    this.target = target;

    View view;
    // The spinner is found once as a plain View and then cast, so the same reference serves both
    // the field and the listener registration.
    view = Utils.findRequiredView(source, R.id.payment_options, "field 'paymentOptions' and method 'spinnerItemSelected'");
    target.paymentOptions = Utils.castView(view, R.id.payment_options, "field 'paymentOptions'", Spinner.class);
    view2131296505 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the adapter view, cast to Spinner, and the position are passed on; the row view and
        // the row id are dropped. A Spinner reports its first selection once laid out, so position
        // 0 fills in 150 without any user action.
        target.spinnerItemSelected(Utils.castParam(p0, "onItemSelected", 0, "spinnerItemSelected", 0, Spinner.class), p2);
      }

      // When the selection becomes empty no method is called, so the amount field keeps its last
      // text.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.amountText = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountText'", EditText.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.pay, "field 'payButton'", MaterialFancyButton.class);
    target.loaderIndicator = Utils.findRequiredViewAsType(source, R.id.loader_indicator, "field 'loaderIndicator'", AVLoadingIndicatorView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before it touches any field.
    this.target = null;

    target.paymentOptions = null;
    target.amountText = null;
    target.payButton = null;
    target.loaderIndicator = null;
    target.mToolbar = null;

    ((AdapterView<?>) view2131296505).setOnItemSelectedListener(null);
    view2131296505 = null;
  }
}
