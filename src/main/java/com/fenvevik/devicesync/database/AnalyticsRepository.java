/*
 * Process-wide holder of one Room database stored as "BgRecordDatabase", passing saves, reads and
 * deletions of analytics records straight to its DAO.
 */
package com.fenvevik.devicesync.database;

import android.content.Context;

import androidx.room.Room;

import java.time.Instant;
import java.util.List;

import storage.AnalyticsEventRecord;

public class AnalyticsRepository {
    private static AnalyticsRepository instance;
    private AnalyticsDatabase database;

    public boolean saveRecords(List<AnalyticsEventRecord> records) {
        // Goes through insertRecords, so the 500-record cap is applied before the rows are added.
        return database.dao().insertRecords(records);
    }

    public List<AnalyticsEventRecord> getRecords(Instant beforeTime) {
        return database.dao().getRecords(beforeTime);
    }

    /**
     * synchronized so concurrent first calls build one instance; later calls ignore the context
     * they pass.
     */
    public static synchronized AnalyticsRepository getInstance(Context context) {
        if(instance == null) {
            instance = new AnalyticsRepository(context);
        }
        return instance;
    }

    private AnalyticsRepository(Context context) {
        // Room rejects queries on the main thread by default, so the methods above must be called
        // from a worker thread.
        this.database = Room.databaseBuilder(context, AnalyticsDatabase.class, "BgRecordDatabase").build();
    }

    public void deleteBefore(Instant earliestRecordInstant) {
        database.dao().deleteBefore(earliestRecordInstant);
    }
}
