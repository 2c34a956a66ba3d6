/*
 * Gson target for the IP lookup reply; it keeps only the country code and the coordinates.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the device's IP address is (the IP-details service's answer).
 */
public class DetailsIP {
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    /**
     * These are primitive doubles, so missing coordinates read as 0.0, which cannot be told apart
     * from a real zero.
     */
    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lon")
    @Expose
    private double lon;

    public String getCountryCode() {
        return countryCode;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
