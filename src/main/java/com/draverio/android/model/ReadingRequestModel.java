/*
 * Carries one or more LoggableReading objects, which Gson writes under the JSON key "data".
 */
package com.draverio.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReadingRequestModel {
    @SerializedName("data")
    List<LoggableReading> loggableReadings;

    /**
     * Starts a new single-element list holding the given reading.
     */
    public ReadingRequestModel(LoggableReading loggableReading) {
        this.loggableReadings = new ArrayList<>();
        this.loggableReadings.add(loggableReading);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list carry through to
     * serialization.
     */
    public ReadingRequestModel(List<LoggableReading> loggableReadings) {
        this.loggableReadings = loggableReadings;
    }

    public List<LoggableReading> getLoggableReadings() {
        return loggableReadings;
    }

    public void setLoggableReadings(List<LoggableReading> loggableReadings) {
        this.loggableReadings = loggableReadings;
    }
}
