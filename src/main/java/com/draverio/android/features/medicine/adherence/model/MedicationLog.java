/*
 * Holds one medication log entry: a timestamp, the reminder it belongs to, the patient id taken
 * from AppState when the entry is built, and a type that starts as "MEDICATION" and changes only
 * through setType.
 */
package com.draverio.android.features.medicine.adherence.model;

import com.draverio.android.app.AppState;

public class MedicationLog {
    private Long date;
    private int patientId;
    private int reminderId;
    private String type = "MEDICATION";

    public MedicationLog(Long date, int reminderId) {
        this.date = date;
        // The patient id is read from AppState, not passed in, so the entry belongs to whichever
        // patient is current at construction.
        this.patientId = AppState.getPatientId();
        this.reminderId = reminderId;
    }

    /**
     * Unboxes the Long field, so a null date given to the constructor makes this throw
     * NullPointerException.
     */
    public long getDate() { return date; }
    public int getPatientId() { return patientId; }
    public int getReminderId() { return reminderId; }
    public String getType() { return type; }

    public void setDate(long date) { this.date = date; }
    public void setPatientId(int patientId) { this.patientId = patientId; }
    public void setReminderId(int reminderId) { this.reminderId = reminderId; }
    public void setType(String type) { this.type = type; }
}
