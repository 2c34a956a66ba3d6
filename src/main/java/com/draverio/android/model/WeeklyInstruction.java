/*
 * Gson holder for one instruction. setStatus lets the status change after parsing, while the id
 * and text stay as read.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One instruction of a weekly goal; status 0 open, 1 done, 2 not done.
 */
public class WeeklyInstruction {
    @SerializedName("instructionId")
    @Expose
    private int instructionId;
    @SerializedName("instruction")
    @Expose
    private LocalizedText instruction;
    /**
     * This is a primitive int, so an instruction with no status reads as 0, the open state.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public int getInstructionId() {
        return instructionId;
    }

    public LocalizedText getInstruction() {
        return instruction;
    }

    public int getStatus() {
        return status;
    }

    /**
     * There is no range check, so any int is stored, not only 0 to 2.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
