/*
 * Gathers device settings one setter at a time, in any order, and hands them to the
 * OneTouchDeviceInfo constructor in build. Scalar fields start at Java defaults, while target
 * values build up in a map keyed by target type.
 */
package com.fenvevik.devicesync.model;

import com.fenvevik.devicesync.enumeration.BloodGlucoseTargetType;
import com.fenvevik.devicesync.enumeration.UnitOfMeasure;

import java.util.HashMap;

/**
 * Collects the settings read by DeviceInfoOperation. Reads that never answer leave their field at
 * its default.
 */
public class OneTouchDeviceInfoBuilder {
    private String softwareVersion;
    private String bleVersion;
    private long clock;
    private UnitOfMeasure unitOfMeasure;
    /**
     * Holds one entry per target type, so setting the same type again replaces its earlier value.
     * build passes this map itself rather than a copy made here.
     */
    private final HashMap<BloodGlucoseTargetType, Integer> targets = new HashMap<>();
    private int glucoseRecordCount;
    private boolean reflectInBasicMode;
    private boolean verioVueMealTag;

    /**
     * The boxed Long is unboxed into a primitive field, so passing null throws a
     * NullPointerException here.
     */
    public OneTouchDeviceInfoBuilder setClock(Long clock) {
        this.clock = clock;
        return this;
    }

    public OneTouchDeviceInfoBuilder setUnitOfMeasure(UnitOfMeasure unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
        return this;
    }

    public OneTouchDeviceInfoBuilder setBloodGlucoseTargetType(BloodGlucoseTargetType type, int value) {
        targets.put(type, value);
        return this;
    }

    public OneTouchDeviceInfoBuilder setGlucoseRecordCount(int glucoseRecordCount) {
        this.glucoseRecordCount = glucoseRecordCount;
        return this;
    }

    public OneTouchDeviceInfoBuilder setReflectInBasicMode(boolean reflectInBasicMode) {
        this.reflectInBasicMode = reflectInBasicMode;
        return this;
    }

    public OneTouchDeviceInfoBuilder setVerioVueMealTag(boolean verioVueMealTag) {
        this.verioVueMealTag = verioVueMealTag;
        return this;
    }

    public OneTouchDeviceInfoBuilder setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
        return this;
    }

    public OneTouchDeviceInfoBuilder setBleVersion(String bleVersion) {
        this.bleVersion = bleVersion;
        return this;
    }

    public OneTouchDeviceInfo build() {
        // The argument order does not follow the field order: clock comes second and bleVersion
        // last. Keep it aligned with the constructor.
        return new OneTouchDeviceInfo(softwareVersion, clock, unitOfMeasure, targets, glucoseRecordCount,
                reflectInBasicMode, verioVueMealTag, bleVersion);
    }
}
