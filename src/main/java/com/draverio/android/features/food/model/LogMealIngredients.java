/*
 * Maps an image id and its list of ingredient names from JSON; the class declares no accessors.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Ingredients of the recognized dish of an image.
 */
public class LogMealIngredients {
    @SerializedName("imageId")
    @Expose
    private int imageId;
    @SerializedName("ingredients")
    @Expose
    private List<String> ingredients;
}
