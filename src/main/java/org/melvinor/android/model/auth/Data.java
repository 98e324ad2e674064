package org.melvinor.android.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Token and user of a successful login or registration.
 */
public class Data {

    /**
     * Null when the answer has no "token"; nothing here checks its value.
     */
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("user")
    private User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
