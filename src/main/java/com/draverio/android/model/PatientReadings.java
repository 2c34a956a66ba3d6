/*
 * Gson reads the page's "data" array into Reading objects; the list is null if the page omits it.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of readings.
 */
public class PatientReadings {
    @SerializedName("data")
    @Expose
    private List<Reading> data;

    public List<Reading> getData() {
        return data;
    }
}
