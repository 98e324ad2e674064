/*
 * Binds the three child views of a VideosAdapter category row and releases them later. The
 * constructor looks each view up by id in the row's view and stores it in the holder's fields.
 * unbind sets those fields back to null and works only once.
 */
package org.melvinor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.melvinor.android.R;

public class VideosAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  private VideosAdapter.ListItemViewHolder target;

  @UiThread
  public VideosAdapter$ListItemViewHolder_ViewBinding(VideosAdapter.ListItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row layout lacks that id or the view has another class,
    // so the layout and these fields must change together.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.cat_title, "field 'mTitleView'", TextView.class);
    target.mSeeAllView = Utils.findRequiredViewAsType(source, R.id.see_all, "field 'mSeeAllView'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_videos_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosAdapter.ListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mSeeAllView = null;
    target.mRecyclerView = null;
  }
}
