/*
 * Links the event_image and event_title views inside a SingleMenuAdapter row to the holder's
 * imageView and titleTextView fields. Each view must have the expected type. unbind removes the
 * holder reference before it nulls both fields, so a second call throws.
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

public class SingleMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SingleMenuAdapter.ViewHolder target;

  @UiThread
  public SingleMenuAdapter$ViewHolder_ViewBinding(SingleMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing event_image, or one of another type, fails at bind time with an error that names
    // imageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'imageView'", SelectableRoundedImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
  }
}
