/*
 * Kitchen scale record filled from a scan result's device address and name, plus a flag the caller
 * supplies. Only the MAC has a getter.
 */
package com.qn.device.out;

import com.dravanex.qnble.scanner.ScanResult;

/**
 * A kitchen scale found by a scan.
 */
public class QNBleKitchenDevice {
    private String mac;
    private String bluetoothName;
    private boolean bluetoothScale;

    public String getMac() {
        return mac;
    }

    public void buildData(ScanResult result, boolean bluetoothScale) {
        this.mac = result.getDevice().getAddress();
        this.bluetoothName = result.getDevice().getName();
        // The flag is whatever the caller passes; it is not derived from the scan result.
        this.bluetoothScale = bluetoothScale;
    }
}
