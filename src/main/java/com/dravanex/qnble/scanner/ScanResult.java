/*
 * An immutable holder pairing a scanned device with its advertisement record and signal strength.
 * The device and record are kept by reference.
 */
package com.dravanex.qnble.scanner;

import android.bluetooth.BluetoothDevice;

/**
 * A scanned device with its advertisement and signal strength.
 */
public class ScanResult {
    private final BluetoothDevice device;
    private final ScanRecord scanRecord;
    private final int rssi;
    /**
     * The timestamp is boxed, so it may be null. It has no getter and is only stored.
     */
    private final Long timestampNanos;

    public ScanResult(BluetoothDevice device, ScanRecord scanRecord, int rssi, Long timestampNanos) {
        this.device = device;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
        this.timestampNanos = timestampNanos;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public ScanRecord getScanRecord() {
        return scanRecord;
    }

    public int getRssi() {
        return rssi;
    }
}
