/*
 * Unwraps the "foodItems" array of a search result. getFoodItems returns null when the key is
 * missing.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FoodSearchResponse {
    @SerializedName("foodItems")
    @Expose
    private List<Food> foodItems;

    public List<Food> getFoodItems() {
        return foodItems;
    }
}
