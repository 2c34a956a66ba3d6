/*
 * Holds four GATT characteristics: a send and response pair for general traffic and another pair
 * for glucose traffic, each set through its own setter. Only the general send characteristic has a
 * getter.
 */
package com.fenvevik.devicesync.model;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * The meter characteristics found by service discovery.
 */
public class BluetoothCharacteristics {
    private BluetoothGattCharacteristic sendGeneral;
    private BluetoothGattCharacteristic responseGeneral;
    private BluetoothGattCharacteristic sendGlucose;
    private BluetoothGattCharacteristic responseGlucose;

    /**
     * Despite the Uuid suffix, these accessors take and return the characteristic objects
     * themselves, and each field stays null until its setter runs.
     */
    public BluetoothGattCharacteristic getSendGeneralCharacteristicUuid() {
        return sendGeneral;
    }

    public void setSendGeneralCharacteristicUuid(BluetoothGattCharacteristic characteristic) {
        this.sendGeneral = characteristic;
    }

    public void setResponseGeneralCharacteristicUuid(BluetoothGattCharacteristic characteristic) {
        this.responseGeneral = characteristic;
    }

    public void setSendGlucoseCharacteristicUuid(BluetoothGattCharacteristic characteristic) {
        this.sendGlucose = characteristic;
    }

    public void setResponseGlucoseCharacteristicUuid(BluetoothGattCharacteristic characteristic) {
        this.responseGlucose = characteristic;
    }
}
