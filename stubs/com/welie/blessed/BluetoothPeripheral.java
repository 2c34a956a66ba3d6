// Stand-in for the BLESSED Bluetooth LE library (not served here): a peripheral; never connected here, so it has no services and every request is refused.
package com.welie.blessed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothPeripheral {
    private final String address;

    BluetoothPeripheral(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public List<BluetoothGattService> getServices() {
        return new ArrayList<>();
    }

    /**
     * Always null here, while the library returns the characteristic once services are discovered.
     */
    public BluetoothGattCharacteristic getCharacteristic(UUID serviceUUID, UUID characteristicUUID) {
        return null;
    }

    public boolean readCharacteristic(UUID serviceUUID, UUID characteristicUUID) {
        return false;
    }

    public boolean setNotify(UUID serviceUUID, UUID characteristicUUID, boolean enable) {
        return false;
    }

    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value, WriteType writeType) {
        return false;
    }
}
