/*
 * Converts stored analytics records into AnalyticsEvent objects and posts them, plus one summary
 * event, to the analytics endpoint. uploadEvents maps each record's label to an action and
 * category and rebuilds or wraps its JSON payload. postRecords then sends the batch with headers
 * from SyncBase. Only a successful HTTP response reaches the caller's UploadCallback, which in
 * AnalyticsCollector deletes the uploaded records. With no network, a failed call or an
 * unsuccessful response, the records stay stored.
 */
package app.sync;

import android.content.Context;

import app.devicesync.AnalyticsMapper;
import app.devicesync.DateFormatter;
import app.devicesync.UniqueIdProvider;

import com.google.gson.Gson;
import com.fenvevik.devicesync.analytics.enums.AnalyticsEventAction;
import com.fenvevik.devicesync.analytics.enums.AnalyticsEventCategory;
import com.fenvevik.devicesync.analytics.enums.AnalyticsEventLabel;
import com.fenvevik.devicesync.network.model.AnalyticsEvent;
import com.fenvevik.devicesync.network.model.GlucoseReading;

import storage.AnalyticsEventRecord;

import network.api.RetrofitFactory;
import network.api.UploadCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServerSyncUploader extends SyncBase {
    private static ServerSyncUploader instance;
    private Context context;

    private ServerSyncUploader(Context context) {
        super(context);
        this.context = context;
    }

    public static ServerSyncUploader getInstance(Context context) {
        if (instance == null)
            instance = new ServerSyncUploader(context);
        return instance;
    }

    /**
     * Builds the extra event appended to every batch, labelled SERVER_SYNC_TIME, whose value and
     * timestamp are both the current time.
     */
    private AnalyticsEvent buildSyncSummary() {
        AnalyticsEventLabel label = AnalyticsEventLabel.SERVER_SYNC_TIME;
        AnalyticsEventAction action = AnalyticsMapper.toAction(label);
        AnalyticsEventCategory category = AnalyticsMapper.toCategory(action);

        GlucoseReading data = new GlucoseReading();
        data.setValue(DateFormatter.formatNow());

        AnalyticsEvent syncSummary = new AnalyticsEvent();
        syncSummary.setUuid(UniqueIdProvider.getUniqueId(context));
        syncSummary.setTimestamp(DateFormatter.formatNow());
        syncSummary.setAction(action.getEventActionString());
        syncSummary.setCategory(category.getEventCategoryString());
        syncSummary.setLabel(label.getEventLabelString());
        syncSummary.setData(data);
        return syncSummary;
    }

    void uploadEvents(List<AnalyticsEventRecord> pendingEvents, UploadCallback callback) {
        ArrayList<AnalyticsEvent> events = new ArrayList<>();

        for (AnalyticsEventRecord pendingRecord : pendingEvents) {
            // The stored label string must name an AnalyticsEventLabel constant; otherwise valueOf
            // throws and nothing is posted.
            AnalyticsEventLabel label = AnalyticsEventLabel.valueOf(pendingRecord.getLabel());
            AnalyticsEventAction action = AnalyticsMapper.toAction(AnalyticsEventLabel.valueOf(pendingRecord.getLabel()));
            AnalyticsEventCategory category = AnalyticsMapper.toCategory(action);

            GlucoseReading payload;
            // Device and app info are sent as the raw JSON text with double quotes turned into
            // single quotes, so {"deviceOs":"Android"} becomes {'deviceOs':'Android'}. Other
            // actions parse the text back into a GlucoseReading.
            if (action.equals(AnalyticsEventAction.DEVICE_INFO_ACTION) || action.equals(AnalyticsEventAction.APP_INFO_ACTION)) {
                payload = new GlucoseReading();
                payload.setValue(String.valueOf(pendingRecord.getPayload()).replaceAll("\"", "'"));
            } else {
                payload = new Gson().fromJson(pendingRecord.getPayload(), GlucoseReading.class);
            }

            // Untyped numbers are read back by Gson as Double
            if (action.equals(AnalyticsEventAction.TARGET_RANGE_UPDATED)) {
                if (payload.getValue() instanceof Double) {
                    // For example, a target of 180 comes back as 180.0 and is sent as 180.
                    double doubleValue = (double) payload.getValue();
                    payload.setValue((int) doubleValue);
                }
            }

            AnalyticsEvent event = new AnalyticsEvent();
            event.setUuid(UniqueIdProvider.getUniqueId(context));
            // Uses the time the record was built, not the upload time.
            event.setTimestamp(DateFormatter.formatLocal(pendingRecord.getTimestamp()));
            event.setAction(action.getEventActionString());
            event.setCategory(category.getEventCategoryString());
            event.setLabel(label.getEventLabelString());

            // For these actions the value is sent as text with double quotes replaced by single
            // quotes; a null value becomes the text "null".
            if (action.equals(AnalyticsEventAction.PARTNER_INITIALISED) || action.equals(AnalyticsEventAction.INSULIN_RECORD_SYNCED) || action.equals(AnalyticsEventAction.SYNCED_TO_OTR_CLOUD)
                    || action.equals(AnalyticsEventAction.LOCAL_STORAGE) || action.equals(AnalyticsEventAction.SYNCED_TO_OTR_CLOUD_FAILED))
                payload.setValue(String.valueOf(payload.getValue()).replaceAll("\"", "'"));

            event.setData(payload);
            events.add(event);
        }

        // The summary is added after the loop, so it is always the last event in the list.
        events.add(buildSyncSummary());
        postRecords(events, callback);
    }

    /**
     * With no available network the method returns without sending or calling back, so the records
     * remain for a later round.
     */
    private void postRecords(List<AnalyticsEvent> events, UploadCallback callback) {
        if (isNetworkAvailable(context)) {
            RetrofitFactory.getLicenseApi().uploadAnalytics(getHeaders(), events)
                    .enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            if (response.isSuccessful())
                                callback.onUploaded();
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            // Transport failures are only printed: the callback is not called and
                            // nothing is deleted.
                            t.printStackTrace();
                        }
                    });
        }
    }
}
