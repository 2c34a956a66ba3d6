/*
 * Holds an id and a name read from JSON. Being Serializable, it can be put into an Intent or
 * Bundle as a Serializable extra.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Dish type of a recognition (food or drinks) and its id.
 */
public class LogMealFoodType implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Copies id and name from another instance. A null argument throws NullPointerException.
     */
    public LogMealFoodType(LogMealFoodType foodType) {
        id = foodType.id;
        name = foodType.name;
    }

    public int getId() {
        return id;
    }
}
