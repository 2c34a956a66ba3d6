/*
 * Describes one food that can be logged in a meal: its id, English and Arabic names, default
 * serving, food family and unit, filled by Gson or by one of two constructors. getName picks the
 * name for the current layout direction through LocaleManager, and getFoodFamily packs the family
 * id and name into a LogMealFoodFamily.
 */
package com.draverio.android.model;

import com.draverio.android.features.food.model.LogMealFoodFamily;
import com.draverio.android.utils.LocaleManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogMealFoodDetails {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("ar")
    @Expose
    private String ar;

    @SerializedName("en")
    @Expose
    private String en;

    @SerializedName("defaultServing")
    @Expose
    private double defaultServing;

    @SerializedName("food_family_id")
    @Expose
    private int foodFamilyId;
    @SerializedName("food_family_name")
    @Expose
    private String foodFamilyName;

    @SerializedName("unit")
    @Expose
    private String unit;

    /**
     * Takes the names in en, ar order and the family name before its id; neither constructor sets
     * defaultServing, so it stays 0 until setDefaultServing is called.
     */
    public LogMealFoodDetails(int id, String en, String ar, String food_family, int food_family_id, String unit) {
        this.en = en;
        this.ar = ar;
        this.id = id;
        this.foodFamilyName = food_family;
        this.foodFamilyId = food_family_id;
        this.unit = unit;
    }

    /**
     * Same as the six-argument constructor except unit, which stays null.
     */
    public LogMealFoodDetails(int id, String en, String ar, String food_family, int food_family_id) {
        this.en = en;
        this.ar = ar;
        this.id = id;
        this.foodFamilyName = food_family;
        this.foodFamilyId = food_family_id;
    }

    public String getName() {
        // Reads isRTL() on every call, so the returned name follows locale changes without
        // rebuilding the object.
        return LocaleManager.isRTL()?ar:en;
    }

    public LogMealFoodFamily getFoodFamily() {
        // Builds a new LogMealFoodFamily on every call, so two calls give separate objects with
        // the same id and name, and setters on the result do not change this food.
        return new LogMealFoodFamily(foodFamilyId, foodFamilyName);
    }

    public String getAr() {
        return ar;
    }

    public double getDefaultServing() {
        return defaultServing;
    }

    public String getEn() {
        return en;
    }

    public int getFoodFamilyId() {
        return foodFamilyId;
    }

    public String getFoodFamilyName() {
        return foodFamilyName;
    }

    public int getId() {
        return id;
    }

    public String getUnit() {
        return unit;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setDefaultServing(double defaultServing) {
        this.defaultServing = defaultServing;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setFoodFamilyId(int foodFamilyId) {
        this.foodFamilyId = foodFamilyId;
    }

    public void setFoodFamilyName(String foodFamilyName) {
        this.foodFamilyName = foodFamilyName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
