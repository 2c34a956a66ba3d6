/*
 * Gson-mapped container of two meal-portion maps keyed by numeric strings; the getters read
 * totalMealPortions only.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MealDistribution {

    @SerializedName("totalMealPortions")
    @Expose
    private Map<String, Double> totalMealPortions;
    @SerializedName("logMealPortions")
    @Expose
    private Map<String, Double> logMealPortions;

    /**
     * Looks up the decimal string of a fixed id, here "3001", and unboxes the Double, so the key
     * must be present.
     */
    public double getMacroFat() {
        return totalMealPortions.get(String.valueOf(3001));
    }

    public double getMacroCarbs() {
        return totalMealPortions.get(String.valueOf(3003));
    }

    public double getMacroProtein() {
        return totalMealPortions.get(String.valueOf(3002));
    }

    public double getCalories() {
        return totalMealPortions.get(String.valueOf(3004));
    }
}
