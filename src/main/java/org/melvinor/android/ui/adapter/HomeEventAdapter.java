/*
 * Lists home screen event tiles, each with an image and a title, and turns a tap into navigation.
 * The destination is chosen by the tile's position, not by its Event data. onBindViewHolder stores
 * the Event on the holder, loads its picture and installs the click listener. The Context is the
 * Activity passed to the constructor, and the first tile casts it to ActionBarCastActivity.
 */
package org.melvinor.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import org.melvinor.android.ui.ActionBarCastActivity;
import org.melvinor.android.ui.EventsActivity;
import org.melvinor.android.ui.PayActivity;
import org.melvinor.android.ui.ProductsActivity;

public class HomeEventAdapter extends RecyclerView.Adapter<HomeEventAdapter.ViewHolder> {

    private List<Event> events;
    private Context context;

    public HomeEventAdapter(Activity activity, List<Event> events) {
        this.events = events;
        this.context = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_event_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // The bound Event is kept on the holder. A null entry skips every step below, so the
        // recycled row keeps its old image, title and listener.
        holder.event = events.get(i);

        if (holder.event != null) {
            // A remote thumbnail wins over a local resource; with neither, the recycled holder's
            // image is cleared.
            if (holder.event.getThumbnail() != null) Glide.with(App.appInstance())
                    .load(holder.event.getThumbnail())
                    .into(holder.imageView);
            else if (holder.event.getImageId() > 0) holder.imageView.setImageResource(holder.event.getImageId());
            else Glide.with(App.appInstance()).clear(holder.imageView);

            holder.titleTextView.setText(holder.event.getTitle());
            // Positions map to screens as follows: 0 calls openPastorsCorner on the host activity,
            // 2 starts PayActivity and 3 starts ProductsActivity. Position 1 and every position
            // from 4 on start EventsActivity. For example, in a list of five tiles, positions 1
            // and 4 both open EventsActivity.
            holder.view.setOnClickListener(view -> {
                if (i == 0) {
                    ((ActionBarCastActivity)context).openPastorsCorner();
                } else {
                    switch (i) {
                        case 2: {
                            context.startActivity(new Intent(context, PayActivity.class));
                            break;
                        }

                        case 3: {
                            context.startActivity(new Intent(context, ProductsActivity.class));
                            break;
                        }

                        default: {
                            context.startActivity(new Intent(context, EventsActivity.class));
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return events == null ? 0 : events.size();
    }

    /**
     * Only delegates to the superclass; nothing else is set up on attach.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Static, so a holder keeps no reference to its adapter. The view field is the whole row, and
     * it is what receives the click listener.
     */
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
