/*
 * Connects the four views of a NewMessagesAdapter row holder to their fields: the rounded image at
 * item_image and the title, subtitle and status texts. Each one is looked up by id within the row
 * and checked against its type. unbind releases the holder so that the bindings are cleared only
 * once.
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

public class NewMessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewMessagesAdapter.ViewHolder target;

  @UiThread
  public NewMessagesAdapter$ViewHolder_ViewBinding(NewMessagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imageView'", SelectableRoundedImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.item_subtitle, "field 'subtitleTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'statusTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessagesAdapter.ViewHolder target = this.target;
    // Clearing target before the fields are nulled makes a repeated unbind fail fast with this
    // exception instead of writing to a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.statusTextView = null;
  }
}
