/*
 * Order matters: Unknown is ordinal 0, and reordering would change every reported state.
 */
package com.qn.device.constant;

/**
 * Phone Bluetooth state. QNBleApi.getCurSystemBleState returns the ordinal, so PoweredOn is 5.
 */
public enum QNBLEState {
    Unknown,
    Resetting,
    Unsupported,
    Unauthiorized,
    PoweredOff,
    PoweredOn
}
