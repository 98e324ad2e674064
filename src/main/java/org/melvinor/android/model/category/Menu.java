/*
 * Serves both as the Gson model of a drawer menu and as a row of the menu table: id and name are
 * columns, while categories is @Ignore, so only JSON fills it and menus read back from the table
 * carry a null list.
 */
package org.melvinor.android.model.category;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A drawer menu and its categories; id and name are the row of the menu table.
 */
@Entity(tableName = "menu")
public class Menu {

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    String id;
    @Expose
    @SerializedName("name")
    String name;
    @Ignore
    @Expose
    @SerializedName("categories")
    List<Category> categories;

    @NonNull
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
