/*
 * Turns app events, device and app details, glucose readings and target ranges into stored
 * analytics records, and drives their upload to the server. Each track method builds a
 * GlucoseReading payload, wraps it with buildEventRecord and saves it through DatabaseTasks; when
 * the save callback sees a BG_RECORD_INFO record, it starts an upload round. That round stamps
 * EVENT_UPLOAD_TIME, loads records and hands them to ServerSyncUploader. After a successful post
 * it deletes records older than the stamp and stamps it again. Callbacks run on DatabaseTasks
 * worker threads, and one shared instance keeps the first Context given to getInstance.
 */
package app.sync;

import android.content.Context;

import app.devicesync.AnalyticsPrefs;
import app.devicesync.DateFormatter;
import app.devicesync.EnumStrings;
import app.devicesync.ToggleFlags;

import com.google.gson.Gson;
import com.fenvevik.devicesync.analytics.enums.AnalyticsEventLabel;
import com.fenvevik.devicesync.analytics.enums.AnalyticsTrackingFlag;
import com.fenvevik.devicesync.enumeration.BloodGlucoseTargetType;
import com.fenvevik.devicesync.license.LicenseChecker;
import com.fenvevik.devicesync.model.BloodGlucoseRecord;
import com.fenvevik.devicesync.network.model.GlucoseReading;

import storage.AnalyticsEventRecord;
import storage.SyncCallback;

