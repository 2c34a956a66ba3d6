/*
 * Pairs a numeric food id with its translated name. The id is boxed and stays null for entries
 * without one, so compare ids with equals.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A food id of the recognition service and its translated name (assets/logmeal_food_translations.json).
 */
public class LogMealFoodItem {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
