/*
 * Looks up the five views of a message row and stores them in
 * MostPlayedMessagesAdapter.ListItemViewHolder, then clears them on unbind. The five are the
 * image, title, author line, status label and play button. The author view lands in the field
 * named mDescriptionView, which the adapter fills with the message description.
 */
package org.melvinor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

import org.melvinor.android.R;

public class MostPlayedMessagesAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  private MostPlayedMessagesAdapter.ListItemViewHolder target;

  @UiThread
  public MostPlayedMessagesAdapter$ListItemViewHolder_ViewBinding(
      MostPlayedMessagesAdapter.ListItemViewHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.message_image, "field 'mImageView'", SelectableRoundedImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'mTitleView'", TextView.class);
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.message_author, "field 'mDescriptionView'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.message_status, "field 'mStatusView'", TextView.class);
    // The play button must be a MaterialFancyButton; a view of any other type under this id fails
    // the binding.
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.message_play_button, "field 'playBtn'", MaterialFancyButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MostPlayedMessagesAdapter.ListItemViewHolder target = this.target;
    // target is cleared only once; a second unbind throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleView = null;
    target.mDescriptionView = null;
    target.mStatusView = null;
    target.playBtn = null;
  }
}
