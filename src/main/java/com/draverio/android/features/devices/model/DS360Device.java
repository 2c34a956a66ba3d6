/*
 * Request body with one provider string, set in the constructor and sent by Gson under provider.
 */
package com.draverio.android.features.devices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DS360Device {
    @SerializedName("provider")
    @Expose
    private String provider;

    public DS360Device(String provider) {
        this.provider = provider;
    }
}
