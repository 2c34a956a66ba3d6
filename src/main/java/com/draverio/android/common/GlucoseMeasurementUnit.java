/*
 * Names the two glucose concentration units: milligrams per deciliter and millimoles per liter.
 */
package com.draverio.android.common;

public enum GlucoseMeasurementUnit {

    MiligramPerDeciliter,
    MmolPerLiter
}
