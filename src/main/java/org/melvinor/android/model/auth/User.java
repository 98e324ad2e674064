/*
 * Holds the account fields that Gson reads from the server's JSON under each @SerializedName key.
 * It has only getters, so its values change only when new JSON is deserialized.
 */
package org.melvinor.android.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account as the server sends it; stored in preferences as JSON.
 */
public class User {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * Kept as the raw string the server sends, not as a number.
     */
    @Expose
    @SerializedName("wallet")
    private String wallet;
    @Expose
    @SerializedName("subscribed")
    private boolean subscribed;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getWallet() {
        return wallet;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
