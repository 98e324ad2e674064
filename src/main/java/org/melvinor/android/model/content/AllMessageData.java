package org.melvinor.android.model.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.melvinor.android.model.product.Data;

/**
 * One page of the messages in a category.
 */
public class AllMessageData {

    /**
     * This reuses the page wrapper from the product package, so the messages sit at
     * getData().getData().
     */
    @Expose
    @SerializedName("data")
    private Data<Message> data;

    public Data<Message> getData() {
        return data;
    }
}
