/*
 * Gson reads status and message at the top level and the page object under "data", whose own
 * "data" array fills the Data list. setData lets a caller put a page in place by hand.
 */
package org.melvinor.android.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A server answer whose data is a page: {"status", "message", "data": {"data": [...]}}.
 */
public class DataResult<T> {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private Data<T> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data<T> getData() {
        return data;
    }

    public void setData(Data<T> data) {
        this.data = data;
    }
}
