/*
 * Shows Event items as image-and-title rows, inflated from the same home_event_item layout that
 * HomeEventAdapter uses. Binding copies the Event to its holder, loads its remote thumbnail or
 * local image resource and sets the title. Each row's click listener is empty.
 */
package org.melvinor.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.model.Event;

public class HomeNewsAdapter extends RecyclerView.Adapter<HomeNewsAdapter.ViewHolder> {

    private List<Event> events;
    private Context context;

    public HomeNewsAdapter(Activity activity, List<Event> events) {
        this.events = events;
        this.context = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_event_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        holder.event = events.get(i);

        if (holder.event != null) {
            // A remote thumbnail is preferred over a positive resource id. With neither, nothing
            // here resets the image, so a recycled row keeps whatever it showed before.
            if (holder.event.getThumbnail() != null) Glide.with(App.appInstance())
                    .load(holder.event.getThumbnail())
                    .into(holder.imageView);
            else if (holder.event.getImageId() > 0) holder.imageView.setImageResource(holder.event.getImageId());

            holder.titleTextView.setText(holder.event.getTitle());
            // Setting even an empty listener makes the row clickable, so it gives touch feedback
            // without triggering anything.
            holder.view.setOnClickListener(view -> { });
        }
    }


    @Override
    public int getItemCount() {
        return events == null ? 0 : events.size();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.event_image)
        SelectableRoundedImageView imageView;

        @BindView(R.id.event_title)
        TextView titleTextView;

        private final View view;
        private Event event;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }

    }
}
