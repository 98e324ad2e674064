/*
 * Feeds a list of Event objects to a RecyclerView. onCreateViewHolder inflates one event_item row,
 * and its ViewHolder binds the five views. onBindViewHolder fills them from the event at that
 * position, and getItemCount limits which positions are requested.
 */
package org.melvinor.android.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.model.Event;

/**
 * Lists events with their image, title, about text, location and date; a null list shows nothing.
 */
public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

    /**
     * The list is kept as passed in, so changes to it show only after the adapter is notified.
     */
    private List<Event> events;

    public EventsAdapter(Context context, List<Event> events) {
        this.events = events;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies layout params, and the RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        Event event = events.get(i);
        if (event != null) {
            // Glide is tied to the application, not the row. The same drawable shows while
            // loading, on a failed load and when the thumbnail is null.
            Glide.with(App.appInstance())
                    .load(event.getThumbnail())
                    .apply(new RequestOptions().centerCrop().placeholder(R.drawable.upcoming_events)
                            .error(R.drawable.upcoming_events).fallback(R.drawable.upcoming_events))
                    .into(holder.imageView);
            holder.titleTextView.setText(event.getTitle());
            holder.aboutTextView.setText(event.getAbout());
            holder.locationTextView.setText(event.getLocation());
            holder.dateTextView.setText(event.getEventDate());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reads from it.
        return events == null ? 0 : events.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.event_image)
        SelectableRoundedImageView imageView;
        @BindView(R.id.event_title)
        TextView titleTextView;
        @BindView(R.id.event_about)
        TextView aboutTextView;
        @BindView(R.id.event_location)
        TextView locationTextView;
        @BindView(R.id.event_date)
        TextView dateTextView;

        ViewHolder(View itemView) {
            super(itemView);
            // The annotated fields are bound once, against this row view, when the holder is
            // created.
            ButterKnife.bind(this, itemView);
        }
    }
}
