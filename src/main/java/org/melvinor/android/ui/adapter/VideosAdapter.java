/*
 * Adapts a list of categories to rows that each hold a title, a horizontal strip of that
 * category's messages and a see-all button. The adapter reads the caller's list directly, so a
 * caller that edits the list must then notify the adapter; clear empties that same list. Each bind
 * rebuilds the row from its category. The button opens AllVideoActivity with the category's app
 * id, its name and the type given to the constructor.
 */
package org.melvinor.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.melvinor.android.R;
import org.melvinor.android.model.category.Category;
import org.melvinor.android.model.content.Message;
import org.melvinor.android.ui.AllVideoActivity;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ListItemViewHolder> {
    /**
     * The same list object the caller passed in, so edits on either side show here after a notify.
     */
    private List<Category> categories;
    private Context context;
    /**
     * Sent to AllVideoActivity as the "type" extra; null is sent as an empty string.
     */
    private String type;

    public VideosAdapter(Context context, List<Category> categories, String type) {
        this.context = context;
        this.categories = categories;
        this.type = type;

    }

    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_new_videos, parent, false);
        return new ListItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ListItemViewHolder holder, final int position) {
        // Rows are recycled, so the previous category's title, inner adapter and click listener are
        // cleared before an early return below.
        final Category category = categories.get(position);
        holder.mTitleView.setText(null);
        holder.mRecyclerView.setAdapter(null);
        holder.mSeeAllView.setOnClickListener(null);
        // A null category, or a name that is empty after trimming such as "  ", leaves the row
        // blank with no strip and no button action.
        if (category == null || category.getName() == null || TextUtils.isEmpty(category.getName().trim()))
            return;
        holder.mTitleView.setText(category.getName());
        List<Message> messages = category.getMessages();
        // A named category with no messages shows its title, but its see-all button does nothing.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        NewMessagesAdapter messagesAdapter = new NewMessagesAdapter(context, messages);
        holder.mRecyclerView.setAdapter(messagesAdapter);
        // The lambda captures this position's category, so a recycled row gets a fresh listener
        // that points at its new category.
        holder.mSeeAllView.setOnClickListener(view -> {
            final Intent intent = new Intent(context, AllVideoActivity.class);
            intent.putExtra("category", category.getAppId());
            intent.putExtra("title", category.getName());
            intent.putExtra("type", type != null ? type : "");
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public void clear() {
        categories.clear();
        notifyDataSetChanged();
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cat_title)
        TextView mTitleView;
        @BindView(R.id.see_all)
        Button mSeeAllView;
        @BindView(R.id.new_videos_recyclerView)
        RecyclerView mRecyclerView;
        public final View view;

        ListItemViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
            // The layout manager is set once per holder, and the holder is reused across binds;
            // each inner strip scrolls horizontally.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
