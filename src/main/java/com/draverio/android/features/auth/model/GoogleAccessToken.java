/*
 * Nothing in the class sets the token; Gson fills it from the access_token key when it parses a
 * reply.
 */
package com.draverio.android.features.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Google's token answer.
 */
public class GoogleAccessToken {
    @SerializedName("access_token")
    @Expose
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
