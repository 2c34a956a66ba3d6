/*
 * Holds one nutrition plan block: calorie, carb, fat and protein targets, a target weight loss
 * with its unit string, a weight difference and a flag, plus the plan start date and screen order.
 * LTGSummary uses this one type for two JSON keys, LOOSE_WEIGHT and EAT_HEALTHY. A field added
 * here therefore appears in both blocks and is simply null in whichever block lacks it.
 */
package com.draverio.android.features.eligibility.eligible.model;

public class EatHealthyOrLooseWeight {

    private Integer screenOrder;
    private Integer fat;
    private Integer carbs;
    /**
     * The weight values are Double, so fractional amounts such as 2.5 survive parsing. Calories,
     * carbs, fat and protein are Integer, so Gson throws when the JSON gives one of them a
     * fractional number.
     */
    private Double targetWeightLoss;
    private Boolean weightLossOtherThanRecommended;
    private Long planStartDate;
    private String longTermGoal;
    private Integer protein;
    private Integer calories;
    /**
     * A free string kept beside targetWeightLoss; nothing here checks its value or converts the
     * amount.
     */
    private String targetWeightLossUnit;
    private Double weightDifference;

    public Integer getCalories() {
        return calories;
    }

    public Integer getCarbs() {
        return carbs;
    }

    public Integer getFat() {
        return fat;
    }

    public String getLongTermGoal() {
        return longTermGoal;
    }

    public Long getPlanStartDate() {
        return planStartDate;
    }

    public Integer getProtein() {
        return protein;
    }

    public Integer getScreenOrder() {
        return screenOrder;
    }

    public Double getTargetWeightLoss() {
        return targetWeightLoss;
    }

    public String getTargetWeightLossUnit() {
        return targetWeightLossUnit;
    }

    public Double getWeightDifference() {
        return weightDifference;
    }

    public Boolean getWeightLossOtherThanRecommended() {
        return weightLossOtherThanRecommended;
    }

    public void setCalories(Integer calories) {
        this.calories = calories;
    }

    public void setCarbs(Integer carbs) {
        this.carbs = carbs;
    }

    public void setFat(Integer fat) {
        this.fat = fat;
    }

    public void setLongTermGoal(String longTermGoal) {
        this.longTermGoal = longTermGoal;
    }

    public void setPlanStartDate(Long planStartDate) {
        this.planStartDate = planStartDate;
    }

    public void setProtein(Integer protein) {
        this.protein = protein;
    }

    public void setScreenOrder(Integer screenOrder) {
        this.screenOrder = screenOrder;
    }

    public void setTargetWeightLoss(Double targetWeightLoss) {
        this.targetWeightLoss = targetWeightLoss;
    }

    public void setTargetWeightLossUnit(String targetWeightLossUnit) {
        this.targetWeightLossUnit = targetWeightLossUnit;
    }

    public void setWeightDifference(Double weightDifference) {
        this.weightDifference = weightDifference;
    }

    public void setWeightLossOtherThanRecommended(Boolean weightLossOtherThanRecommended) {
        this.weightLossOtherThanRecommended = weightLossOtherThanRecommended;
    }
}
