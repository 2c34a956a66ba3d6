/*
 * Carries the same two JSON keys as LTGPlan, but holds targetWeightLoss as an Integer.
 */
package com.draverio.android.features.eligibility.eligible.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlanRequestModel {

    @Expose
    @SerializedName("targetWeightLoss")
    private Integer targetWeightLoss;
    @Expose
    @SerializedName("goalOptionType")
    private String goalOptionType;

    /**
     * Both values are taken here. Given 5, Gson writes targetWeightLoss as 5, whereas LTGPlan
     * holding 5.0 writes 5.0; a null value is dropped from the output under Gson's defaults.
     */
    public PlanRequestModel(String goalOptionType, Integer targetWeightLoss) {
        this.targetWeightLoss = targetWeightLoss;
        this.goalOptionType = goalOptionType;
    }

    public String getGoalOptionType() {
        return goalOptionType;
    }

    public Integer getTargetWeightLoss() {
        return targetWeightLoss;
    }

    public void setGoalOptionType(String goalOptionType) {
        this.goalOptionType = goalOptionType;
    }

    public void setTargetWeightLoss(Integer targetWeightLoss) {
        this.targetWeightLoss = targetWeightLoss;
    }
}
