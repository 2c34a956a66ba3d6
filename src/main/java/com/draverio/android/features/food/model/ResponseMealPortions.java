/*
 * Gson wrapper whose JSON key mealPortions fills the field mealDistribution; the accessors use the
 * JSON name, so getMealPortions returns that MealDistribution.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseMealPortions {

    @SerializedName("mealPortions")
    @Expose
    private MealDistribution mealDistribution;

    public MealDistribution getMealPortions() {
        return mealDistribution;
    }

    public void setMealPortions(MealDistribution value) {
        this.mealDistribution = value;
    }
}
