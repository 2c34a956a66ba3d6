/*
 * Queues app usage events in a static list mirrored to AppState storage and uploads them in
 * batches through Retrofit. Each add appends the event, saves the whole list, and starts an upload
 * whenever five or more events are queued. The upload reads the stored list and, only after a
 * successful response, removes the sent events from the queue by matching their Gson JSON. Events
 * added while a request is in flight therefore stay queued. An EventsData instance is the request
 * body carrying the data list, and each nested Event fills in user, device and timestamp details
 * when it is built.
 */
package com.draverio.android.model;

import android.os.Build;
import android.provider.Settings;

import com.draverio.android.app.App;
import com.draverio.android.app.AppState;
import com.draverio.android.network.Network;
import com.draverio.android.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventsData {
    /**
     * A static queue shared by the static methods. It starts null and is loaded lazily from
     * AppState.
     */
    public static List<EventsData.Event> dataInstance;

    /**
     * Loads from AppState only when the list is null. An empty list already in memory is returned
     * as it is, unlike the other methods, which also reload when the list is empty.
     */
    public static List<EventsData.Event> getInstance() {
        if (dataInstance == null) {
            dataInstance = AppState.getAppEvents();
        }
        return dataInstance;
    }

    public static void add(String eventName) {
        EventsData.add(new EventsData.Event(eventName));
    }

    public static void add(EventsData.Event event) {
        // An empty in-memory list is reloaded from storage before appending. A null result from
        // AppState falls back to a new list.
        if (dataInstance == null || dataInstance.isEmpty()) {
            dataInstance = AppState.getAppEvents();
        }

        if (dataInstance == null) {
            dataInstance = new ArrayList<>();
        }
        dataInstance.add(event);
        AppState.saveAppEvents(dataInstance);

        // The threshold counts every queued event, not only new ones. While uploads keep failing,
        // each further add starts another upload of the whole queue.
        if (dataInstance.size() >= 5) {
            sendEventsToTheServer();
        }
    }

    /**
     * Saves the merged list but never starts an upload, even when it grows past five events.
     */
    public static void addAll(List<EventsData.Event> events) {
        if (dataInstance == null || dataInstance.isEmpty()) {
            dataInstance = AppState.getAppEvents();
        }

        if (dataInstance == null) {
            dataInstance = new ArrayList<>();
        }
        dataInstance.addAll(events);

        AppState.saveAppEvents(dataInstance);
    }

    /**
     * Returns null when nothing is queued in memory or in storage. It may reload from AppState but
     * never saves.
     */
    public static EventsData.Event getLastEvent() {
        if (dataInstance == null || dataInstance.isEmpty()) {
            dataInstance = AppState.getAppEvents();
        }

        if (dataInstance == null) {
            dataInstance = new ArrayList<>();
        }

        if (dataInstance.size() > 0)
            return dataInstance.get(dataInstance.size() - 1);
        else
            return null;
    }

    /**
     * Empties the in-memory list and stores an empty list, dropping any events that were never
     * sent.
     */
    public static void clear() {
        if (dataInstance == null) {
            dataInstance = new ArrayList<>();
        }
        dataInstance.clear();
        AppState.saveAppEvents(new ArrayList<>());
    }

    ////////////////////////////////////////////////////////////////
    // Send App Events TO backend
    ////////////////////////////////////////////////////////////////

    public static void sendEventsToTheServer() {
        // The request body is read back from AppState rather than taken from dataInstance. The
        // same body list is later used to decide which events to remove.
        EventsData eventsData = new EventsData(AppState.getAppEvents());
        Network.getPatientServices().logAppEvents(eventsData).enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse successResponse = response.body();
                // A missing body or a success flag of false leaves the queue untouched, as does
                // onFailure, so those events go out again with a later upload.
                if (successResponse != null) {
                    if (successResponse.getSuccess()) {
                        EventsData.removeSent(eventsData.data);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Compares events by their Gson JSON rather than by reference, so matching is by content. Each
     * matched JSON string is removed from pending once, so of two identical queued events only as
     * many are dropped as were sent. Events queued after the request find no match and stay. A
     * null sent list returns early without saving.
     */
    private static void removeSent(List<EventsData.Event> sent) {
        if (dataInstance == null || dataInstance.isEmpty()) {
            dataInstance = AppState.getAppEvents();
        }
        if (dataInstance == null || sent == null) {
            return;
        }
        Gson gson = new Gson();
        List<String> pending = new ArrayList<>();
        for (EventsData.Event e : sent) {
            pending.add(gson.toJson(e));
        }
        Iterator<EventsData.Event> it = dataInstance.iterator();
        while (it.hasNext()) {
            if (pending.remove(gson.toJson(it.next()))) {
                it.remove();
            }
        }
        AppState.saveAppEvents(dataInstance);
    }

    ///////////////////////////////////////
    // Data fields to create request
    ///////////////////////////////////////

    @SerializedName("data")
    @Expose
    public List<Event> data;

    /**
     * Builds the request body; Gson writes the data field under the data key.
     */
    public EventsData(List<Event> data) {
        this.data = data;
    }

    public List<Event> getData() {
        return dataInstance;
    }

    public void setData(List<Event> data) {
        this.dataInstance = data;
    }

    public static class Event {
        @SerializedName("eventType")
        @Expose
        private String eventType;

        @SerializedName("eventName")
        @Expose
        private String eventName;

        @SerializedName("deviceType")
        @Expose
        private String deviceType = "Android";

        @SerializedName("deviceName")
        @Expose
        private String deviceName;

        @SerializedName("userType")
        @Expose
        private String userType = "PATIENT";

        @SerializedName("userId")
        @Expose
        private Integer userId;

        @SerializedName("deviceIdentifier")
        @Expose
        private String deviceIdentifier;

        @SerializedName("timestamp")
        @Expose
        private long timestamp;

        @SerializedName("eventInfo")
        @Expose
        private String eventInfo;

        @SerializedName("duration")
        @Expose
        private Long duration;


        /**
         * Fills userId from AppState, the current time in milliseconds and the device details. Any
         * exception while reading the device name or ANDROID_ID is swallowed, leaving those fields
         * null while the event is still built. eventType stays null until set.
         */
        public Event(String eventName) {
            this.userId = AppState.getPatientIdForEvents();
            this.eventName = eventName;
            this.timestamp = System.currentTimeMillis();
            this.eventInfo = null;
            try {
                this.deviceType = "Android";
                this.deviceName = getDeviceNameFromSystem();
                this.deviceIdentifier = Settings.Secure.getString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ex) {

            }
        }

        /**
         * A model that starts with the manufacturer string, compared case-sensitively, is used
         * alone. Otherwise the capitalized manufacturer and the model are joined by a space. For
         * example, manufacturer "abc" with model "Z9" gives "Abc Z9", and model "abc z9" gives
         * "Abc Z9".
         */
        public String getDeviceNameFromSystem() {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            if (model.startsWith(manufacturer)) {
                return capitalize(model);
            } else {
                return capitalize(manufacturer) + " " + model;
            }
        }

        /**
         * Uppercases the first letter at the start and the first letter after any whitespace. A
         * non-letter does not clear the flag, so "9x" becomes "9X". Null or empty input is
         * returned unchanged.
         */
        private static String capitalize(String s) {
            if (StringUtil.isNullOrEmpty(s)) {
                return s;
            }
            try {
                char[] arr = s.toCharArray();
                boolean capitalizeNext = true;

                StringBuilder phrase = new StringBuilder();
                for (char c : arr) {
                    if (capitalizeNext && Character.isLetter(c)) {
                        phrase.append(Character.toUpperCase(c));
                        capitalizeNext = false;
                        continue;
                    } else if (Character.isWhitespace(c)) {
                        capitalizeNext = true;
                    }
                    phrase.append(c);
                }

                return phrase.toString();
            } catch (Exception ex) {
                return s;
            }
        }

        /**
         * A missing userId reads as 0.
         */
        public int getUserId() {
            return userId == null ? 0 : userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * A missing duration reads as 0.
         */
        public long getDuration() {
            return duration == null ? 0L : duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public String getDeviceIdentifier() {
            return deviceIdentifier;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getEventInfo() {
            return eventInfo;
        }

        public String getEventName() {
            return eventName;
        }

        public String getEventType() {
            return eventType;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getUserType() {
            return userType;
        }

        public void setDeviceIdentifier(String deviceIdentifier) {
            this.deviceIdentifier = deviceIdentifier;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setEventInfo(String eventInfo) {
            this.eventInfo = eventInfo;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
