/*
 * Per-device entry point for meter requests: each method hands the bound device, the context and
 * the caller's listener to the OneTouchDeviceManager singleton. @JsonIgnore keeps these methods
 * out of Jackson handling.
 */
package com.fenvevik.devicesync.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fenvevik.devicesync.enumeration.BloodGlucoseTargetType;
import com.fenvevik.devicesync.enumeration.BloodGlucoseTestType;
import com.fenvevik.devicesync.enumeration.OneTouchError;

public class OneTouchBaseOperation {
    /**
     * The device this operation object was created for by OneTouchDevice.operations().
     */
    protected OneTouchDevice mOneTouchDevice;

    OneTouchBaseOperation(OneTouchDevice oneTouchDevice) {
        this.mOneTouchDevice = oneTouchDevice;
    }

    @JsonIgnore
    public void getBloodGlucoseRecords(Context context, Integer start,
                                       BloodGlucoseTestType bloodGlucoseTestType, CompletionListener<BloodGlucoseRecordResponse> actualListener) {
        OneTouchDeviceManager.getInstance(context).onGlucoseRecordsRequested(mOneTouchDevice, context, start, bloodGlucoseTestType, actualListener);
    }

    @JsonIgnore
    public void getDeviceInfo(Context context, CompletionListener<OneTouchDeviceInfo> actualListener) {
        OneTouchDeviceManager.getInstance(context).onDeviceInfoRequested(mOneTouchDevice, context, actualListener);
    }

    @JsonIgnore
    public void setBloodGlucoseTarget(Context context, BloodGlucoseTargetType bloodGlucoseTargetType, Integer value,
                                      CompletionListener<Integer> actualListener) {
        OneTouchDeviceManager.getInstance(context).onWriteTargetRangeRequested(mOneTouchDevice, context, bloodGlucoseTargetType, value, actualListener);
    }

    /**
     * The seconds value is passed to the manager as given, with no conversion here.
     */
    @JsonIgnore
    public void setClock(Context context, Long seconds, CompletionListener<Void> actualListener) {
        OneTouchDeviceManager.getInstance(context).onWriteClockRequested(mOneTouchDevice, context, seconds, actualListener);
    }

    /**
     * Only meters whose type reports isSelectPlus2Meter or isVueMeter reach the manager. Any other
     * type fails at once on the caller's listener with OPERATION_NOT_SUPPORTED_BY_DEVICE, and
     * nothing is passed to the device manager.
     */
    @JsonIgnore
    public void setMealTaggingStatus(Context context, Integer value, CompletionListener<Integer> actualListener) {
        if (mOneTouchDevice.getType().isSelectPlus2Meter() || mOneTouchDevice.getType().isVueMeter()) {
            OneTouchDeviceManager.getInstance(context).onWriteMealTag(mOneTouchDevice, context, value, actualListener);
        } else {
            actualListener.onFailure(OneTouchError.OPERATION_NOT_SUPPORTED_BY_DEVICE.setReason("OneTouchOperation failed writing the meter's first time setup parameter to non reflect meter"));
        }
    }
}
