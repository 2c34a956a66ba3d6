/*
 * Request body whose single devices string is sent as given. The constructor does no splitting or
 * checking of the colon-separated list.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A patient setting sent to the server: the devices the app reads from, e.g. "GOOGLEFIT:ONETOUCH".
 */
public class Setting {
    @SerializedName("devices")
    @Expose
    private String devices;

    public Setting(String devices) {
        this.devices = devices;
    }
}
