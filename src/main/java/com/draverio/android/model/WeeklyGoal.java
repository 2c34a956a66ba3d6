/*
 * Pairs a long-term goal number with its list of weekly instructions, both filled by Gson from the
 * longTermGoal and weeklyInstructions keys.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeeklyGoal {
    /**
     * Primitive int, so an absent key leaves 0. The list instead stays null, so callers iterating
     * it need a null check.
     */
    @Expose
    @SerializedName("longTermGoal")
    private int longTermGoal;

    @Expose
    @SerializedName("weeklyInstructions")
    private List<WeeklyInstruction> weeklyInstructions;

    public int getLongTermGoal() {
        return longTermGoal;
    }

    public List<WeeklyInstruction> getWeeklyInstructions() {
        return weeklyInstructions;
    }

    public void setLongTermGoal(int longTermGoal) {
        this.longTermGoal = longTermGoal;
    }

    public void setWeeklyInstructions(List<WeeklyInstruction> weeklyInstructions) {
        this.weeklyInstructions = weeklyInstructions;
    }
}
