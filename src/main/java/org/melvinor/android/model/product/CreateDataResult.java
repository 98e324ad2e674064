package org.melvinor.android.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A server answer whose data is one value (a profile, an order, the menu list, ...).
 */
public class CreateDataResult<T> {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Gson can fill T only when it is given the full parameterized type. Parsed against the raw
     * class, this field holds a map instead.
     */
    @Expose
    @SerializedName("data")
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
