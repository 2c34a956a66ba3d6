/*
 * Unwraps the "products" array of a response. getProducts returns null when the key is absent.
 */
package com.draverio.android.features.ecommerce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ResponseProduct {
    @SerializedName("products")
    @Expose
    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }
}
