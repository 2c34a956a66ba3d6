/*
 * Carries the numbers the homepage shows: the latest glucose, blood pressure and weight readings,
 * the day's food readings and posts, step counts, and nutrition and weight-loss targets, all read
 * from JSON by Gson. Most getters return stored fields, but several derive values. The macro
 * targets turn a calorie total and a percentage share into grams. Food totals are looked up by
 * reading type id. A pound target is converted to kilograms before the remaining weight is worked
 * out. Lookups that fail fall back to 0 rather than throwing.
 */
package com.draverio.android.model;

import com.draverio.android.features.food.model.FoodPost;
import com.draverio.android.utils.NumberUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomepageSummary{

    @SerializedName("lastBGL")
    @Expose
    private Reading lastBGL;

    @SerializedName("lastBP")
    @Expose
    private Reading lastBP;

    @SerializedName("lastWeight")
    @Expose
    private Reading lastWeight;

    @SerializedName("foodReadings")
    @Expose
    private List<Reading> foodReadings;

    @SerializedName("dailyTargetSteps")
    @Expose
    private Double dailyTargetSteps;

    @SerializedName("dailyTotalSteps")
    @Expose
    private Double dailyTotalSteps;

    @SerializedName("posts")
    @Expose
    private List<FoodPost> posts;

    @SerializedName("surveyWeight")
    @Expose
    private Double surveyWeight;

    @SerializedName("targetCalories")
    @Expose
    private Double targetCalories;

    @SerializedName("targetProtein")
    @Expose
    private Double targetProtein;

    @SerializedName("targetCarbs")
    @Expose
    private Double targetCarbs;

    @SerializedName("targetFat")
    @Expose
    private Double targetFat;

    @SerializedName("targetWeightLoss")
    @Expose
    private Double targetWeightLoss;

    @SerializedName("targetWeightLossUnit")
    @Expose
    private String targetWeightLossUnit;

    // 0.45359237 KG 1 LBS;

    public Double getTargetProtein() {
        // Treats targetProtein as a percent of targetCalories and divides by 4 calories per gram;
        // for 2000 calories and 30, (2000 / 100) * 30 / 4 = 150. Both fields must be non-null,
        // since unboxing a null Double throws NullPointerException.
        return ((targetCalories / 100) * targetProtein) / 4;
    }

    public Double getTargetCarbs() {
        // Same formula as protein, 4 calories per gram; 2000 calories at 50 gives 20 * 50 / 4 =
        // 250.
        return ((targetCalories / 100) * targetCarbs) / 4;
    }

    public Double getTargetFat() {
        // Fat uses 9 calories per gram; 2000 calories at 30 gives 600 / 9 ≈ 66.67.
        return ((targetCalories / 100) * targetFat) / 9;
    }

    public int getDailyTotalSteps() {
        // Multiplies the stored value by 100 before rounding with NumberUtil.getRoundInt, so 0.75
        // becomes 75; returns 0 when the field is null. getDailyTargetSteps, by contrast, returns
        // its field unscaled.
        return (dailyTotalSteps!=null)? NumberUtil.getRoundInt(dailyTotalSteps*100.0):0;
    }

    public double getFats() {
        // Each of these four getters reads one food reading type: 3001, 3002, 3003 or 3004.
        return getReadingByTypeId(3001);
    }

    public double getProteins() {
        return getReadingByTypeId(3002);
    }

    public double getCarbs() {
        return getReadingByTypeId(3003);
    }

    public double getCaloriesTaken() {
        return getReadingByTypeId(3004);
    }

    public double getReadingByTypeId(int typeId) {
        // Scans in list order and returns the first reading whose type id matches, rounded with
        // NumberUtil.roundAsDouble. A null list, no match, or any exception during the scan (such
        // as a null value) all give 0.
        try {
            for (int i = 0; foodReadings != null && i < foodReadings.size(); i++) {
                if (foodReadings.get(i).getTypeId() == typeId) {
                    return NumberUtil.roundAsDouble(foodReadings.get(i).getValue());
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public double getTargetWeightLossInKG() {
        double targetWeightLossKg = 0;
        if(hasWeightLossTarget()) {
            // Only a unit equal to "LBS", ignoring case, is converted; any other unit, or null, is
            // taken as kilograms. For 10 LBS, 10 * 0.45359237 = 4.5359237 kg.
            targetWeightLossKg = targetWeightLossUnit != null && targetWeightLossUnit.equalsIgnoreCase("LBS") ? (targetWeightLoss * 0.45359237) : targetWeightLoss;
        }
        return targetWeightLossKg;
    }

    public double getWeightToLose() {
        double toLoose = 0;
        try {
            // Subtracts the target in kilograms from the last weight; for 80 and a 10 LBS target,
            // 80 - 4.536 = 75.464. A negative result is clamped to 0, and a null lastWeight is
            // caught and gives 0.
            toLoose = lastWeight.getValue() - getTargetWeightLossInKG();
            if(toLoose<0) toLoose = 0;
        } catch (Exception e) {
        }
        return toLoose;
    }

    public boolean hasWeightLossTarget() {
        // A null or zero target counts as none, so getTargetWeightLossInKG returns 0 for both.
        return targetWeightLoss != null && targetWeightLoss > 0;
    }

    public boolean hasLoggedMeal(String meal) {
        if(posts != null) {
            for (int i = 0; i < posts.size(); i++) {
                // Compares meal types ignoring case. A post counts only if it has at least one
                // meal or a non-null image, so an empty post of the right type is skipped.
                if (posts.get(i).getMealType().equalsIgnoreCase(meal) && ((posts.get(i).getMeals() != null && !posts.get(i).getMeals().isEmpty()) || posts.get(i).getImage() != null)) {
                    return true;
                }
            }
        }
        return false;
    }

    public Double getDailyTargetSteps() {
        return dailyTargetSteps;
    }

    public List<Reading> getFoodReadings() {
        return foodReadings;
    }

    public Reading getLastBGL() {
        return lastBGL;
    }

    public Reading getLastBP() {
        return lastBP;
    }

    public Reading getLastWeight() {
        return lastWeight;
    }

    public List<FoodPost> getPosts() {
        return posts;
    }

    public Double getSurveyWeight() {
        return surveyWeight;
    }

    public Double getTargetCalories() {
        return targetCalories;
    }

    public Double getTargetWeightLoss() {
        return targetWeightLoss;
    }

    public String getTargetWeightLossUnit() {
        return targetWeightLossUnit;
    }

    public void setDailyTargetSteps(Double dailyTargetSteps) {
        this.dailyTargetSteps = dailyTargetSteps;
    }

    public void setDailyTotalSteps(Double dailyTotalSteps) {
        this.dailyTotalSteps = dailyTotalSteps;
    }

    public void setFoodReadings(List<Reading> foodReadings) {
        this.foodReadings = foodReadings;
    }

    public void setLastBGL(Reading lastBGL) {
        this.lastBGL = lastBGL;
    }

    public void setLastBP(Reading lastBP) {
        this.lastBP = lastBP;
    }

    public void setLastWeight(Reading lastWeight) {
        this.lastWeight = lastWeight;
    }

    public void setPosts(List<FoodPost> posts) {
        this.posts = posts;
    }

    public void setSurveyWeight(Double surveyWeight) {
        this.surveyWeight = surveyWeight;
    }

    public void setTargetCalories(Double targetCalories) {
        this.targetCalories = targetCalories;
    }

    public void setTargetCarbs(Double targetCarbs) {
        this.targetCarbs = targetCarbs;
    }

    public void setTargetFat(Double targetFat) {
        this.targetFat = targetFat;
    }

    public void setTargetProtein(Double targetProtein) {
        this.targetProtein = targetProtein;
    }

    public void setTargetWeightLoss(Double targetWeightLoss) {
        this.targetWeightLoss = targetWeightLoss;
    }

    public void setTargetWeightLossUnit(String targetWeightLossUnit) {
        this.targetWeightLossUnit = targetWeightLossUnit;
    }
}
