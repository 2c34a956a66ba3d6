/*
 * Unwraps the orders held under the response's "content" key. getOrders returns null when that key
 * is missing.
 */
package com.draverio.android.features.ecommerce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ResponseOrdersList {
    @SerializedName("content")
    @Expose
    private List<Order> orders;

    public List<Order> getOrders() {
        return orders;
    }
}
