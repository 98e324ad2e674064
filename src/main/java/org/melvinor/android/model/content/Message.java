/*
 * Is at once the Gson model of a message, a row of the message table and a Parceler bean, so all
 * three read the same package-private fields directly. JSON keys and column names match the field
 * names, except fileType and contentType, which use file_type and content_type in both. Room
 * stores paid as an integer column. The int fields stay 0 when the JSON lacks them.
 */
package org.melvinor.android.model.content;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A sermon (audio or video); also the row of the message table. Parceler carries lists of it to
 * the player; fields are package-private so Parceler and MessageDao_Impl reach them directly.
 */
@Parcel
@Entity(tableName = "message")
public class Message {

    /**
     * The primary key: saving a message again with the same id replaces the older row, as
     * MessageDao's REPLACE strategy sets.
     */
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("id")
    String id;
    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("description")
    String description;
    @Expose
    @SerializedName("url")
    String url;
    @Expose
    @SerializedName("thumbnails")
    String thumbnails;
    @Expose
    @SerializedName("views")
    int views;
    @Expose
    @SerializedName("duration")
    int duration;
    @Expose
    @SerializedName("audioDuration")
    int audioDuration;
    @Expose
    @SerializedName("file_type")
    @ColumnInfo(name = "file_type")
    String fileType;
    @Expose
    @SerializedName("content_type")
    @ColumnInfo(name = "content_type")
    String contentType;
    @Expose
    @SerializedName("slug")
    String slug;
    @Expose
    @SerializedName("author")
    String author;
    @Expose
    @SerializedName("paid")
    boolean paid;

    /**
     * This no-argument constructor lets Gson, Room and Parceler create an empty instance before
     * they set its fields.
     */
    public Message() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public int getDuration() {
        return duration;
    }

    public String getFileType() {
        return fileType;
    }

    public String getContentType() {
        return contentType;
    }

    public String getAuthor() {
        return author;
    }

    public boolean isPaid() {
        return paid;
    }
}
