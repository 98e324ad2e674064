package org.melvinor.android.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The profile answer: the logged-in user.
 */
public class Me {

    /**
     * Null when the answer has no "user" object.
     */
    @Expose
    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }
}
