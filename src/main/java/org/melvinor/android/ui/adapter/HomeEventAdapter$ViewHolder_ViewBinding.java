/*
 * Binds the image and title views of a home event row into HomeEventAdapter.ViewHolder and sets
 * them back to null on unbind. A second unbind throws IllegalStateException.
 */
package org.melvinor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

import org.melvinor.android.R;

public class HomeEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeEventAdapter.ViewHolder target;

  @UiThread
  public HomeEventAdapter$ViewHolder_ViewBinding(HomeEventAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids must be present in the row layout with these view types, or binding fails with the
    // quoted field name in its message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'imageView'", SelectableRoundedImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEventAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
  }
}
