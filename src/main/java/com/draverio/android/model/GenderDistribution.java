/*
 * Holds two counts from the reply. Both are primitive ints, so a missing count reads as 0, and the
 * total is male plus female.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How many men and women have joined the plan.
 */
public class GenderDistribution {
    @SerializedName("male")
    @Expose
    private int male;
    @SerializedName("female")
    @Expose
    private int female;

    public int getMale() {
        return male;
    }

    public int getFemale() {
        return female;
    }
}
