/*
 * Holds one product's five JSON fields, all as strings, which Gson fills by the serialized names;
 * the class has no setters, so code elsewhere can only read the values through the getters.
 */
package org.melvinor.android.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A shop item; travels between screens as JSON.
 */
public class Product {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Price stays text exactly as the JSON carries it, so any arithmetic on it needs parsing
     * first.
     */
    @Expose
    @SerializedName("price")
    private String price;
    /**
     * One string under the "thumbnails" key, not a list.
     */
    @Expose
    @SerializedName("thumbnails")
    private String thumbnails;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getThumbnails() {
        return thumbnails;
    }
}
