/*
 * Plain holder for one labelled row. The two-argument constructor leaves clickable false and type
 * null, and the four-argument one sets both. What a click does with the type is left to the
 * caller.
 */
package com.draverio.android.features.medicalInfo.model;

/**
 * A row of the medical-info screen: label, value and, for rows that open a screen, its type.
 */
public class MedicalInfo {
    private String label;
    private String value;
    private boolean clickable;
    private Type type;

    public MedicalInfo(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public MedicalInfo(String label, String value, boolean clickable, Type type) {
        this.label = label;
        this.value = value;
        this.clickable = clickable;
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isClickable() {
        return clickable;
    }

    public Type getType() {
        return type;
    }

    /**
     * Names the row that was clicked. A nested enum is static anyway, so the modifier changes
     * nothing.
     */
    public static enum Type {
        WEIGHT, Hba1c
    }
}
