/*
 * Request body that pairs a payment id with the id of its order. The constructor fills both once,
 * and only serialization reads them.
 */
package com.draverio.android.features.ecommerce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Tells the server that the payment (paymentId) of an order may have finished.
 */
public class OrderStatusUpdate {
    @SerializedName("paymentId")
    @Expose
    private String paymentId;
    @SerializedName("orderId")
    @Expose
    private int orderId;

    public OrderStatusUpdate(String paymentId, int orderId) {
        this.paymentId = paymentId;
        this.orderId = orderId;
    }
}
