/*
 * Binds StoreFragment's list to R.id.recyclerView inside the given root view and sets it back to
 * null on unbind.
 */
package org.melvinor.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.melvinor.android.R;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  @UiThread
  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    // Throws if the root has no recyclerView id or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
