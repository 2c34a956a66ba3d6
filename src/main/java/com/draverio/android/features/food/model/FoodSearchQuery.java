/*
 * Request body that sends one search keyword under the "keyword" key; it has no getter.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FoodSearchQuery {
    @SerializedName("keyword")
    @Expose
    private String keyword;

    public FoodSearchQuery(String keyword) {
        this.keyword = keyword;
    }
}
