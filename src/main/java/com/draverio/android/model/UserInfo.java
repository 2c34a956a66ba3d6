/*
 * Wraps a patient with survey and plan flags and derives contact and survey answers from them. An
 * in-app plan state counts as the survey being skipped.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @Expose
    @SerializedName("is16WeekPlanComplete")
    private boolean is16WeekPlanComplete;

    @Expose
    @SerializedName("isSureveyComplete")
    private boolean isSureveyComplete;

    @Expose
    @SerializedName("isSureveySkipped")
    private boolean isSureveySkipped;

    @Expose
    @SerializedName("patient")
    private Patient patient;

    /**
     * Prefers the phone whenever it is non-null and otherwise falls back to email; patient must be
     * set or this throws NullPointerException.
     */
    public String getPhoneOrEmail() {
        if (getPatient().getPhone() != null) {
            return getPatient().getPhone();
        } else {
            return getPatient().getEmail();
        }
    }

    /**
     * True when the flag is set or hasInAppState holds, so a patient in state PLAN counts as
     * having skipped even with the flag false; isSureveySkippedForReal returns the flag alone.
     */
    public boolean isSureveySkipped() {
        return isSureveySkipped || hasInAppState();
    }

    public boolean hasInAppState() {
        boolean toReturn;
        // Any exception, such as a null patient or null state, makes the result false. Matching is
        // case-sensitive, so "plan" gives false while "GRACE_PERIOD" gives true.
        try {
            String userState = patient.getState();
            toReturn = userState.equals("FREE_PLAN") || userState.equals("PLAN") || userState.equals("RENEWAL") || userState.equals("GRACE_PERIOD");
        } catch (Exception e) {
            toReturn = false;
        }
        return toReturn;
    }

    public boolean getIs16WeekPlanComplete() {
        return is16WeekPlanComplete;
    }

    public Patient getPatient() {
        return patient;
    }

    public boolean isSureveyComplete() {
        return isSureveyComplete;
    }

    public boolean isSureveySkippedForReal() {
        return isSureveySkipped;
    }

    public void setIs16WeekPlanComplete(boolean is16WeekPlanComplete) {
        this.is16WeekPlanComplete = is16WeekPlanComplete;
    }

    public void setIsSureveyComplete(boolean isSureveyComplete) {
        this.isSureveyComplete = isSureveyComplete;
    }

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public void setSureveySkipped(boolean isSureveySkipped) {
        this.isSureveySkipped = isSureveySkipped;
    }
}
