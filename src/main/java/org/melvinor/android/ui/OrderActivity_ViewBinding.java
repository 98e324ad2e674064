/*
 * Connects the bound fields of OrderActivity to views found by id under a source view, and sends
 * clicks on the retry button to onRetryClicked. The one-argument constructor searches the window's
 * decor view, so it must run after the content view is set. Each lookup is required and throws if
 * the id is missing or the view has the wrong type. unbind nulls the fields and detaches the click
 * listener, and may be called only once.
 */
package org.melvinor.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;
import com.wang.avi.AVLoadingIndicatorView;

import org.melvinor.android.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * The retry view is kept here so that unbind can still remove its listener after the activity's
   * field has been cleared.
   */
  private View view2131296532;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.loader_indicator, "field 'indicatorView'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'retryBtn' and method 'onRetryClicked'");
    target.retryBtn = Utils.castView(view, R.id.retry, "field 'retryBtn'", MaterialFancyButton.class);
    view2131296532 = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap starts only one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call to unbind hit the IllegalStateException above.
    this.target = null;

    target.mRecyclerView = null;
    target.indicatorView = null;
    target.retryBtn = null;
    target.swipeRefreshLayout = null;

    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
