/*
 * Holds a payment result. Only id and status are marked @Expose; the other fields carry no
 * annotations, and only status, amount and gateway_response have getters.
 */
package org.melvinor.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("status")
    private String status;
    private String gateway_response;
    private double amount;
    private String channel;
    private String currency;

    public String getGateway_response() {
        return gateway_response;
    }

    public double getAmount() {
        return amount;
    }


    public String getStatus() {
        return status;
    }
}
