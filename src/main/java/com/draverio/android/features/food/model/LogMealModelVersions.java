/*
 * Serializable holder for four string values from the model_versions object of a LogMeal
 * recognition. It is read and written only through its getters and setters. Being Serializable
 * lets it travel inside a serialized LogMealFood.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogMealModelVersions implements Serializable {
    @SerializedName("foodType")
    @Expose
    private String foodType;
    /**
     * The JSON keys mix camel case ("foodType") with all-lowercase ("foodgroups", "foodrec"); each
     * must match the server's key exactly or the field stays null.
     */
    @SerializedName("foodgroups")
    @Expose
    private String foodgroups;
    @SerializedName("foodrec")
    @Expose
    private String foodrec;
    @SerializedName("ingredients")
    @Expose
    private String ingredients;

    public String getFoodType() {
        return foodType;
    }

    public String getFoodgroups() {
        return foodgroups;
    }

    public String getFoodrec() {
        return foodrec;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setFoodType(String foodType) {
        this.foodType = foodType;
    }

    public void setFoodgroups(String foodgroups) {
        this.foodgroups = foodgroups;
    }

    public void setFoodrec(String foodrec) {
        this.foodrec = foodrec;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }
}
