/*
 * One LogMeal recognition for an image, mapped from JSON. It holds the food family and food type
 * lists, the image id, model versions, an occasion string and the recognition results. FoodPost
 * reads the results' names to build its description, and LogMealConfirmFood and
 * LogMealConfirmQuantity turn result lists into confirmation bodies. The family and type lists are
 * created lazily by their add methods. Instances can be copied through clone and serialized.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LogMealFood implements Serializable, Cloneable {
    @SerializedName("foodFamily")
    @Expose
    private List<LogMealFoodFamily> logMealFoodFamily;
    @SerializedName("foodType")
    @Expose
    private List<LogMealFoodType> logMealFoodType;
    /**
     * Boxed, so it stays null when the JSON has no imageId; getImageId then throws
     * NullPointerException on unboxing.
     */
    @SerializedName("imageId")
    @Expose
    private Integer imageId;
    /**
     * The JSON keys here are snake case, unlike the camel-case keys of the other fields, and must
     * match exactly.
     */
    @SerializedName("model_versions")
    @Expose
    private LogMealModelVersions modelVersions;
    @SerializedName("occasion")
    @Expose
    private String occasion;
    @SerializedName("recognition_results")
    @Expose
    private List<LogMealRecognitionResult> recognitionResults;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    /**
     * Object.clone makes a shallow copy: the clone shares the same lists and modelVersions.
     * Calling add methods on either copy therefore changes both, unless the lists are replaced
     * first.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Creates the family list on first use before appending.
     */
    public void addFoodFamily(LogMealFoodFamily foodFamily) {
        if (logMealFoodFamily == null) {
            logMealFoodFamily = new ArrayList<>();
        }
        logMealFoodFamily.add(foodFamily);
    }

    /**
     * Creates the type list on first use before appending.
     */
    public void addFoodType(LogMealFoodType foodType) {
        if (logMealFoodType == null) {
            logMealFoodType = new ArrayList<>();
        }
        logMealFoodType.add(foodType);
    }

    public List<LogMealFoodFamily> getFoodFamily() {
        return logMealFoodFamily;
    }

    public List<LogMealFoodType> getFoodType() {
        return logMealFoodType;
    }

    public LogMealModelVersions getModelVersions() {
        return modelVersions;
    }

    public String getOccasion() {
        return occasion;
    }

    public List<LogMealRecognitionResult> getRecognitionResults() {
        return recognitionResults;
    }

    public void setFoodFamily(List<LogMealFoodFamily> foodFamily) {
        this.logMealFoodFamily = foodFamily;
    }

    public void setFoodType(List<LogMealFoodType> foodType) {
        this.logMealFoodType = foodType;
    }

    public void setModelVersions(LogMealModelVersions modelVersions) {
        this.modelVersions = modelVersions;
    }

    public void setOccasion(String occasion) {
        this.occasion = occasion;
    }

    public void setRecognitionResults(List<LogMealRecognitionResult> recognitionResults) {
        this.recognitionResults = recognitionResults;
    }
}
