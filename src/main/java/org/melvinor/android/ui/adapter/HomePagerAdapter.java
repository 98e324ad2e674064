/*
 * Feeds carousel slides built from Slider objects into a RecyclerView, each showing the slide's
 * title, body text and thumbnail. Images are loaded through Glide with a center crop. A single
 * local drawable serves as the placeholder, the error image and the fallback image. The item count
 * is read straight from the list on every call.
 */
package org.melvinor.android.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.model.Slider;

public class HomePagerAdapter extends RecyclerView.Adapter<HomePagerAdapter.HomeViewHolder> {

    private List<Slider> dataSet;
    Context mContext;
    private int total_types;

    /**
     * data must not be null, because its size is read right away.
     */
    public HomePagerAdapter(Context context, List<Slider> data) {
        dataSet = data;
        total_types = dataSet.size();
        mContext = context;
    }


    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.carousel_content, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
        final Slider slider = dataSet.get(position);
        // A null slider leaves the recycled holder showing its previous slide.
        if (slider != null) {
            holder.title.setText(slider.getTitle());
            holder.subtitle.setText(slider.getBody());
            // fallback covers a null thumbnail, error covers a failed load, and placeholder shows
            // while loading, so a missing or broken URL still yields an image.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.heaven_at_last)
                    .fallback(R.drawable.heaven_at_last)
                    .placeholder(R.drawable.heaven_at_last);
            Glide.with(App.appInstance())
                    .load(slider.getThumbnail())
                    .apply(requestOptions)
                    .into(holder.logo);
        }
    }

    @Override
    public int getItemCount() {
        // No null check here; a non-null list is already required by the constructor.
        return dataSet.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.event_image)
        ImageView logo;
        @BindView(R.id.event_title)
        TextView title;
        @BindView(R.id.event_subtitle)
        TextView subtitle;

        HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
