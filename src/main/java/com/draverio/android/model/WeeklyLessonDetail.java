/*
 * Gson holder of one lesson entry: its week, condition strings, description text and image name.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One week's lesson as listed in assets/lessons.json.
 */
public class WeeklyLessonDetail {
    /**
     * This is an int, so an entry with no week reads as 0.
     */
    @SerializedName("week")
    @Expose
    private int week;
    /**
     * The strings are taken as given and are not evaluated by this class; the list is null if
     * absent.
     */
    @SerializedName("condition")
    @Expose
    private List<String> condition;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;

    public int getWeek() {
        return week;
    }

    public List<String> getCondition() {
        return condition;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
