/*
 * Reads an answer id and its count from JSON. Both stay 0 when the server leaves them out, so a
 * count of 0 and a missing count look the same.
 */
package com.draverio.android.features.qotd.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How many patients chose an answer (id) of a question of the day.
 */
public class QuestionStats {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("count")
    @Expose
    private int count;

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }
}
