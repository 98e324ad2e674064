/*
 * Lists Category entries as cards inflated from home_event_item, each showing the category name
 * and the same fixed image. A tap starts AllVideoActivity with the category's app id, its name as
 * the title and its content type. The constructor takes an Activity and keeps it as the Context
 * that launches the next screen.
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

import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import org.melvinor.android.R;
import org.melvinor.android.model.category.Category;
import org.melvinor.android.ui.AllVideoActivity;

public class SingleMenuAdapter extends RecyclerView.Adapter<SingleMenuAdapter.ViewHolder> {

    private List<Category> categories;
    private Context context;

    public SingleMenuAdapter(Activity context, List<Category> dataSet) {
        this.categories = dataSet;
        this.context = context;
    }

    @NonNull
    @Override
    public SingleMenuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_event_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        Category category = categories.get(i);
        // A null category leaves the recycled card with its previous text, image and click
        // listener.
        if (category != null) {
            holder.titleTextView.setText(category.getName());
            // Every card gets the same drawable, and nothing from the category decides the image.
            holder.imageView.setImageResource(R.drawable.heaven_at_last);

            holder.view.setOnClickListener(v -> {
                Intent intent = new Intent(context, AllVideoActivity.class);
                // Only the id and plain strings are sent, not a serialized Category.
                intent.putExtra("category", category.getAppId());
                intent.putExtra("title", category.getName());
                // Falls back to "audio" when the category has no type. For example, a null
                // getCType() sends "audio", while "video" passes through unchanged.
                intent.putExtra("type", category.getCType() != null ? category.getCType() : "audio");
                context.startActivity(intent);

            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        if (categories == null) return 0;
        return categories.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.event_image)
        SelectableRoundedImageView imageView;
        @BindView(R.id.event_title)
        TextView titleTextView;
        private final View view;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
