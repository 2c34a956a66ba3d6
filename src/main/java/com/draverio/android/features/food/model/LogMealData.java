/*
 * Gson-mapped LogMeal result combining recognitions, ingredients and nutrition entries; FoodPost
 * decodes its JSON string into this type. The add methods create each list on first use, so
 * objects built through the no-argument constructor can be filled step by step. The getters return
 * null for any list that was neither received nor added to.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LogMealData {
    @SerializedName("ingredients")
    @Expose
    private List<LogMealIngredients> ingredients;
    @SerializedName("nutritions")
    @Expose
    private List<LogMealNutritions> nutritions;
    @SerializedName("recognitions")
    @Expose
    private List<LogMealFood> recognitions;

    /**
     * Starts with all three lists null; the add methods create them on demand.
     */
    public LogMealData() {
    }

    /**
     * Stores the given lists as is, so the add methods append to the caller's lists.
     */
    public LogMealData(List<LogMealFood> recognitions, List<LogMealIngredients> ingredients, List<LogMealNutritions> nutritions) {
        this.recognitions = recognitions;
        this.ingredients = ingredients;
        this.nutritions = nutritions;
    }

    /**
     * Creates the list on first use, so it is safe to call on an empty instance.
     */
    public void addNutrients(LogMealNutritions nutrition) {
        if(nutritions==null){
            nutritions= new ArrayList<>();
        }
        nutritions.add(nutrition);
    }

    /**
     * Same lazy creation as addNutrients, for the ingredient list.
     */
    public void addIngedients(LogMealIngredients ingredients) {
        if(this.ingredients==null){
            this.ingredients= new ArrayList<>();
            }
        this.ingredients.add(ingredients);

    }

    /**
     * Same lazy creation, for the recognition list that getLogmealFoodNamesAsDescription walks.
     */
    public void addRecognition(LogMealFood recognition) {
        if(recognitions==null){
            recognitions = new ArrayList<>();
        }
        recognitions.add(recognition);
    }

    public List<LogMealIngredients> getIngredients() {
        return ingredients;
    }

    public List<LogMealNutritions> getNutritions() {
        return nutritions;
    }

    public List<LogMealFood> getRecognitions() {
        return recognitions;
    }

    public void setIngredients(List<LogMealIngredients> ingredients) {
        this.ingredients = ingredients;
    }

    public void setNutritions(List<LogMealNutritions> nutritions) {
        this.nutritions = nutritions;
    }

    public void setRecognitions(List<LogMealFood> recognitions) {
        this.recognitions = recognitions;
    }
}
