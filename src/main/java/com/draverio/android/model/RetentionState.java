/*
 * Holds one retention stage as read from JSON: a state name, a list of day offsets and the
 * localized notification texts that go with it, through plain getters and setters.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so writing an instance with Java serialization also needs its lists and
 * every LocalizedText element in them to be serializable.
 */
public class RetentionState implements Serializable{
    @Expose
    @SerializedName("days_after")
    private List<Integer> days_after;

    @Expose
    @SerializedName("notifications")
    private List<LocalizedText> notificationList;

    @Expose
    @SerializedName("state")
    private String state;

    public List<Integer> getDays_after() {
        return days_after;
    }

    public List<LocalizedText> getNotificationList() {
        return notificationList;
    }

    public void setDays_after(List<Integer> days_after) {
        this.days_after = days_after;
    }

    public void setNotificationList(List<LocalizedText> notificationList) {
        this.notificationList = notificationList;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
