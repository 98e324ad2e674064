/*
 * Gson fills status, message and data from the server's JSON, and data carries the token and user.
 * The class has no setters, so only deserialization fills the fields.
 */
package org.melvinor.android.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of login, register, forgot-password and payment calls.
 */
public class AuthResult {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
