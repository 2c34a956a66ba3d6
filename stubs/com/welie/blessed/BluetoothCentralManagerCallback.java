// Stand-in for the BLESSED Bluetooth LE library (not served here): told of discovered and disconnected peripherals.
package com.welie.blessed;

import android.bluetooth.le.ScanResult;

/**
 * The library's callback also has onConnectedPeripheral and onConnectionFailed.
 */
public abstract class BluetoothCentralManagerCallback {
    public void onDiscoveredPeripheral(BluetoothPeripheral peripheral, ScanResult scanResult) {
    }

    public void onDisconnectedPeripheral(BluetoothPeripheral peripheral, HciStatus status) {
    }
}
