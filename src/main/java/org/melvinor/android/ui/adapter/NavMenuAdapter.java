/*
 * Shows a list of Menu entries as rows that each have one title, and a tap opens
 * SingleMenuActivity with that Menu as JSON under the "menu" extra. onCreateViewHolder inflates
 * nav_header_item, and the holder binds its title through ButterKnife. onBindViewHolder then fills
 * the title and attaches a click handler for that position.
 */
package org.melvinor.android.ui.adapter;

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

import com.google.gson.Gson;

import java.util.List;

import org.melvinor.android.R;
import org.melvinor.android.model.category.Menu;
import org.melvinor.android.ui.SingleMenuActivity;

public class NavMenuAdapter extends RecyclerView.Adapter<NavMenuAdapter.HomeViewHolder> {
    /**
     * Starts activities without a new-task flag, so it has to be an Activity.
     */
    Context mContext;
    private List<Menu> dataSet;

    public NavMenuAdapter(Context context, List<Menu> dataSet) {
        this.dataSet = dataSet;
        mContext = context;
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nav_header_item, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
        final Menu menu = dataSet.get(position);
        // A null entry leaves the recycled row with the title and click listener it had before.
        if (menu != null) {
            holder.title.setText(menu.getName());

            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, SingleMenuActivity.class);
                // Gson turns the Menu captured for this binding into a string, so it can travel as
                // an Intent extra.
                String json = new Gson().toJson(menu);
                intent.putExtra("menu", json);
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        // There is no null guard, so the constructor must be given a non-null list.
        return dataSet.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView title;

        HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
