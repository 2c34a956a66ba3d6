/*
 * Response holder for one reading time of a plan, parsed by Gson and read through getters.
 * Whole-number limits arrive in minimum and maximum, and decimal ones in minimumDouble and
 * maximumDouble.
 */
package com.draverio.android.features.bgl.model;

import com.draverio.android.model.LocalizedText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One blood-glucose reading time of the patient's plan (e.g. before breakfast) and its target range, in mg/dL and in mmol/L.
 */
public class BGLRange {
    /**
     * id is a primitive, so it reads 0 when the key is absent.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private LocalizedText title;
    /**
     * Boxed types mean a missing frequency or limit reads as null, not 0, so callers must check
     * before unboxing.
     */
    @SerializedName("frequency")
    @Expose
    private Integer frequency;
    @SerializedName("minimum")
    @Expose
    private Integer minimum;
    @SerializedName("maximum")
    @Expose
    private Integer maximum;
    @SerializedName("minimumDouble")
    @Expose
    private Double minimumDouble;
    @SerializedName("maximumDouble")
    @Expose
    private Double maximumDouble;

    public int getId() {
        return id;
    }

    public LocalizedText getTitle() {
        return title;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public Integer getMinimum() {
        return minimum;
    }

    public Integer getMaximum() {
        return maximum;
    }

    public Double getMinimumDouble() {
        return minimumDouble;
    }

    public Double getMaximumDouble() {
        return maximumDouble;
    }
}
