/*
 * Connects an AllLatestActivity's view fields to views in its layout, forwards retry-button clicks
 * to onRetryClicked, and undoes both on unbind. The one-argument constructor uses the window's
 * decor view as the root for the lookups. Each lookup throws if the id is missing or the view has
 * the wrong type, and the error message names the field. The binding holds the activity only until
 * unbind, so it must be unbound at most once.
 */
package org.melvinor.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;
import com.wang.avi.AVLoadingIndicatorView;

import org.melvinor.android.R;
import org.melvinor.android.ui.widget.AutofitRecyclerView;

public class AllLatestActivity_ViewBinding implements Unbinder {
  private AllLatestActivity target;

  /**
   * Keeps the retry view after construction so unbind can remove the click listener it set.
   */
  private View view2131296532;

  @UiThread
  public AllLatestActivity_ViewBinding(AllLatestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllLatestActivity_ViewBinding(final AllLatestActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", AutofitRecyclerView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.loader_indicator, "field 'indicatorView'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.retry, "field 'retryBtn' and method 'onRetryClicked'");
    target.retryBtn = Utils.castView(view, R.id.retry, "field 'retryBtn'", MaterialFancyButton.class);
    view2131296532 = view;
    // ButterKnife's debouncing listener ignores a click that comes in while an earlier click is
    // still being handled, so a quick double tap starts one retry.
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
    AllLatestActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.indicatorView = null;
    target.retryBtn = null;
    target.swipeRefreshLayout = null;

    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
