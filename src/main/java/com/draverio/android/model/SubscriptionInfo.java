/*
 * Summarises whether the user is subscribed, through which store and product, and the subscription
 * expiry date, as a Gson-mapped bean.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Store basic info about subscriptions for the user
 */
public class SubscriptionInfo {

    /**
     * Initialised to false and empty strings so that a newly constructed instance reads as
     * unsubscribed without nulls; the expiry stays 0 until it is set.
     */
    @SerializedName("isSubscribe")
    @Expose
    private boolean isSubscribe = false;

    @SerializedName("purchaseStore")
    @Expose
    private String purchaseStore = "";

    @SerializedName("product")
    @Expose
    private String product = "";

    @SerializedName("subscriptionExpiryDate")
    @Expose
    private long subscriptionExpiryDate;


    /**
     * Reads the isSubscribe field; this getter and the setter setIsSubscribe use different names
     * for it.
     */
    public boolean isSubscribed() {
        return isSubscribe;
    }

    public String getProduct() {
        return product;
    }

    public String getPurchaseStore() {
        return purchaseStore;
    }

    public long getSubscriptionExpiryDate() {
        return subscriptionExpiryDate;
    }

    public void setIsSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setPurchaseStore(String purchaseStore) {
        this.purchaseStore = purchaseStore;
    }

    public void setSubscriptionExpiryDate(long subscriptionExpiryDate) {
        this.subscriptionExpiryDate = subscriptionExpiryDate;
    }
}
