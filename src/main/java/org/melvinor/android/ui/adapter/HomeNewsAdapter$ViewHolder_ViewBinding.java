/*
 * Binds the image and title views of a home news row into HomeNewsAdapter.ViewHolder and clears
 * them on unbind. It uses the same event_image and event_title ids as the home event row.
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

public class HomeNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeNewsAdapter.ViewHolder target;

  @UiThread
  public HomeNewsAdapter$ViewHolder_ViewBinding(HomeNewsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'imageView'", SelectableRoundedImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsAdapter.ViewHolder target = this.target;
    // This guard makes unbind one-shot: target is dropped right after it, so a repeat call reaches
    // the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
  }
}
