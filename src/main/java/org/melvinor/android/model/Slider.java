/*
 * Holds one carousel slide, read from server JSON by the @SerializedName keys and stored as a row
 * of the slider table. id is the primary key, so a second slide with an id already stored clashes
 * with that row. The getters and setters are how Room reaches the private fields.
 */
package org.melvinor.android.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slide of the home carousel; also the row of the slider table.
 */
@Entity(tableName = "slider")
public class Slider {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("body")
    private String body;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    /**
     * Must not be null, because it is the table's primary key.
     */
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    private String id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }
}
