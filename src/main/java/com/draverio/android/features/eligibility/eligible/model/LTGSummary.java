/*
 * Groups the plan blocks of one summary response, each read by Gson from its own upper-case JSON
 * key. A block whose key is absent stays null, so callers must check each getter before use.
 */
package com.draverio.android.features.eligibility.eligible.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LTGSummary {

    /**
     * The LOOSE_WEIGHT and EAT_HEALTHY keys both map to EatHealthyOrLooseWeight, so the two blocks
     * share one field set but are separate objects.
     */
    @Expose
    @SerializedName("LOOSE_WEIGHT")
    private EatHealthyOrLooseWeight weightLoss;
    @Expose
    @SerializedName("BEING_ACTIVE")
    private BeingActive beingActive;
    @Expose
    @SerializedName("BGL_MONITORING")
    private BGLMonitoring bglMonitoring;
    @Expose
    @SerializedName("EAT_HEALTHY")
    private EatHealthyOrLooseWeight eatHealthy;

    public BeingActive getBeingActive() {
        return beingActive;
    }

    public BGLMonitoring getBglMonitoring() {
        return bglMonitoring;
    }

    public EatHealthyOrLooseWeight getEatHealthy() {
        return eatHealthy;
    }

    public EatHealthyOrLooseWeight getWeightLoss() {
        return weightLoss;
    }

    public void setBeingActive(BeingActive beingActive) {
        this.beingActive = beingActive;
    }

    public void setBglMonitoring(BGLMonitoring bglMonitoring) {
        this.bglMonitoring = bglMonitoring;
    }

    public void setEatHealthy(EatHealthyOrLooseWeight eatHealthy) {
        this.eatHealthy = eatHealthy;
    }

    public void setWeightLoss(EatHealthyOrLooseWeight weightLoss) {
        this.weightLoss = weightLoss;
    }
}
