/*
 * Builds the body of an order request from the delivery address fields and the product id. The
 * constructor sets them once, and they are written out under the JSON keys the annotations give.
 */
package com.draverio.android.features.ecommerce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewOrder {
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("countryId")
    @Expose
    private int countryId;
    @SerializedName("postalCode")
    @Expose
    private String postalCode;
    @SerializedName("productId")
    @Expose
    private int productId;

    /**
     * Takes every value as given, with no checks. With no setters or getters, a changed order
     * needs a new object, and the values leave only through serialization.
     */
    public NewOrder(String address, String city, int countryId, String postalCode, int productId) {
        this.address = address;
        this.city = city;
        this.countryId = countryId;
        this.postalCode = postalCode;
        this.productId = productId;
    }
}
