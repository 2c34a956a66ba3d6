/*
 * Represents one food candidate from a recognition response, mapped by Gson, with an id, a
 * probability, a quantity in the base unit and in a selected unit, a unit string and a list of
 * nested results of the same type, so candidates form a tree. The display getters localize on
 * read: getName and getRealQuantity each try a localized form and fall back to the raw server
 * fields if anything throws. getOriginalName gives the raw name, and the quantity is rounded both
 * when set and when read.
 */
package com.draverio.android.features.food.model;

import com.draverio.android.app.App;
import com.draverio.android.common.Mapper;
import com.draverio.android.model.Unit;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.Reader;
import com.draverio.android.utils.StringUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LogMealRecognitionResult implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("food_group")
    @Expose
    private LogMealFoodFamily foodGroup;
    @SerializedName("prob")
    @Expose
    private double prob;
    @SerializedName("quantity")
    @Expose
    private double quantity;
    @SerializedName("quantity_in_selected_unit")
    @Expose
    private double quantityInSelectedUnit;
    /**
     * Public and also serialized, so a selection made in the app travels with the object whenever
     * it is written back to JSON.
     */
    @SerializedName("selected")
    @Expose
    public boolean selected = false;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("subclasses")
    @Expose
    private List<LogMealRecognitionResult> subRecognitionResults;
    @SerializedName("food_type")
    @Expose
    private LogMealFoodType foodType;

    /**
     * In a right-to-left locale the name comes from the local LogMeal table looked up by id. Any
     * exception there falls back to the server name, which is title-cased either way.
     */
    public String getName() {
        try {
            return StringUtil.toTitleCase(LocaleManager.isRTL() ? Reader.getLogMealData(App.getContext()).get(id).getName() : name);
        } catch (Exception e) {
            return StringUtil.toTitleCase(name);
        }
    }

    /**
     * Shows the quantity in the selected unit with its localized unit label. If either step
     * throws, it shows the base quantity with the gram unit instead.
     */
    public String getRealQuantity() {
        try {
            return NumberUtil.getBestValueToShow(quantityInSelectedUnit) + " " + Mapper.getLocalizedUnitForFood(unit);
        } catch (Exception e) {
            return NumberUtil.getBestValueToShow(quantity) + " " + Mapper.getUnitForFood(Unit.FOOD_GRAM);
        }
    }

    public double getQuantity() {
        return NumberUtil.roundAsDouble(quantity);
    }

    /**
     * Rounds on write as well, so getQuantity returns the same value for anything set here.
     */
    public void setQuantity(double quantity) {
        this.quantity = NumberUtil.roundAsDouble(quantity);
    }

    public LogMealFoodFamily getFoodGroup() {
        return foodGroup;
    }

    public LogMealFoodType getFoodType() {
        return foodType;
    }

    public int getId() {
        return id;
    }

    public String getOriginalName() {
        return name;
    }

    public double getProb() {
        return prob;
    }

    public double getQuantityInSelectedUnit() {
        return quantityInSelectedUnit;
    }

    public List<LogMealRecognitionResult> getSubRecognitionResults() {
        return subRecognitionResults;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFoodType(LogMealFoodType foodType) {
        this.foodType = foodType;
    }

    public void setGroup(LogMealFoodFamily group) {
        this.foodGroup = group;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProb(double prob) {
        this.prob = prob;
    }

    public void setQuantityInSelectedUnit(double quantityInSelectedUnit) {
        this.quantityInSelectedUnit = quantityInSelectedUnit;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSubRecognitionResults(List<LogMealRecognitionResult> subRecognitionResults) {
        this.subRecognitionResults = subRecognitionResults;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
