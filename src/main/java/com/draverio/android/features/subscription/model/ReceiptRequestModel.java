/*
 * Receipt body built once through the constructor and read back only through its store and order
 * getters. The subscription screen fills orderId with the Play purchase token and sku with the
 * purchase's first product id.
 */
package com.draverio.android.features.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A purchase to record: the store (GOOGLE_PLAY, or FREE for the free plan), the purchase token and the product id.
 */
public class ReceiptRequestModel {
    @SerializedName("storeName")
    @Expose
    private String storeName;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("sku")
    @Expose
    private String sku;

    public ReceiptRequestModel(String storeName, String orderId, String sku) {
        this.storeName = storeName;
        this.orderId = orderId;
        this.sku = sku;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getOrderId() {
        return orderId;
    }
}
