package com.fenvevik.devicesync.enumeration;

/**
 * Target range slots. The name is stored in preferences and read back with valueOf.
 */
public enum BloodGlucoseTargetType {
    LOW,
    HIGH,
    BEFORE_MEAL_LOW,
    BEFORE_MEAL_HIGH,
    AFTER_MEAL_LOW,
    AFTER_MEAL_HIGH
}