import network.api.UploadCallback;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsCollector extends SyncBase {
    private static AnalyticsCollector instance;
    /**
     * Scratch payload shared by every track method. Each method replaces it with a fresh
     * GlucoseReading before filling it, so its value only matters until that record is built.
     */
    private GlucoseReading currentPayload;
    private final Context context;

    /**
     * Runs only after the server accepts a batch (see ServerSyncUploader.postRecords), so local
     * records are removed only once they have been uploaded.
     */
    private final UploadCallback uploadCallback = new UploadCallback() {
        @Override
        public void onUploaded() {
            // The boundary is the stamp that uploadPendingEvents wrote when this round started;
            // records older than it are deleted.
            long uploadTimeMs = AnalyticsPrefs.readLong(context, "EVENT_UPLOAD_TIME");
            Instant boundary = Instant.ofEpochMilli(uploadTimeMs);
            DatabaseTasks.deleteRecordsBefore(context, boundary, recordListener);
        }
    };

    /**
     * One listener is shared by the save, load and delete tasks, and each callback is invoked on
     * the background thread that DatabaseTasks starts.
     */
    private final SyncCallback recordListener = new SyncCallback() {
        @Override
        public void onSaved(List<AnalyticsEventRecord> records) {
            // Only a batch containing a BG_RECORD_INFO record starts an upload round. The
            // DEVICE_INFO and APP_INFO records saved by collectDeviceAndAppInfo never match, so
            // saving them does not start another round.
            boolean shouldUpload = records.stream().anyMatch(record -> record.getLabel().equals(AnalyticsEventLabel.BG_RECORD_INFO.toString()));
            if (shouldUpload && (ToggleFlags.alwaysTrue() || ToggleFlags.alwaysFalse())) {
                uploadPendingEvents();
                collectDeviceAndAppInfo();
            }
        }

        @Override
        public void onLoaded(List<AnalyticsEventRecord> records) {
            // An empty load posts nothing, so the sync summary is only ever sent alongside at
            // least one stored record.
            if (records.size() > 0)
                ServerSyncUploader.getInstance(context).uploadEvents(records, uploadCallback);
        }

        // This method gets triggered whenever the above `deleteRecordsBefore` method gets called.
        @Override
        public void onDeleted() {
            // Re-stamps EVENT_UPLOAD_TIME with the moment deletion finished; uploadPendingEvents
            // overwrites it again at the start of each round.
            AnalyticsPrefs.writeLong(context, "EVENT_UPLOAD_TIME", Instant.now().toEpochMilli());
        }
    };

    /**
     * Private; instances come only from getInstance.
     */
    private AnalyticsCollector(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Saving is asynchronous, and recordListener.onSaved fires only if the repository reports
     * success.
     */
    private void sendRecords(ArrayList<AnalyticsEventRecord> records) {
        DatabaseTasks.saveRecords(context, records, recordListener);
    }

    /**
     * Lazily creates the single instance; later calls ignore their context argument and reuse the
     * first one.
     */
    public static AnalyticsCollector getInstance(Context context) {
        if (instance == null)
            instance = new AnalyticsCollector(context);
        return instance;
    }

    /**
     * Starts an upload round. The current time is stored first so that onUploaded later deletes by
     * this same boundary, and then stored records are loaded with that instant as the boundary.
     */
    public void uploadPendingEvents() {
        Instant now = Instant.now();
        AnalyticsPrefs.writeLong(context, "EVENT_UPLOAD_TIME", now.toEpochMilli());
        DatabaseTasks.loadRecordsSince(context, now, recordListener);
    }

    /**
     * Saves at most two records, DEVICE_INFO and APP_INFO, and only when the ToggleFlags gate and
     * the license check pass. Each record also needs shouldTrack to allow its label; when both
     * labels are filtered out, an empty list is still passed to sendRecords.
     */
    public void collectDeviceAndAppInfo() {
        ArrayList<AnalyticsEventRecord> records = new ArrayList<>();
        if ((ToggleFlags.alwaysTrue() || ToggleFlags.alwaysFalse()) && LicenseChecker.isLicensed(context)) {
            if (shouldTrack(AnalyticsEventLabel.DEVICE_INFO)) {
                currentPayload = new GlucoseReading();
                currentPayload.setDeviceModel(android.os.Build.MODEL);
                currentPayload.setDeviceOs("Android");
                currentPayload.setOsVersion(android.os.Build.VERSION.RELEASE);
                records.add(buildEventRecord(currentPayload, AnalyticsEventLabel.DEVICE_INFO));
            }

            if (shouldTrack(AnalyticsEventLabel.APP_INFO)) {
                String bundleId = context.getApplicationContext().getPackageName();
                String appName = context.getApplicationContext().getApplicationInfo().loadLabel(context.getPackageManager()).toString();
                currentPayload = new GlucoseReading();
                // The version string is a fixed constant and is not read from the package.
                currentPayload.setMckVersion("4.8");
                currentPayload.setBundleId(bundleId);
                currentPayload.setMckClientName(appName);
                records.add(buildEventRecord(currentPayload, AnalyticsEventLabel.APP_INFO));
            }
            sendRecords(records);
        }
    }

    /**
     * Status starts at 0 and the payload is stored as Gson JSON text. Depending on the action,
     * ServerSyncUploader later parses that text back into a GlucoseReading or sends it as a quoted
     * string.
     */
    private AnalyticsEventRecord buildEventRecord(GlucoseReading payload, AnalyticsEventLabel label) {
        AnalyticsEventRecord record = new AnalyticsEventRecord();
        record.setStatus(0);
        record.setTimestamp(Instant.now());
        record.setLabel(label.toString());
        record.setPayload(new Gson().toJson(payload));
        return record;
    }

    /**
     * Records one event whose payload value is the given string, subject to the ToggleFlags gate,
     * the license check and shouldTrack.
     */
    public void trackEvent(AnalyticsEventLabel label, String value) {
        if ((ToggleFlags.alwaysTrue() || ToggleFlags.alwaysFalse()) && LicenseChecker.isLicensed(context)) {
            if (shouldTrack(label)) {
                ArrayList<AnalyticsEventRecord> records = new ArrayList<>();
                // ERROR values get a prefix, so "timeout" becomes "Meter Communication Error:
                // timeout"; other labels keep the value as passed.
                value = AnalyticsEventLabel.ERROR.equals(label) ? "Meter Communication Error: " + value : value;
                currentPayload = new GlucoseReading();
                currentPayload.setValue(value);
                records.add(buildEventRecord(currentPayload, label));
                sendRecords(records);
            }
        }
    }

    /**
     * Records each reading newer than LAST_BG_RECORD_DATE as one event under the given label. When
     * no reading qualifies, including when shouldTrack rejects the label, it starts an upload
     * round and device/app collection directly instead of relying on onSaved.
     */
    public void trackGlucoseRecords(List<BloodGlucoseRecord> records, AnalyticsEventLabel label) {
        ArrayList<AnalyticsEventRecord> recordsToSend = new ArrayList<>();
        if (ToggleFlags.alwaysTrue() || ToggleFlags.alwaysFalse()) {
            if (shouldTrack(label)) {
                String unitOfMeasure = AnalyticsPrefs.readString(context, "UNIT_OF_MEASURE");
                // Sorts the caller's list in place, oldest first, so the stored date rises with
                // each accepted record.
                records.sort(Comparator.comparing((record) -> Instant.ofEpochMilli(record.getDate())));
                // Only records newer than the last tracked one are added
                for (BloodGlucoseRecord record : records) {
                    // The stored date is reread on each pass, so duplicate or older dates are
                    // skipped. Example: with 1000 stored, dates 1500, 900 and 1200 sort to 900,
                    // 1200, 1500; 900 is skipped, 1200 and 1500 are kept, and the stored date ends
                    // at 1500.
                    if (record.getDate() > AnalyticsPrefs.readLong(context, "LAST_BG_RECORD_DATE")) {
                        AnalyticsPrefs.writeLong(context, "LAST_BG_RECORD_DATE", record.getDate());

                        currentPayload = new GlucoseReading();
                        currentPayload.setBgValue(record.getValue());
                        currentPayload.setReadingTime(DateFormatter.formatUtc(record.getDate()));
                        currentPayload.setTestType(EnumStrings.testTypeName(record.getTestType()));
                        currentPayload.setMealTag(EnumStrings.mealTagName(record.getMealTag()));
                        currentPayload.setCommentType(EnumStrings.commentTypeName(record.getComment()));
                        currentPayload.setBatteryLevel(record.getBatteryLevel());
                        currentPayload.setErrorRecord(EnumStrings.recordErrorName(record.getError()));
                        currentPayload.setEventTags(EnumStrings.eventTagNames(record.getEventTags()));
                        // Readings are tagged mg/dL when no unit has been saved.
                        currentPayload.setUnitOfMeasure(unitOfMeasure != null ? unitOfMeasure : "mg/dL");

                        recordsToSend.add(buildEventRecord(currentPayload, label));
                    }
                }
            }
            if (recordsToSend.size() > 0)
                sendRecords(recordsToSend);
            else {
                uploadPendingEvents();
                collectDeviceAndAppInfo();
            }
        }
    }

    /**
     * Records a single target value, stored as an int, under the label that matches the target
     * type saved in BG_TARGET_RANGE.
     */
    public void trackTargetRange(int value) {
        if (ToggleFlags.alwaysTrue()) {
            ArrayList<AnalyticsEventRecord> targetRangeRecords = new ArrayList<>();
            String targetRangeType = AnalyticsPrefs.readString(context, "BG_TARGET_RANGE");

            currentPayload = new GlucoseReading();
            currentPayload.setValue(value);

            AnalyticsEventLabel label = null;
            // valueOf needs the stored string to name a BloodGlucoseTargetType constant exactly.
            switch (BloodGlucoseTargetType.valueOf(targetRangeType)) {
                case LOW:
                    label = AnalyticsEventLabel.TARGET_RANGE_LOW;
                    break;
                case HIGH:
                    label = AnalyticsEventLabel.TARGET_RANGE_HIGH;
                    break;
                case AFTER_MEAL_HIGH:
                    label = AnalyticsEventLabel.AFTER_MEAL_HIGH;
                    break;
                case AFTER_MEAL_LOW:
                    label = AnalyticsEventLabel.AFTER_MEAL_LOW;
                    break;
                case BEFORE_MEAL_HIGH:
                    label = AnalyticsEventLabel.BEFORE_MEAL_HIGH;
                    break;
                case BEFORE_MEAL_LOW:
                    label = AnalyticsEventLabel.BEFORE_MEAL_LOW;
                    break;
            }
            if (shouldTrack(label)) {
                targetRangeRecords.add(buildEventRecord(currentPayload, label));
                sendRecords(targetRangeRecords);
            }
        }
    }

    /**
     * Packs all given target values into one payload under one label. Types missing from the map
     * leave their fields unset, and an empty map yields a payload with no target fields.
     */
    public void trackTargetRanges(HashMap<BloodGlucoseTargetType, Integer> targetRanges, AnalyticsEventLabel label) {
        if (ToggleFlags.alwaysTrue()) {
            if (shouldTrack(label)) {
                ArrayList<AnalyticsEventRecord> targetRangeRecords = new ArrayList<>();

                currentPayload = new GlucoseReading();
                for (Map.Entry<BloodGlucoseTargetType, Integer> targetRange : targetRanges.entrySet()) {
                    switch (targetRange.getKey()) {
                        case LOW:
                            currentPayload.setLow(targetRange.getValue());
                            break;
                        case HIGH:
                            currentPayload.setHigh(targetRange.getValue());
                            break;
                        case AFTER_MEAL_HIGH:
                            currentPayload.setAfterMealHigh(targetRange.getValue());
                            break;
                        case AFTER_MEAL_LOW:
                            currentPayload.setAfterMealLow(targetRange.getValue());
                            break;
                        case BEFORE_MEAL_HIGH:
                            currentPayload.setBeforeMealHigh(targetRange.getValue());
                            break;
                        case BEFORE_MEAL_LOW:
                            currentPayload.setBeforeMealLow(targetRange.getValue());
                            break;
                    }
                }
                targetRangeRecords.add(buildEventRecord(currentPayload, label));
                sendRecords(targetRangeRecords);
            }
        }
    }

    /**
     * Stores the chosen tracking level and whether tracking is on. A null argument switches
     * tracking off but leaves the previously stored level in place. A name that matches no
     * AnalyticsTrackingFlag makes valueOf throw before anything is written.
     */
    public void setTrackingFlag(String analyticsTrackingFlag) {
        AnalyticsTrackingFlag flag;
        boolean isFlagEnabled;
        if (analyticsTrackingFlag != null) {
            flag = AnalyticsTrackingFlag.valueOf(analyticsTrackingFlag);
            AnalyticsPrefs.writeString(context, "ANALYTICS_TRACKING_FLAG", flag.toString());
            isFlagEnabled = true;
        } else {
            isFlagEnabled = false;
        }
        AnalyticsPrefs.writeBoolean(context, "IS_ANALYTICS_FLAG_ENABLED", isFlagEnabled);
    }
}
