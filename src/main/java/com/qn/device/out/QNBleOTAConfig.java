/*
 * Getter-only holder. The firmware byte array is returned as stored, so callers share it.
 */
package com.qn.device.out;

/**
 * Firmware file and version for a scale update.
 */
public class QNBleOTAConfig {
    private byte[] OTAData;
    private int OTAVer;

    public byte[] getOTAData() {
        return OTAData;
    }

    public int getOTAVer() {
        return OTAVer;
    }
}
