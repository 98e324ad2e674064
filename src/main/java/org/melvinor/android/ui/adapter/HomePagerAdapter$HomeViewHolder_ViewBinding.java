/*
 * Wires a carousel slide's title, subtitle and image views into HomePagerAdapter.HomeViewHolder
 * and clears them again on unbind. The image is found under event_image and held as a plain
 * ImageView. The slide layout must also contain event_subtitle.
 */
package org.melvinor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.melvinor.android.R;

public class HomePagerAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private HomePagerAdapter.HomeViewHolder target;

  @UiThread
  public HomePagerAdapter$HomeViewHolder_ViewBinding(HomePagerAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.event_subtitle, "field 'subtitle'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePagerAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target here means a second unbind hits the throw above.
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.logo = null;
  }
}
