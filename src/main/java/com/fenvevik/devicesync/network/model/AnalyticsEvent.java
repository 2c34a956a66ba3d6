/*
 * Gson payload for an analytics event, with a JSON key set by @SerializedName on each field. It
 * has only setters, so it is filled in code and written out as JSON, with a glucose reading
 * optionally nested under "data".
 */
package com.fenvevik.devicesync.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnalyticsEvent {
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Serialized as a nested JSON object rather than a flat string, using GlucoseReading's own key
     * names.
     */
    @SerializedName("data")
    @Expose
    private GlucoseReading data;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public void setData(GlucoseReading data) {
        this.data = data;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
