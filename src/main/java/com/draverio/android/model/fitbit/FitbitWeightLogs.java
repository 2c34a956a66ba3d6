/*
 * Gson reads the "weight" array into Weight entries. The field is named weightList while the JSON
 * key stays "weight".
 */
package com.draverio.android.model.fitbit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Weight logs of a day from Fitbit.
 */
public class FitbitWeightLogs {
    @SerializedName("weight")
    @Expose
    private List<Weight> weightList;

    public List<Weight> getWeightList() {
        return weightList;
    }

    public static class Weight {
        /**
         * Only the numeric value is kept, and no unit is stored. It is a primitive, so a missing
         * weight reads as 0.0.
         */
        @SerializedName("weight")
        @Expose
        private double weight;

        public double getWeight() {
            return weight;
        }
    }
}
