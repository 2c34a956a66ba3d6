/*
 * Identifies a food-library item by id, with an optional quantity and unit, for inclusion in a
 * MealPost through addFood.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedLibraryFood {

    /**
     * Boxed so it can be absent, as it is after the id-only constructor. getQuantity unboxes it,
     * so it first needs a value from the three-argument constructor or setQuantity.
     */
    @SerializedName("quantity")
    @Expose
    private Double quantity;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("foodLibraryId")
    @Expose
    private int foodLibraryId;

    public SelectedLibraryFood(int foodLibraryId, double quantity, String unit) {
        this.unit = unit;
        this.quantity = quantity;
        this.foodLibraryId = foodLibraryId;
    }

    public SelectedLibraryFood(int foodLibraryId) {
        this.foodLibraryId = foodLibraryId;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double value) {
        this.quantity = value;
    }

    public int getFoodLibraryId() {
        return foodLibraryId;
    }

    public String getUnit() {
        return unit;
    }

    public void setFoodLibraryId(int value) {
        this.foodLibraryId = value;
    }

    public void setUnit(String value) {
        this.unit = value;
    }
}
