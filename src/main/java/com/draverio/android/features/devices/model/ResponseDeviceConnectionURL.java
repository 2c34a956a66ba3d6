/*
 * Reads the "auth_url" key of a JSON response into one string and hands it out unchanged through a
 * single getter.
 */
package com.draverio.android.features.devices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDeviceConnectionURL {
    @SerializedName("auth_url")
    @Expose
    private String auth_url;

    public String getAuth_url() {
        return auth_url;
    }
}
