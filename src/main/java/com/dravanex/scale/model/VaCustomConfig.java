/*
 * Holds three on/off switches for custom settings, each written by its own setter; every switch is
 * false until set.
 */
package com.dravanex.scale.model;

public class VaCustomConfig {
    private boolean closeMeasureFat;
    private boolean effectDurable;
    private boolean babyMeasure;

    public void setCloseMeasureFat(boolean closeMeasureFat) {
        this.closeMeasureFat = closeMeasureFat;
    }

    public void setEffectDurable(boolean effectDurable) {
        this.effectDurable = effectDurable;
    }

    public void setBabyMeasure(boolean babyMeasure) {
        this.babyMeasure = babyMeasure;
    }
}
