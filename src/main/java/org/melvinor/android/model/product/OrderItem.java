/*
 * Stores one cart line in order_item and turns it into the JSON that the order request sends. Room
 * uses the no-argument constructor and sets the fields directly. The five-argument constructor,
 * marked @Ignore so Room skips it, builds a new line with id left at 0, so inserting it gives it a
 * fresh id. Neither constructor sets orderId.
 */
package org.melvinor.android.model.product;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One cart line; the row of the order_item table.
 */
@Entity(tableName = "order_item")
public class OrderItem {

    @PrimaryKey(autoGenerate = true)
    int id;
    String orderId;
    String productId;
    int qty;
    String productTitle;
    String productThumbnail;
    double productPrice;

    public OrderItem() {
    }

    @Ignore
    public OrderItem(String productId, int qty, String productTitle, String productThumbnail, double productPrice) {
        this.productId = productId;
        this.qty = qty;
        this.productTitle = productTitle;
        this.productThumbnail = productThumbnail;
        this.productPrice = productPrice;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public double getProductPrice() {
        return productPrice;
    }

    /**
     * The line as the order request sends it: {"productId": ..., "qty": ...}.
     */
    public JSONObject getItemJson() throws JSONException {
        // Only productId and qty go out; the title, thumbnail and price stay on the device.
        return new JSONObject().put("productId", productId).put("qty", qty);
    }
}
