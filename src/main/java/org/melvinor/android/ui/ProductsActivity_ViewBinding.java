/*
 * Looks up the list and the loader under the given root and sets both to null in unbind, which can
 * run only once.
 */
package org.melvinor.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import org.melvinor.android.R;

/**
 * Binds ProductsActivity's list and loader.
 */
public class ProductsActivity_ViewBinding implements Unbinder {
  private ProductsActivity target;

  @UiThread
  public ProductsActivity_ViewBinding(ProductsActivity target) {
    // The decor view covers the whole window, so both ids are searched across the entire screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductsActivity_ViewBinding(ProductsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the field name
    // appears in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.loader_indicator, "field 'indicatorView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsActivity target = this.target;
    // A second call throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.indicatorView = null;
  }
}
