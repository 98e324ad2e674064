/*
 * Lists messages with a thumbnail, title, description and a Premium or Free label, and opens the
 * player when a row or its play button is tapped. Both taps pass the whole backing list and the
 * row position to BaseActivity.startPlayerActivity. That requires the Context to be a BaseActivity
 * and the list to be an ArrayList. refresh, add, addAll and clear all change that same list in
 * place and then redraw every row.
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
import com.joooonho.SelectableRoundedImageView;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

import java.util.ArrayList;
import java.util.List;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.model.content.Message;
import org.melvinor.android.ui.BaseActivity;

public class MostPlayedMessagesAdapter extends RecyclerView.Adapter<MostPlayedMessagesAdapter.ListItemViewHolder> {

    /**
     * Held by reference; the cast in the click handlers needs this list to be an ArrayList when a
     * row is tapped.
     */
    private List<Message>messages;
    private Context context;

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_image)
        SelectableRoundedImageView mImageView;

        @BindView(R.id.message_title)
        TextView mTitleView;

        @BindView(R.id.message_author)
        TextView mDescriptionView;

        @BindView(R.id.message_status)
        TextView mStatusView;

        @BindView(R.id.message_play_button)
        MaterialFancyButton playBtn;

        public final View view;
        protected Context context;
        private Integer state;

        ListItemViewHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, v);
        }
    }

    public MostPlayedMessagesAdapter(Context context, List<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_play_item, parent, false);

        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ListItemViewHolder holder, final int i) {
        final Message message = messages.get(i);
        if (message != null) {
            holder.mTitleView.setText(message.getTitle());
            holder.mDescriptionView.setText(message.getDescription());
            // The label depends only on isPaid: true shows Premium and false shows Free.
            holder.mStatusView.setText(message.isPaid() ? "Premium" : "Free");

            // Clearing on a null thumbnail stops a recycled row from showing another message's
            // image.
            if (message.getThumbnails() != null) Glide.with(App.appInstance()).load(message.getThumbnails()).into(holder.mImageView);
            else Glide.with(App.appInstance()).clear(holder.mImageView);
            // The row and its play button act the same way. The bind-time position i becomes the
            // starting index in the list handed to the player.
            holder.view.setOnClickListener(view -> {
                ((BaseActivity)context).startPlayerActivity((ArrayList<Message>) messages, i);
            });

            holder.playBtn.setOnClickListener(v -> {
                ((BaseActivity)context).startPlayerActivity((ArrayList<Message>) messages, i);
            });
        }
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public void add(Message message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    public void clear() {
        messages.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the new items into the existing list instead of swapping the reference, so the list
     * object stays the one the player receives. Passing the adapter's own list empties it first,
     * leaving it empty.
     */
    public void refresh(List<Message> messages) {
        this.messages.clear();
        this.messages.addAll(messages);

        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items; for example, 10 rows plus 5 new messages give 15 rows, all
     * of them redrawn.
     */
    public void addAll(List<Message> messages) {
        this.messages.addAll(messages);

        notifyDataSetChanged();
    }
}
