package com.fenvevik.devicesync.listener;

import android.bluetooth.BluetoothDevice;

/**
 * Bond and connection events forwarded by BondStateReceiver.
 */
public interface BondListener {
    void onDeviceBond(BluetoothDevice device);

    void onDeviceConnected(BluetoothDevice device);

    void onDeviceFound(BluetoothDevice device);

    void onFailure();
}
