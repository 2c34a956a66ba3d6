/*
 * Holds one blood glucose plan as Gson parses it from JSON, with each field bound to the key named
 * in its SerializedName annotation and a getter and setter for every field. The plan owns a list
 * of BGLRange entries, and getFrequency takes the plan's frequency from the first of them, so
 * callers need not check the list themselves. Timestamps and the created and updated names and
 * roles are kept as raw strings and are not parsed here.
 */
package com.draverio.android.features.bgl.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BGLPlan {

    /**
     * Expose only takes effect when the Gson instance is built to exclude fields without it;
     * otherwise every field here is mapped anyway.
     */
    @SerializedName("bglGroupId")
    @Expose
    private int bglGroupId;
    @SerializedName("bglRanges")
    @Expose
    private List<BGLRange> bglRanges = null;
    @SerializedName("configBGlGroup")
    @Expose
    private boolean configBGlGroup;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("createdByName")
    @Expose
    private String createdByName;
    @SerializedName("createdByRole")
    @Expose
    private String createdByRole;
    /**
     * defaultMax and defaultMin are plain ints, so a missing key reads as 0 rather than null.
     */
    @SerializedName("defaultMax")
    @Expose
    private int defaultMax;
    @SerializedName("defaultMin")
    @Expose
    private int defaultMin;
    /**
     * The ids and status are ints as well, so an absent key leaves 0, which cannot be told apart
     * from a real 0.
     */
    @SerializedName("diabetesId")
    @Expose
    private int diabetesId;
    @SerializedName("patientId")
    @Expose
    private int patientId;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Although named as a timestamp, this is a String, so any numeric use needs parsing by the
     * caller.
     */
    @SerializedName("updatedAtAsTimestamp")
    @Expose
    private String updatedAtAsTimestamp;
    @SerializedName("updatedByName")
    @Expose
    private String updatedByName;
    @SerializedName("updatedByRole")
    @Expose
    private String updatedByRole;

    /**
     * Returns null instead of throwing when the ranges are missing or empty. Otherwise only the
     * first range is read: ranges with frequencies 3 and 4 give 3.
     */
    public Integer getFrequency() {
        return bglRanges != null && bglRanges.size() > 0 ? bglRanges.get(0).getFrequency() : null;
    }

    public int getBglGroupId() {
        return bglGroupId;
    }

    public void setBglGroupId(int bglGroupId) {
        this.bglGroupId = bglGroupId;
    }

    public List<BGLRange> getBglRanges() {
        return bglRanges;
    }

    public void setBglRanges(List<BGLRange> bglRanges) {
        this.bglRanges = bglRanges;
    }

    /**
     * Gson reads and writes the fields directly, so the get prefix on this boolean getter does not
     * affect parsing.
     */
    public boolean getConfigBGlGroup() {
        return configBGlGroup;
    }

    public void setConfigBGlGroup(boolean configBGlGroup) {
        this.configBGlGroup = configBGlGroup;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getCreatedByRole() {
        return createdByRole;
    }

    public void setCreatedByRole(String createdByRole) {
        this.createdByRole = createdByRole;
    }

    public int getDefaultMax() {
        return defaultMax;
    }

    public void setDefaultMax(int defaultMax) {
        this.defaultMax = defaultMax;
    }

    public int getDefaultMin() {
        return defaultMin;
    }

    public void setDefaultMin(int defaultMin) {
        this.defaultMin = defaultMin;
    }

    public int getDiabetesId() {
        return diabetesId;
    }

    public void setDiabetesId(int diabetesId) {
        this.diabetesId = diabetesId;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAtAsTimestamp() {
        return updatedAtAsTimestamp;
    }

    public void setUpdatedAtAsTimestamp(String updatedAtAsTimestamp) {
        this.updatedAtAsTimestamp = updatedAtAsTimestamp;
    }

    public String getUpdatedByName() {
        return updatedByName;
    }

    public void setUpdatedByName(String updatedByName) {
        this.updatedByName = updatedByName;
    }

    public String getUpdatedByRole() {
        return updatedByRole;
    }

    public void setUpdatedByRole(String updatedByRole) {
        this.updatedByRole = updatedByRole;
    }
}
