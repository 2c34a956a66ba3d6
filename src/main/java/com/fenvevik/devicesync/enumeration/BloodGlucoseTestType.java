package com.fenvevik.devicesync.enumeration;

/**
 * Indexed by the test type byte of a record.
 */
public enum BloodGlucoseTestType {
    BLOOD_TEST,
    CONTROL_SOLUTION
}
