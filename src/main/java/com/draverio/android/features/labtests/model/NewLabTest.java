/*
 * Holds a new lab test entry: its type, date and description, plus the id of the current patient.
 */
package com.draverio.android.features.labtests.model;

import com.draverio.android.app.AppState;

public class NewLabTest {
    private String fileType;
    private Long fileDate;
    private String description;
    private int userId;

    /**
     * The patient id is read from AppState at construction, so it is the patient who is current at
     * that moment; no setter changes it afterward.
     */
    public NewLabTest(String name, Long date, String description) {
        this.fileType = name;
        this.fileDate = date;
        this.description = description;
        this.userId = AppState.getPatientId();
    }

    public Long getDate() {
        return fileDate;
    }

    public String getDescription() {
        return description;
    }

    public String getTestType() {
        return fileType;
    }
}
