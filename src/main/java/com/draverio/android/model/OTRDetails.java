/*
 * Pairs a device serial string with an integer anchor in a Gson-mapped value that serializes under
 * the keys deviceSerial and deviceAnchor.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTRDetails {
    @Expose
    @SerializedName("deviceSerial")
    private String deviceSerial;
    /**
     * A primitive int, so it reads as 0 rather than null when the JSON omits the key.
     */
    @Expose
    @SerializedName("deviceAnchor")
    private int deviceAnchor;

    public OTRDetails(String deviceSerial, int deviceAnchor) {
        this.deviceSerial = deviceSerial;
        this.deviceAnchor = deviceAnchor;
    }

    public int getDeviceAnchor() {
        return deviceAnchor;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceAnchor(int deviceAnchor) {
        this.deviceAnchor = deviceAnchor;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
