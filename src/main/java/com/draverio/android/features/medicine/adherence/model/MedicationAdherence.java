/*
 * Reads an adherence record from JSON: its own id, the reminder it belongs to and a numeric
 * status. All three read as 0 when a key is missing.
 */
package com.draverio.android.features.medicine.adherence.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether a medication reminder was taken (status 1) on a day.
 */
public class MedicationAdherence {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("reminderId")
    @Expose
    private int reminderId;
    @SerializedName("status")
    @Expose
    private int status;

    public int getId() {
        return id;
    }

    public int getReminderId() {
        return reminderId;
    }

    public int getStatus() {
        return status;
    }
}
