/*
 * Looks up the five views of one event row inside the row's item view and stores them on the
 * holder. unbind drops those references again.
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

public class EventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventsAdapter.ViewHolder target;

  @UiThread
  public EventsAdapter$ViewHolder_ViewBinding(EventsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if event_item lacks the id or holds another view type, so that layout and
    // these fields must change together.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'imageView'", SelectableRoundedImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'titleTextView'", TextView.class);
    target.aboutTextView = Utils.findRequiredViewAsType(source, R.id.event_about, "field 'aboutTextView'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.event_location, "field 'locationTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'dateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.aboutTextView = null;
    target.locationTextView = null;
    target.dateTextView = null;
  }
}
