/*
 * Holds a food the patient entered by hand, serialized with its nutrients, quantity, unit and
 * category. It also carries a tempId kept only on the device. Each new instance takes the next
 * value of a static counter, so ids run 1, 2, 3 within one process and start again after the
 * process ends. The nutrients are boxed Doubles, so any one that is never set stays null.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A food typed in by the patient (quick add). tempId only tells entries apart on the device.
 */
public class ManualEntry {
    /**
     * Shared by every instance and starts at 0, so the first entry created gets tempId 1.
     */
    private static long lastTempId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("calories")
    @Expose
    private Double calories;
    @SerializedName("carbs")
    @Expose
    private Double carbs;
    @SerializedName("fat")
    @Expose
    private Double fat;
    @SerializedName("protein")
    @Expose
    private Double protein;
    @SerializedName("quantity")
    @Expose
    private Double quantity;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("categoryId")
    @Expose
    private int categoryId;
    /**
     * transient keeps it out of JSON. The initializer runs on each constructor call, so two
     * entries made in a row get consecutive ids, such as 4 and 5.
     */
    private transient long tempId = ++lastTempId;

    public ManualEntry(String name) {
        this.name = name;
    }

    public Double getCalories() {
        return calories;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public Double getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

    public long getTempId() {
        return tempId;
    }

    public void setCalories(Double calories) {
        this.calories = calories;
    }

    public void setCarbs(Double carbs) {
        this.carbs = carbs;
    }

    public void setFat(Double fat) {
        this.fat = fat;
    }

    public void setProtein(Double protein) {
        this.protein = protein;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
