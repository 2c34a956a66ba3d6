/*
 * Holds one feed category as Gson reads it from the categories reply, plus a local selection flag.
 * Name and description are LocalizedText values, and the creation time is turned into a Calendar
 * on each read.
 */
package com.draverio.android.features.feed.model;

import com.draverio.android.model.LocalizedText;
import com.draverio.android.utils.DateTimeUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class FeedCategory {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private LocalizedText name;
    @Expose
    @SerializedName("description")
    private LocalizedText description;
    @Expose
    @SerializedName("status")
    private int status;
    /**
     * Kept as the raw integer array from the JSON; getCreatedAt converts it through DateTimeUtils
     * on every call, while getUpdatedAt returns the array itself.
     */
    @Expose
    @SerializedName("createdAt")
    private int[] createdAt;
    @Expose
    @SerializedName("updatedAt")
    private int[] updatedAt;

    /**
     * Carries no Gson annotations; in this class it is set only through the constructor or
     * setSelected.
     */
    private boolean isSelected;

    /**
     * Builds a category without JSON, leaving description and both dates null and status 0.
     */
    public FeedCategory(int id, LocalizedText name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    public Calendar getCreatedAt() {
        return DateTimeUtils.getCalendarFromDateArray(createdAt);
    }

    public LocalizedText getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public LocalizedText getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int[] getUpdatedAt() {
        return updatedAt;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCreatedAt(int[] createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(LocalizedText description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(LocalizedText name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdatedAt(int[] updatedAt) {
        this.updatedAt = updatedAt;
    }
}
