/*
 * Builds the goal choice that Gson writes out as JSON under the keys goalOptionType and
 * targetWeightLoss.
 */
package com.draverio.android.features.eligibility.eligible.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LTGPlan {

    @Expose
    @SerializedName("targetWeightLoss")
    private Double targetWeightLoss;
    @Expose
    @SerializedName("goalOptionType")
    private String goalOptionType;

    /**
     * Leaves targetWeightLoss null; under Gson's default settings a null field is left out of the
     * output, so only goalOptionType is sent unless the Gson instance enables serializeNulls.
     */
    public LTGPlan(String goalOptionType) {
        this.goalOptionType = goalOptionType;
    }

    public LTGPlan(String goalOptionType, Double targetWeightLoss) {
        this.targetWeightLoss = targetWeightLoss;
        this.goalOptionType = goalOptionType;
    }

    public String getGoalOptionType() {
        return goalOptionType;
    }

    public Double getTargetWeightLoss() {
        return targetWeightLoss;
    }

    public void setGoalOptionType(String goalOptionType) {
        this.goalOptionType = goalOptionType;
    }

    public void setTargetWeightLoss(Double targetWeightLoss) {
        this.targetWeightLoss = targetWeightLoss;
    }

}
