package com.fenvevik.devicesync.enumeration;

/**
 * Indexed by the meal tag byte of a record; index 0 is an untagged reading.
 */
public enum MealTag {
    NO_TAG,
    PRE_MEAL,
    POST_MEAL,
    FASTING,
    BEDTIME
}
