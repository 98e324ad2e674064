/*
 * Looks up the player bar's four views by id, checks each against its expected type and stores
 * them on the PlaybackControlsFragment. unbind nulls all four fields and throws if it is called
 * twice.
 */
package org.melvinor.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.melvinor.android.R;

public class PlaybackControlsFragment_ViewBinding implements Unbinder {
  private PlaybackControlsFragment target;

  @UiThread
  public PlaybackControlsFragment_ViewBinding(PlaybackControlsFragment target, View source) {
    this.target = target;

    // The lookup throws when the id is missing or the view has another type, and names the field
    // in the message.
    target.mPlayPause = Utils.findRequiredViewAsType(source, R.id.play_pause, "field 'mPlayPause'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.artist, "field 'mSubtitle'", TextView.class);
    target.mAlbumArt = Utils.findRequiredViewAsType(source, R.id.album_art, "field 'mAlbumArt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaybackControlsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.mPlayPause = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mAlbumArt = null;
  }
}
