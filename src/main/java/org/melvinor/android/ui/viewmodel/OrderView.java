package org.melvinor.android.ui.viewmodel;

import java.util.List;

import org.melvinor.android.model.product.CreateDataResult;
import org.melvinor.android.model.product.DataResult;
import org.melvinor.android.model.product.Order;
import org.melvinor.android.model.product.OrderItem;

/**
 * Callbacks for the cart items, a placed order and a page of orders.
 */
public interface OrderView extends IView {

    void showOrderItems(List<OrderItem> items);

    /**
     * Result of createOrder.
     */
    void showOrder(CreateDataResult<Order> order);

    /**
     * One page as asked for by getOrders(limit, page).
     */
    void showOrders(DataResult<Order> orders);
}
