/*
 * Runs each analytics-store operation on a new single-thread executor and reports the outcome
 * through a SyncCallback. Callers therefore return at once, and callbacks arrive on that worker
 * thread.
 */
package app.sync;

import android.content.Context;

import com.fenvevik.devicesync.database.AnalyticsRepository;

import storage.AnalyticsEventRecord;
import storage.SyncCallback;

import java.time.Instant;
import java.util.List;
import java.util.concurrent.Executors;

public class DatabaseTasks {
    /**
     * onSaved fires only when the repository reports success; a failed save produces no callback
     * at all.
     */
    public static void saveRecords(Context context, List<AnalyticsEventRecord> records, SyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(() -> {
            boolean recordsSaved = AnalyticsRepository.getInstance(context).saveRecords(records);
            if (recordsSaved)
                callback.onSaved(records);
        });
    }

    /**
     * onDeleted follows deleteBefore on the same thread, so it runs only after the deletion call
     * returns.
     */
    public static void deleteRecordsBefore(Context context, Instant boundary, SyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(() -> {
            AnalyticsRepository.getInstance(context).deleteBefore(boundary);
            callback.onDeleted();
        });
    }

    /**
     * onLoaded is always called, even with an empty list, which AnalyticsCollector checks before
     * uploading.
     */
    public static void loadRecordsSince(Context context, Instant boundary, SyncCallback callback) {
        Executors.newSingleThreadExecutor().execute(() -> {
            List<AnalyticsEventRecord> records = AnalyticsRepository.getInstance(context).getRecords(boundary);
            callback.onLoaded(records);
        });

    }
}
