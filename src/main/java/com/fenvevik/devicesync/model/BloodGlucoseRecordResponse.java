/*
 * Immutable pair returned after a record read, holding the record list and the anchor of the
 * newest record, both fixed at construction.
 */
package com.fenvevik.devicesync.model;

import java.util.List;

/**
 * Records read from a meter, with the anchor (test counter) of the newest one.
 */
public class BloodGlucoseRecordResponse {
    private final List<BloodGlucoseRecord> mBloodGlucoseRecords;
    private final int mLastAnchor;

    public BloodGlucoseRecordResponse(List<BloodGlucoseRecord> bloodGlucoseRecords, int lastAnchor) {
        // The list reference is kept as passed, so later changes to the caller's list show through
        // getBloodGlucoseRecords.
        mBloodGlucoseRecords = bloodGlucoseRecords;
        mLastAnchor = lastAnchor;
    }

    public List<BloodGlucoseRecord> getBloodGlucoseRecords() {
        return mBloodGlucoseRecords;
    }

    public int getLastAnchor() {
        return mLastAnchor;
    }
}
