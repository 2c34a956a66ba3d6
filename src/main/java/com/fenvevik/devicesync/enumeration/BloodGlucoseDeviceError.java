package com.fenvevik.devicesync.enumeration;

/**
 * Error a record carries from the meter. NO_ERROR must stay first, it is index 0 of values().
 */
public enum BloodGlucoseDeviceError {
    NO_ERROR,
    HIGH_GLUCOSE,
    LOW_GLUCOSE;

    /**
     * None of these errors voids the value; HIGH and LOW are mapped by BloodGlucoseRecord.getError.
     */
    public boolean hasDataError() {
        return false;
    }
}
