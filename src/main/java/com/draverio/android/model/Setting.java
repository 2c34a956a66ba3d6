package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A patient setting sent to the server (the app's language).
 */
public class Setting {
    @SerializedName("language")
    @Expose
    private String language;

    public Setting(String language) {
        this.language = language;
    }
}
