/*
 * Holds the medication response, with current and previous lists read from the JSON keys "0" and
 * "1", and removes entries without a medicine id before they are shown.
 */
package com.draverio.android.features.medication.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicationResponse {

    /**
     * Gson maps the JSON key "0" to this list and "1" to the list below.
     */
    @SerializedName("0")
    List<Medication> currentMedication;

    @SerializedName("1")
    List<Medication> previousMedication;

    public boolean hasCurrentMeds() {
        return currentMedication != null && currentMedication.size() > 0;
    }

    public boolean hasPreviousMeds() {
        return previousMedication != null && previousMedication.size() > 0;
    }

    /**
     * Removes entries in place and steps the index back after each removal, so the element that
     * moves into that slot is checked too. For ids [null, null, 7]: at i=0 the first entry is
     * removed and i goes back to 0, the second is removed, then 7 is kept. A null list is skipped.
     */
    public void cleanData() {
        if (currentMedication != null) {

            for (int i = 0; i < currentMedication.size(); i++) {
                if (currentMedication.get(i).getMedicineId() == null) {
                    currentMedication.remove(i);
                    i--;
                }
            }

        }

        if (previousMedication != null) {

            for (int i = 0; i < previousMedication.size(); i++) {
                if (previousMedication.get(i).getMedicineId() == null) {
                    previousMedication.remove(i);
                    i--;
                }
            }

        }

    }

    public List<Medication> getCurrentMedication() {
        return currentMedication;
    }

    public List<Medication> getPreviousMedication() {
        return previousMedication;
    }

    public void setCurrentMedication(List<Medication> currentMedication) {
        this.currentMedication = currentMedication;
    }

    public void setPreviousMedication(List<Medication> previousMedication) {
        this.previousMedication = previousMedication;
    }
}
