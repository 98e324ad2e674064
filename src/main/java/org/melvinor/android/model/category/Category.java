/*
 * Carries a message category between screens: Gson fills it from JSON, and the Parcelable methods
 * write name, appId and cType as strings, then the message list wrapped by Parceler. The Parcel
 * constructor must read in exactly the order writeToParcel writes, or the fields get each other's
 * values. A new field needs matching changes in both places.
 */
package org.melvinor.android.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.melvinor.android.model.content.Message;
import org.parceler.Parcels;

/**
 * A series of messages (e.g. Sunday Service); Parcelable so a tab page can keep it in its
 * arguments, the messages travelling through Parceler.
 */
public class Category implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("appId")
    private String appId;
    @Expose
    @SerializedName("cType")
    private String cType;
    @Expose
    @SerializedName("messages")
    private List<Message> messages;

    public Category() {
    }

    protected Category(Parcel in) {
        name = in.readString();
        appId = in.readString();
        cType = in.readString();
        // Unwraps the Parceler wrapper back into the list, using Category's class loader so the
        // wrapper class can be found.
        messages = Parcels.unwrap(in.readParcelable(Category.class.getClassLoader()));
    }

    /**
     * Android uses this to rebuild Category objects, and arrays of them, from a Parcel.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(appId);
        dest.writeString(cType);
        dest.writeParcelable(Parcels.wrap(messages), flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getAppId() {
        return appId;
    }

    public String getCType() {
        return cType;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
