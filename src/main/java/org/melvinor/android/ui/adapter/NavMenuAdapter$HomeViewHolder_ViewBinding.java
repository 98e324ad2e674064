/*
 * Wires the title TextView of a NavMenuAdapter row holder to the view with id text inside that
 * row. The holder can then be released once: unbind drops the holder reference and then nulls the
 * field, so a second call throws.
 */
package org.melvinor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.melvinor.android.R;

public class NavMenuAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private NavMenuAdapter.HomeViewHolder target;

  @UiThread
  public NavMenuAdapter$HomeViewHolder_ViewBinding(NavMenuAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // If the view is missing or of another type, the lookup fails and the error names the field
    // 'title'.
    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavMenuAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
