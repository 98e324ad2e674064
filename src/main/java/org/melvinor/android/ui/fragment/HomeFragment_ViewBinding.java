/*
 * Binds HomeFragment's event list to R.id.event_list inside the given root view and sets it back
 * to null on unbind.
 */
package org.melvinor.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.melvinor.android.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Throws if the root has no event_list or it is not a RecyclerView.
    target.eventRecyclerView = Utils.findRequiredViewAsType(source, R.id.event_list, "field 'eventRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventRecyclerView = null;
  }
}
