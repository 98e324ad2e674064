/*
 * Fills FullScreenPlayerActivity's view fields by looking each one up by id under a root view, and
 * clears them all again on unbind. The activity is held only until then.
 */
package org.melvinor.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.melvinor.android.R;

public class FullScreenPlayerActivity_ViewBinding implements Unbinder {
  private FullScreenPlayerActivity target;

  @UiThread
  public FullScreenPlayerActivity_ViewBinding(FullScreenPlayerActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenPlayerActivity_ViewBinding(FullScreenPlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has another type, so a layout mismatch shows up on the first bind.
    target.mSkipPrev = Utils.findRequiredViewAsType(source, R.id.prev, "field 'mSkipPrev'", ImageView.class);
    target.mSkipNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mSkipNext'", ImageView.class);
    target.mPlayPause = Utils.findRequiredViewAsType(source, R.id.play_pause, "field 'mPlayPause'", ImageView.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.startText, "field 'mStart'", TextView.class);
    target.mEnd = Utils.findRequiredViewAsType(source, R.id.endText, "field 'mEnd'", TextView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekBar1, "field 'mSeekbar'", SeekBar.class);
    target.mLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'mLine1'", TextView.class);
    target.mLine2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'mLine2'", TextView.class);
    // mControllers is kept as a plain View, so no type check is made for it.
    target.mControllers = Utils.findRequiredView(source, R.id.controllers, "field 'mControllers'");
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mBackgroundImage = Utils.findRequiredViewAsType(source, R.id.music_image, "field 'mBackgroundImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenPlayerActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.mSkipPrev = null;
    target.mSkipNext = null;
    target.mPlayPause = null;
    target.mStart = null;
    target.mEnd = null;
    target.mSeekbar = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mControllers = null;
    target.mProgress = null;
    target.mBackgroundImage = null;
  }
}
