/*
 * Lists Message items as cards that show a thumbnail, a title, the file type and a Premium or Free
 * label, and sends a tap either to video playback or to the player screen. Each holder keeps the
 * Message it last bound, and the click handler reads that field, so a tap acts on what the row
 * shows at that moment. The context passed to the constructor is cast to BaseActivity or
 * AppCompatActivity on a tap, so it must be an activity of those kinds.
 */
package org.melvinor.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.model.auth.User;
import org.melvinor.android.model.content.Message;
import org.melvinor.android.ui.BaseActivity;
import org.melvinor.android.ui.VideoActivity;
import org.melvinor.android.utils.PrefManager;

public class NewMessagesAdapter extends RecyclerView.Adapter<NewMessagesAdapter.ViewHolder> {

    private List<Message> messages;
    private Context context;

    public NewMessagesAdapter(Context context, List<Message> messages) {
        this.messages = messages;
        this.context = context;
    }

    @NonNull
    @Override
    public NewMessagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
        // Stored on the holder so the click listener below reads the message of the latest binding
        // rather than an older one.
        holder.message = messages.get(i);
        if (holder.message != null) {
            // Without a thumbnail a recycled card drops the previous message's image and any
            // pending load for it, and shows the default art.
            if (holder.message.getThumbnails() != null) {
                // The default album art covers three cases: while the image loads, when the load
                // fails, and when the thumbnail value is null.
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.bg_default_album_art)
                        .fallback(R.drawable.bg_default_album_art)
                        .placeholder(R.drawable.bg_default_album_art);
                Glide.with(App.appInstance())

                        .load(holder.message.getThumbnails())
                        .apply(requestOptions)
                        .into(holder.imageView);
            } else {
                Glide.with(App.appInstance()).clear(holder.imageView);
                holder.imageView.setImageResource(R.drawable.bg_default_album_art);
            }

            holder.titleTextView.setText(holder.message.getTitle());
            holder.subtitleTextView.setText(holder.message.getFileType());
            holder.statusTextView.setText(holder.message.isPaid() ? "Premium" : "Free");

            holder.view.setOnClickListener(v -> {
                // A content type of exactly "video" opens VideoActivity or the subscribe dialog.
                // Every other value, including "Video", hands the whole list and the bound
                // position to startPlayerActivity, which needs messages to be an ArrayList or the
                // cast throws. A null content type throws here.
                if (holder.message.getContentType().equals("video")) {
                    User user = new PrefManager(context).getUser();
                    // A paid video needs a subscribed user. Otherwise only the subscribe dialog appears.
                    if (holder.message.isPaid() && !user.isSubscribed()) {
                        ((BaseActivity) context).showSubscribeDialog();
                    } else {
                        Intent intent = new Intent(context, VideoActivity.class);
                        // The full message goes as Gson JSON under "message", and its URL is also
                        // sent on its own under "url".
                        String json = new Gson().toJson(holder.message);
                        intent.putExtra("message", json);
                        intent.putExtra("url", holder.message.getUrl());
                        ActivityOptionsCompat.
                                makeSceneTransitionAnimation(((AppCompatActivity) context), holder.imageView, ViewCompat.getTransitionName(holder.imageView));
                        context.startActivity(intent);
                    }
                } else {
                    ((BaseActivity) context).startPlayerActivity((ArrayList<Message>) messages, i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list instead of a crash.
        if (messages == null) return 0;
        return messages.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        SelectableRoundedImageView imageView;
        @BindView(R.id.item_title)
        TextView titleTextView;
        @BindView(R.id.item_subtitle)
        TextView subtitleTextView;
        @BindView(R.id.item_status)
        TextView statusTextView;
        private final View view;
        /**
         * The Message from the most recent onBindViewHolder call for this row; it is replaced each
         * time the row is rebound.
         */
        private Message message;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
