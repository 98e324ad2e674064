/*
 * Holds the item list nested under the inner "data" key of a paged answer, and the list stays null
 * when that key is missing from the JSON.
 */
package org.melvinor.android.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The items of one page.
 */
public class Data<T> {

    @Expose
    @SerializedName("data")
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
