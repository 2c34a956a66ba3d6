/*
 * One method per outcome. Save and load pass the records involved, and delete passes nothing. A
 * listener that touches views must post to the main thread itself.
 */
package storage;

import java.util.List;

/**
 * Results of the analytics database tasks, delivered on their background thread.
 */
public interface SyncCallback {
    void onSaved(List<AnalyticsEventRecord> records);

    void onLoaded(List<AnalyticsEventRecord> records);

    void onDeleted();
}
