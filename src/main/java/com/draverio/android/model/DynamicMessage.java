/*
 * Each entry pairs an activity state and a food state with the message to show. The class only
 * holds the three strings and does no matching itself.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A home message chosen by activity and food state (assets/dynamic_messages.json).
 */
public class DynamicMessage {
    @SerializedName("activity")
    @Expose
    private String activity;
    @SerializedName("food")
    @Expose
    private String food;
    @SerializedName("message")
    @Expose
    private String message;

    public String getActivity() {
        return activity;
    }

    public String getFood() {
        return food;
    }

    public String getMessage() {
        return message;
    }
}
