/*
 * Connects a MoreMessageFragment to its inflated layout. The constructor finds the two lists and
 * two section views and wires the two "see all" buttons to the fragment's click methods; unbind
 * undoes all of it. The button views are kept in fields so that unbind can remove their listeners.
 */
package org.melvinor.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.melvinor.android.R;

public class MoreMessageFragment_ViewBinding implements Unbinder {
  private MoreMessageFragment target;

  private View seeAllVideoView;
  private View seeAllAudioView;

  @UiThread
  public MoreMessageFragment_ViewBinding(final MoreMessageFragment target, View source) {
    this.target = target;

    View view;
    // Each field takes the id listed here: newMsgRecyclerView comes from new_videos_recyclerView
    // and mostPlayedRecyclerView from new_msg_recyclerView.
    target.newMsgRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_videos_recyclerView, "field 'newMsgRecyclerView'", RecyclerView.class);
    target.mostPlayedRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_msg_recyclerView, "field 'mostPlayedRecyclerView'", RecyclerView.class);
    target.newMsgView = Utils.findRequiredView(source, R.id.new_msg_view, "field 'newMsgView'");
    target.mostPlayedView = Utils.findRequiredView(source, R.id.most_played_view, "field 'mostPlayedView'");
    view = Utils.findRequiredView(source, R.id.see_all, "method 'onSeeAllVideoClicked'");
    seeAllVideoView = view;
    // The debouncing listener filters out rapid repeat taps, so a double tap starts
    // AllLatestActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeAllVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all2, "method 'onSeeAllAudioClicked'");
    seeAllAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeAllAudioClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMessageFragment target = this.target;
    // A second unbind finds target already null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newMsgRecyclerView = null;
    target.mostPlayedRecyclerView = null;
    target.newMsgView = null;
    target.mostPlayedView = null;

    // The anonymous listeners capture target, so removing them stops the buttons from holding on
    // to the fragment.
    seeAllVideoView.setOnClickListener(null);
    seeAllVideoView = null;
    seeAllAudioView.setOnClickListener(null);
    seeAllAudioView = null;
  }
}
