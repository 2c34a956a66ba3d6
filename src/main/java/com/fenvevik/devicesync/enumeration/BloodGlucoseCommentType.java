package com.fenvevik.devicesync.enumeration;

/**
 * Record comments. The record parsers index values() with the byte the meter sends, so
 * NO_COMMENT must stay first.
 */
public enum BloodGlucoseCommentType {
    NO_COMMENT,
    NOT_ENOUGH_FOOD,
    TOO_MUCH_FOOD,
    MILD_EXERCISE,
    HARD_EXERCISE,
    MEDICATION,
    STRESS,
    ILLNESS,
    FEEL_HYPO,
    MENSES,
    VACATION,
    OTHER
}
