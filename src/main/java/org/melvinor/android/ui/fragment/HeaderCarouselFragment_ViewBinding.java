/*
 * Connects a HeaderCarouselFragment to its inflated layout. The constructor looks up the pager
 * RecyclerView and reads the scroll delay integer resource into the fragment, and unbind clears
 * the view reference again.
 */
package org.melvinor.android.ui.fragment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.melvinor.android.R;

public class HeaderCarouselFragment_ViewBinding implements Unbinder {
  private HeaderCarouselFragment target;

  @UiThread
  public HeaderCarouselFragment_ViewBinding(HeaderCarouselFragment target, View source) {
    this.target = target;

    target.pagerView = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pagerView'", RecyclerView.class);

    Resources res = source.getContext().getResources();
    // speedScroll comes from a resource integer rather than a view, so unbind leaves it as it is.
    target.speedScroll = res.getInteger(R.integer.scrollDelay);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderCarouselFragment target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerView = null;
  }
}
