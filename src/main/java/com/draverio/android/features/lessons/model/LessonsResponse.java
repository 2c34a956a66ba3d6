/*
 * Unwraps the "lessons" array of a response. getLessons returns null when the key is missing.
 */
package com.draverio.android.features.lessons.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LessonsResponse {
    @SerializedName("lessons")
    @Expose
    private List<Lesson> lessons;

    public List<Lesson> getLessons() {
        return lessons;
    }
}
