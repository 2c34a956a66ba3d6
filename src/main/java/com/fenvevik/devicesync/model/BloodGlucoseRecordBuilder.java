/*
 * Accumulates parsed meter fields through chained setters, each returning this same builder, then
 * passes them all to the BloodGlucoseRecord constructor in build. Setters can be called in any
 * order, and a field that is never set keeps its Java default: null for the enum and value
 * references, 0 for date, battery level, test counter and event tag, and false for corrupted.
 * build may be called more than once, and each call makes a new record from the current field
 * values.
 */
package com.fenvevik.devicesync.model;

import com.fenvevik.devicesync.enumeration.BloodGlucoseCommentType;
import com.fenvevik.devicesync.enumeration.BloodGlucoseDeviceError;
import com.fenvevik.devicesync.enumeration.BloodGlucoseTestType;
import com.fenvevik.devicesync.enumeration.MealTag;

/**
 * Collects the fields the record parsers read and builds the record. The test counter becomes the
 * record's anchor.
 */
public class BloodGlucoseRecordBuilder {
    private BloodGlucoseValue value;
    private long date;
    private BloodGlucoseTestType testType;
    private MealTag mealTag;
    private BloodGlucoseCommentType comment;
    private int batteryLevel;
    private BloodGlucoseDeviceError deviceError;
    private boolean corrupted;
    /**
     * Handed to the record unchanged as its test counter, which BloodGlucoseRecordResponse reports
     * as the anchor of the newest record.
     */
    private int testCounter;
    /**
     * Kept as a raw byte; nothing here interprets it.
     */
    private byte eventTag;

    public BloodGlucoseRecordBuilder setValue(BloodGlucoseValue value) {
        this.value = value;
        return this;
    }

    public BloodGlucoseRecordBuilder setDate(long date) {
        this.date = date;
        return this;
    }

    public BloodGlucoseRecordBuilder setTestType(BloodGlucoseTestType testType) {
        this.testType = testType;
        return this;
    }

    public BloodGlucoseRecordBuilder setMealTag(MealTag mealTag) {
        this.mealTag = mealTag;
        return this;
    }

    public BloodGlucoseRecordBuilder setComment(BloodGlucoseCommentType comment) {
        this.comment = comment;
        return this;
    }

    public BloodGlucoseRecordBuilder setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
        return this;
    }

    public BloodGlucoseRecordBuilder setDeviceError(BloodGlucoseDeviceError deviceError) {
        this.deviceError = deviceError;
        return this;
    }

    public BloodGlucoseRecordBuilder setCorrupted(boolean corrupted) {
        this.corrupted = corrupted;
        return this;
    }

    public BloodGlucoseRecordBuilder setTestCounter(int testCounter) {
        this.testCounter = testCounter;
        return this;
    }

    public BloodGlucoseRecordBuilder setEventTag(byte eventTag) {
        this.eventTag = eventTag;
        return this;
    }

    /**
     * The argument order must match the BloodGlucoseRecord constructor. Swapping two fields of the
     * same type, such as batteryLevel and testCounter, would still compile but would store each
     * value in the wrong field.
     */
    public BloodGlucoseRecord build() {
        return new BloodGlucoseRecord(value, date, testType, mealTag, comment, batteryLevel, deviceError,
                corrupted, testCounter, eventTag);
    }
}
