/*
 * Carries the current, initial and target weights plus a list of readings, mapped from JSON by
 * Gson under the serialized names, and formats them as display strings with the profile's weight
 * unit in lower case. Each formatter prefers the summary field and falls back to the readings. The
 * fallbacks treat the first reading as the latest and the last reading as the earliest. Every
 * formatter reads AppState.getProfile(), so a profile must be available before any of them is
 * called.
 */
package com.draverio.android.features.weight.model;

import com.draverio.android.app.AppState;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Reading;
import com.draverio.android.utils.NumberUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class to contain the weight logs data of the user
 */
public class WeightLoggingResponse {
    @Expose
    @SerializedName("current")
    private Double current;
    @Expose
    @SerializedName("data")
    private List<Reading> data;
    @Expose
    @SerializedName("initial")
    private Double initial;
    @Expose
    @SerializedName("target")
    private Double target;

    public boolean hasWeightLogs() {
        return data != null && !data.isEmpty();
    }

    public String getTotalWeightLostLabel() {
        return "Total " + AppState.getProfile().getWeightUnit().toLowerCase() + " lost";
    }

    /**
     * Returns "-" when the difference is zero or negative, so a weight gain shows as "-". Example:
     * initial 90, current 85, unit "KG" gives "5 kg".
     */
    public String getTotalWeightLost() {
        Profile profileData = AppState.getProfile();
        if (initial != null) {
            int weightLost = NumberUtil.getInt(initial - NumberUtil.getInt(current));
            if (weightLost > 0) {
                return weightLost + " " + profileData.getWeightUnit().toLowerCase();
            }
        } else if (hasWeightLogs()) {
            // Fallback with no initial value: the last reading minus the first reading, which
            // matches the newest-first order the other formatters assume.
            int weightLost = NumberUtil.getInt(data.get(data.size() - 1).getValue() - NumberUtil.getInt(data.get(0).getValue()));
            if (weightLost > 0) {
                return weightLost + " " + profileData.getWeightUnit().toLowerCase();
            }
        }
        return "-";
    }

    public String getLastWeighIn(){
        Profile profileData = AppState.getProfile();
        // Falls back to the first reading only when current is null and readings exist.
        if(current == null && hasWeightLogs()){
            return NumberUtil.getInt(data.get(0).getValue()) + " " + profileData.getWeightUnit().toLowerCase();
        }else{
            return NumberUtil.getInt(current) + " " + profileData.getWeightUnit().toLowerCase();
        }
    }

    public String getGoalWeight(){
        Profile profileData = AppState.getProfile();
        // Also rejects zero and negative targets, so a target of 0 shows as "-".
        if(target == null || !(target > 0)){
            return "-";
        }
        return NumberUtil.getInt(target) + " " + profileData.getWeightUnit().toLowerCase();
    }

    public String getInitialWeight(){
        Profile profileData = AppState.getProfile();
        // Mirrors getLastWeighIn, but takes the last reading as the starting weight.
        if(initial == null && hasWeightLogs()){
            return NumberUtil.getInt(data.get(data.size() - 1).getValue()) + " " + profileData.getWeightUnit().toLowerCase();
        }else{
            return NumberUtil.getInt(initial) + " " + profileData.getWeightUnit().toLowerCase();
        }
    }

    public Double getCurrent() {
        return current;
    }

    public void setCurrent(Double current) {
        this.current = current;
    }

    public List<Reading> getData() {
        return data;
    }

    public void setData(List<Reading> data) {
        this.data = data;
    }

    public Double getInitial() {
        return initial;
    }

    public void setInitial(Double initial) {
        this.initial = initial;
    }

    public Double getTarget() {
        return target;
    }

    public void setTarget(Double target) {
        this.target = target;
    }

}
