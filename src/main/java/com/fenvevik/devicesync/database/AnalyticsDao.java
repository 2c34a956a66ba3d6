/*
 * Declares the storage operations for analytics event records and caps the stored total at 500 by
 * deleting the oldest rows before each batch insert.
 */
package com.fenvevik.devicesync.database;

import java.time.Instant;
import java.util.List;

import storage.AnalyticsEventRecord;

abstract class AnalyticsDao {
    private static final int MAX_EVENTS = 500;

    abstract long[] insertAll(List<AnalyticsEventRecord> record);

    abstract List<AnalyticsEventRecord> getRecords(Instant beforeTime);

    abstract int count();

    boolean insertRecords(List<AnalyticsEventRecord> records) {
        int count = count();
        if(records.size() + count > MAX_EVENTS) {
            // Example: 480 stored plus 30 new gives 510, so deleteOldest(10) runs first and the
            // insert brings the total back to 500.
            deleteOldest(records.size() + count - MAX_EVENTS);
        }
        // Counts as success when at least one row id comes back.
        return insertAll(records).length > 0;
    }

    abstract void deleteOldest(int eventCount);

    abstract void deleteBefore(Instant time);
}
