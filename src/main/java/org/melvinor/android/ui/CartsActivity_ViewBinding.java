/*
 * ButterKnife binding for CartsActivity: the constructor finds the list, loader, retry button,
 * empty text and image by id. It also routes the retry button's clicks to placeOrderClicked.
 * unbind nulls each field, removes that click listener and drops the target, so calling it twice
 * throws.
 */
package org.melvinor.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;
import com.wang.avi.AVLoadingIndicatorView;

import org.melvinor.android.R;

/**
 * Binds CartsActivity's views and the place-order click; the toolbar is set up by BaseActivity.
 */
public class CartsActivity_ViewBinding implements Unbinder {
  private CartsActivity target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the field on the activity is
   * nulled.
   */
  private View view2131296532;

  @UiThread
  public CartsActivity_ViewBinding(CartsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartsActivity_ViewBinding(final CartsActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.loader_indicator, "field 'indicatorView'", AVLoadingIndicatorView.class);
    // Looked up untyped first because the same view serves as both the retryBtn field and the
    // click source; the message names both uses.
    view = Utils.findRequiredView(source, R.id.retry, "field 'retryBtn' and method 'placeOrderClicked'");
    target.retryBtn = Utils.castView(view, R.id.retry, "field 'retryBtn'", MaterialFancyButton.class);
    view2131296532 = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap places a single
    // placeOrderClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.placeOrderClicked();
      }
    });
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.done, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartsActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.indicatorView = null;
    target.retryBtn = null;
    target.mTextView = null;
    target.mImageView = null;

    // Detaches the listener so a later tap cannot call into an unbound activity.
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
