/*
 * Copies the MAC address and advertised name from a scan result's device into a broadcast scale
 * record.
 */
package com.qn.device.out;

import android.content.Context;
import com.dravanex.qnble.scanner.ScanResult;

/**
 * A broadcast scale found by a scan.
 */
public class QNBleBroadcastDevice {
    private String mac;
    private String bluetoothName;

    public void buildData(Context context, ScanResult result) {
        this.mac = result.getDevice().getAddress();
        // Only the address and name are taken; nothing else in the scan result is read.
        this.bluetoothName = result.getDevice().getName();
    }
}
