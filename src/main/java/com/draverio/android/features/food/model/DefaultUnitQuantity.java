/*
 * Pairs a unit id with a quantity, both set in the constructor with no setters and no JSON
 * mapping.
 */
package com.draverio.android.features.food.model;

/**
 * A unit (its id) and the quantity of it that makes one default portion.
 */
public class DefaultUnitQuantity {
    private int unit;
    /**
     * A double, so a portion can be fractional, such as 0.5 of a unit.
     */
    private double quantity;

    public DefaultUnitQuantity(int unit, double quantity) {
        this.unit = unit;
        this.quantity = quantity;
    }

    public int getUnit() {
        return unit;
    }

    public double getQuantity() {
        return quantity;
    }
}
