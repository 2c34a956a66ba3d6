/*
 * Holds the weight and height unit codes as plain ints. Both start at 0 and can only be written,
 * not read, through this class.
 */
package com.dravanex.scale.model;

/**
 * Unit settings sent to the scale.
 */
public class BleScaleConfig {
    private int scaleUnit;
    private int heightUnit;

    public void setScaleUnit(int scaleUnit) {
        this.scaleUnit = scaleUnit;
    }

    public void setHeightUnit(int heightUnit) {
        this.heightUnit = heightUnit;
    }
}
