/*
 * Request body for logging a meal, serialized by Gson, holding size, description, type, optional
 * LogMeal data, library foods, quick foods and a timestamp. Callers either build it through a
 * constructor and setters or start empty and append items with addFood and addQuickFood, which
 * create their lists on first use.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MealPost {

    @SerializedName("mealSize")
    @Expose
    private String mealSize;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("logmeal_data")
    @Expose
    private LogMealData logMealData;
    @SerializedName("foodLibraries")
    @Expose
    private List<SelectedLibraryFood> selectedFoodLibraryItems;
    @SerializedName("quickFoods")
    @Expose
    private List<ManualEntry> quickFoods;
    @SerializedName("timeStamp")
    @Expose
    private long timeStamp;

    public MealPost() {
    }

    public MealPost(String mealSize, String description) {
        this.mealSize = mealSize;
        this.description = description;
    }

    public MealPost(String mealSize, String description, String type) {
        this.mealSize = mealSize;
        this.description = description;
        this.type = type;
    }

    /**
     * Caps the description at 250 characters, so a 300-character text keeps its first 250. The cap
     * applies only in this constructor, since the others and setDescription store the text as
     * given. A null description is not allowed here because length() is called on it.
     */
    public MealPost(String description) {
        if (description.length() > 250) {
            this.description = description.substring(0, 250);
        } else {
            this.description = description;
        }
    }

    /**
     * Creates the list lazily, so a post with no library foods keeps the field null rather than an
     * empty list.
     */
    public void addFood(SelectedLibraryFood selectedLibraryFood) {
        if (selectedFoodLibraryItems == null) {
            this.selectedFoodLibraryItems = new ArrayList<>();
        }
        this.selectedFoodLibraryItems.add(selectedLibraryFood);
    }

    public void addQuickFood(ManualEntry quickFood) {
        if (quickFoods == null) {
            this.quickFoods = new ArrayList<>();
        }
        this.quickFoods.add(quickFood);
    }

    public String getDescription() {
        return description;
    }

    public LogMealData getLogMealData() {
        return logMealData;
    }

    public String getMealSize() {
        return mealSize;
    }

    public List<ManualEntry> getQuickFoods() {
        return quickFoods;
    }

    public List<SelectedLibraryFood> getSelectedFoodLibraryItems() {
        return selectedFoodLibraryItems;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setLogMealData(LogMealData value) {
        this.logMealData = value;
    }

    public void setMealSize(String value) {
        this.mealSize = value;
    }

    /**
     * Replaces the list, and later addQuickFood calls append to the very list passed here.
     */
    public void setQuickFoods(List<ManualEntry> value) {
        this.quickFoods = value;
    }

    public void setSelectedFoodLibraryItems(List<SelectedLibraryFood> value) {
        this.selectedFoodLibraryItems = value;
    }

    public void setTimeStamp(long value) {
        this.timeStamp = value;
    }

    public void setType(String value) {
        this.type = value;
    }
}
