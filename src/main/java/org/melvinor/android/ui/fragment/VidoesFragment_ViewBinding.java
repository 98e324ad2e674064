/*
 * Binds the list and loader views of a VidoesFragment's layout to its fields, then clears them on
 * unbind. The constructor looks both views up in the given root view, and unbind nulls both fields
 * and drops the fragment reference.
 */
package org.melvinor.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import org.melvinor.android.R;

public class VidoesFragment_ViewBinding implements Unbinder {
  private VidoesFragment target;

  @UiThread
  public VidoesFragment_ViewBinding(VidoesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted field name goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.loader_indicator, "field 'indicatorView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VidoesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call sees null and throws instead of clearing
    // twice.
    this.target = null;

    target.mRecyclerView = null;
    target.indicatorView = null;
  }
}
