/*
 * Gson reads the single "token" string from the reply; it is null when the key is missing.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The patient's token for the food-recognition service.
 */
public class LogMealToken {
    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
