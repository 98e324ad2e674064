/*
 * Displays Order records as rows inflated from order_item, showing the creation date, the total
 * and the status. The adapter shares its list with the caller: add and clear change that list in
 * place and then redraw everything. Rows have no click handling.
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

import com.rilixtech.materialfancybutton.MaterialFancyButton;

import java.util.List;

import org.melvinor.android.R;
import org.melvinor.android.model.product.Order;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ListItemViewHolder> {

    private List<Order> orders;

    private Context context;

    public OrderAdapter(Context context, List<Order> orders) {

        this.context = context;
        this.orders = orders;
    }

    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_item, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder viewHolder, int i) {
        Order order = orders.get(i);
        // A null order leaves the recycled row showing its previous values.
        if (order != null) {
            viewHolder.mDatView.setText(order.getCreated_at());
            viewHolder.mPriceView.setText(order.getTotal());
            viewHolder.mStatusView.setText(order.getStatus());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (orders == null) return 0;
        return orders.size();
    }

    /**
     * Appends to the list given to the constructor, so that list must be mutable and non-null.
     * notifyDataSetChanged rebinds every visible row, not only the new one.
     */
    public void add(Order order) {
        orders.add(order);
        notifyDataSetChanged();
    }

    /**
     * Because the adapter holds the same reference, this also empties the caller's list.
     */
    public void clear() {
        orders.clear();
        notifyDataSetChanged();
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {

        protected Context context;
        @BindView(R.id.order_date)
        TextView mDatView;

        @BindView(R.id.order_qty)
        TextView mQtyView;

        @BindView(R.id.order_price)
        TextView mPriceView;

        @BindView(R.id.order_status)
        MaterialFancyButton mStatusView;

        public final View view;

        ListItemViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }

    }
}
