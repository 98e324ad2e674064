/*
 * Shows the order items of a shopping cart as RecyclerView rows and lets the user raise or lower a
 * quantity or remove an item. Each row button writes its change through AppDatabase's order item
 * DAO, redraws every row with notifyDataSetChanged and then calls setTotal on the hosting
 * CartsActivity. The Context passed in must therefore be a CartsActivity. The list given to the
 * constructor is held by reference, and add, clear and row removal change that same list.
 */
package org.melvinor.android.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import org.melvinor.android.App;
import org.melvinor.android.R;
import org.melvinor.android.data.AppDatabase;
import org.melvinor.android.model.product.OrderItem;
import org.melvinor.android.ui.CartsActivity;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ListItemViewHolder> {

    /**
     * getItemCount is the only method here that treats a null list as empty.
     */
    private List<OrderItem> orderItems;
    private Context context;

    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        SelectableRoundedImageView mImageView;
        @BindView(R.id.item_title)
        TextView mTitleView;
        @BindView(R.id.item_qty)
        TextView mQtyView;
        @BindView(R.id.item_price)
        TextView mPriceView;
        @BindView(R.id.item_inc)
        ImageButton mIncItemView;
        @BindView(R.id.item_dec)
        ImageButton mDecItemView;
        @BindView(R.id.item_close)
        ImageView mCloseView;

        public final View view;
        protected Context context;
        ListItemViewHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, v);
        }
    }

    public CartAdapter(Context context, List<OrderItem> orderItems) {
        this.context = context;
        this.orderItems = orderItems;
    }

    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_cart_item, parent, false);

        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, final int i) {
        final OrderItem item = orderItems.get(i);
        if (item != null) {
            holder.mTitleView.setText(item.getProductTitle() != null ? item.getProductTitle() : "");
            holder.mQtyView.setText(String.valueOf(item.getQty()));
            // The line total is the unit price times the quantity, printed after the letter N. For
            // example, a price of 250 and a quantity of 3 give 750. The exact text comes from %s
            // applied to the type of that product.
            holder.mPriceView.setText(String.format("N%s", item.getProductPrice() * item.getQty()));

            // Clearing when there is no thumbnail stops a recycled row from showing the previous
            // item's image.
            if (item.getProductThumbnail() != null) Glide.with(App.appInstance()).load(item.getProductThumbnail()).into(holder.mImageView);
            else Glide.with(App.appInstance()).clear(holder.mImageView);

            holder.mIncItemView.setOnClickListener(view -> {
                // The bound item is changed in place, so the list entry and the stored row hold
                // the same quantity after the DAO update.
                item.setQty(item.getQty() + 1);
                AppDatabase.getAppDatabase(context).orderItemDao().update(item);
                notifyDataSetChanged();
                ((CartsActivity)context).setTotal();
            });

            holder.mDecItemView.setOnClickListener(view -> {
                // A quantity of 1 is the floor for this button; taking an item out entirely is
                // left to the close button.
                if (item.getQty() > 1) {
                    item.setQty(item.getQty() - 1);
                    notifyDataSetChanged();
                    AppDatabase.getAppDatabase(context).orderItemDao().update(item);
                    ((CartsActivity)context).setTotal();
                }
            });

            holder.mCloseView.setOnClickListener(view -> {
                AppDatabase.getAppDatabase(context).orderItemDao().delete(item);
                // Removes by the position captured at bind time. notifyDataSetChanged rebinds
                // every row, so the remaining rows get fresh positions before their next click.
                orderItems.remove(i);
                notifyDataSetChanged();
                ((CartsActivity)context).setTotal();
            });
        }
    }

    @Override
    public int getItemCount() {
        return orderItems == null ? 0 : orderItems.size();
    }

    /**
     * add and clear redraw every row rather than reporting a single insertion or removal.
     */
    public void add(OrderItem orderItem) {
        orderItems.add(orderItem);
        notifyDataSetChanged();
    }

    public void clear() {
        orderItems.clear();
        notifyDataSetChanged();
    }
}
