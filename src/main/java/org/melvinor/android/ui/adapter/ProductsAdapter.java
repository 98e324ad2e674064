/*
 * Shows Product entries as rows with a thumbnail, a title and a price. A tap opens ProductActivity
 * with the tapped product as JSON under the "product" extra. The type chosen at construction picks
 * one row layout for the whole list. add and clear change the caller's list in place and redraw
 * all rows.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.model.product.Product;
import org.melvinor.android.ui.ProductActivity;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ListItemViewHolder> {

    /**
     * Layout selector: 1 picks shop_book_item2, and any other value, including the default 0,
     * picks shop_book_item. It is set only by the constructor.
     */
    private int type = 0;
    private List<Product> products;

    private Context context;

    public ProductsAdapter(Context context, List<Product> products) {

        this.context = context;
        this.products = products;
    }

    public ProductsAdapter(Context context, List<Product> products, int type) {
        this(context, products);
        this.type = type;
    }

    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType is ignored, so every row in one adapter uses the same layout.
        if (type == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.shop_book_item2, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.shop_book_item, parent, false);
        }
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder viewHolder, int i) {
        Product product = products.get(i);
        if (product != null) {
            viewHolder.mTitleView.setText(product.getTitle());
            // The price, not a description, goes into the subtitle view.
            viewHolder.mDescriptionView.setText(product.getPrice());

            // Without thumbnails a recycled row's old image and its pending load are cleared.
            if (product.getThumbnails() != null)
                Glide.with(App.appInstance()).load(product.getThumbnails()).into(viewHolder.mImageView);
            else Glide.with(App.appInstance()).clear(viewHolder.mImageView);

            viewHolder.view.setOnClickListener(v -> {
                Intent intent = new Intent(context, ProductActivity.class);
                // The lambda closes over the local product, so Gson serializes the item bound at
                // this position.
                String json = new Gson().toJson(product);
                intent.putExtra("product", json);
                context.startActivity(intent);
                // Inside ProductActivity, the current screen finishes after it starts the new one.
                // Moving from product to product therefore replaces the screen instead of adding
                // one to the back stack for each tap.
                if (context instanceof ProductActivity) {
                    ((ProductActivity) context).finish();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (products == null) return 0;
        return products.size();
    }

    /**
     * Needs a mutable, non-null list, and each call redraws every row.
     */
    public void add(Product product) {
        products.add(product);
        notifyDataSetChanged();
    }

    /**
     * This also empties the list the caller passed in.
     */
    public void clear() {
        products.clear();
        notifyDataSetChanged();
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {

        protected Context context;
        @BindView(R.id.item_image)
        SelectableRoundedImageView mImageView;
        @BindView(R.id.item_title)
        TextView mTitleView;
        @BindView(R.id.item_subtitle)
        TextView mDescriptionView;

        public final View view;

        ListItemViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }

    }
}
