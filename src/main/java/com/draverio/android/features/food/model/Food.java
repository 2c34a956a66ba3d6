/*
 * Reads a food item from JSON and turns it into the two shapes other code uses: a
 * SelectedLibraryFood (id, quantity, unit) and a ManualEntry. Calories may be absent from the
 * JSON, so the field is a boxed Double. getCalories reads it as 0 when it is null. The selected
 * flag lives only in memory and marks the item in a list.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A food of the library, or a logged meal item (type LIBRARY, CUSTOM or LOGMEAL), with its quantity in mnUnit.
 */
public class Food {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Boxed so a missing value stays null instead of becoming 0.
     */
    @SerializedName("calories")
    @Expose
    private Double calories;
    @SerializedName("categoryId")
    @Expose
    private int categoryId;
    @SerializedName("mnQuantity")
    @Expose
    private double mnQuantity;
    @SerializedName("mnUnit")
    @Expose
    private String mnUnit;
    /**
     * transient, so Gson neither reads it from nor writes it to JSON; every deserialized food
     * starts unselected.
     */
    private transient boolean selected;

    public double getCalories() {
        // Null becomes 0, so a food without calories gives 0.0 here and in getManualEntry.
        return calories == null ? 0 : calories;
    }

    public SelectedLibraryFood getSelectedLibraryFood() {
        // Builds a new object on every call from the current id, quantity and unit, so later
        // setMnQuantity or setMnUnit calls do not reach earlier results.
        return new SelectedLibraryFood(id, mnQuantity, mnUnit);
    }

    /**
     * A CUSTOM item as the quick-add list holds it.
     */
    public ManualEntry getManualEntry() {
        // Each call makes a new entry with the next tempId from ManualEntry's counter. Carbs, fat
        // and protein stay null because Food holds none of them.
        ManualEntry entry = new ManualEntry(name);
        entry.setCalories(getCalories());
        entry.setQuantity(mnQuantity);
        entry.setUnit(mnUnit);
        entry.setCategoryId(categoryId);
        return entry;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public double getMnQuantity() {
        return mnQuantity;
    }

    public String getMnUnit() {
        return mnUnit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCalories(Double calories) {
        this.calories = calories;
    }

    public void setMnQuantity(double mnQuantity) {
        this.mnQuantity = mnQuantity;
    }

    public void setMnUnit(String mnUnit) {
        this.mnUnit = mnUnit;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
