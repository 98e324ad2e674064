/*
 * Gson fills an order's id, creation time, total and status from JSON. total and created_at stay
 * the strings the server sent, so any number or date handling is up to the caller. The createdAt
 * field is read through getCreated_at.
 */
package org.melvinor.android.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A placed shop order.
 */
public class Order {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("total")
    private String total;
    @Expose
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public String getCreated_at() {
        return createdAt;
    }

    public String getTotal() {
        return total;
    }

    public String getStatus() {
        return status;
    }
}
