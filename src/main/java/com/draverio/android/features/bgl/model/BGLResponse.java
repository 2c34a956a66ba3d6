/*
 * Response holder whose plan list Gson fills; getPlan returns that same list, or null if the key
 * was absent.
 */
package com.draverio.android.features.bgl.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The patient's blood-glucose plans; the first one is in use.
 */
public class BGLResponse {
    @SerializedName("plan")
    @Expose
    private List<BGLPlan> plan;

    public List<BGLPlan> getPlan() {
        return plan;
    }
}
