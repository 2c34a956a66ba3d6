/*
 * Holds a serial number, a data value kept as a string and an optional list of integer readings,
 * exchanged as JSON through Gson's exposed fields.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Anchor {
    @Expose
    @SerializedName("otrReadings")
    private List<Integer> otrReadings;

    @Expose
    @SerializedName("serialNumber")
    private String serialNumber;

    @Expose
    @SerializedName("data")
    private String data;

    /**
     * Converts the int to its decimal text, so 120 is stored as "120"; otrReadings stays null
     * until it is set.
     */
    public Anchor(String serialNumber, int data) {
        this.serialNumber = serialNumber;
        this.data = String.valueOf(data);
    }

    public String getData() {
        return data;
    }

    public List<Integer> getOtrReadings() {
        return otrReadings;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setOtrReadings(List<Integer> otrReadings) {
        this.otrReadings = otrReadings;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
