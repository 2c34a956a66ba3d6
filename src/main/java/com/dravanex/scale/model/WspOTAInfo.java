/*
 * Pairs a firmware image of raw bytes with its version number; the array is kept as given.
 */
package com.dravanex.scale.model;

/**
 * Firmware update for a Wi-Fi scale.
 */
public class WspOTAInfo {
    private byte[] OTAData;
    private int OTAVer;

    public void setOTAData(byte[] OTAData) {
        this.OTAData = OTAData;
    }

    public void setOTAVer(int OTAVer) {
        this.OTAVer = OTAVer;
    }
}
