/*
 * Pairs a scanned BluetoothDevice with its raw scan record and mutable per-device connection
 * state: a discovering flag, a GATT handle and a retry counter. The GATT handle is held weakly, so
 * callers must expect getBluetoothGatt to return null.
 */
package com.fenvevik.devicesync.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import java.lang.ref.WeakReference;

public class ScannedBluetoothDevice {
    private final byte[] mScanRecord;
    private final BluetoothDevice mBluetoothDevice;
    private boolean  mDiscovering;
    /**
     * Stays null until setBluetoothGatt is called. Because the reference is weak, the handle can
     * vanish once no other code holds it strongly.
     */
    private WeakReference<BluetoothGatt> mGattWeakReference;
    /**
     * Starts at 0 and only goes up through incrementReAttemptIndex. This class has no reset and no
     * upper bound.
     */
    private int mReAttemptIndex = 0;

    public ScannedBluetoothDevice(byte[] scanRecord, BluetoothDevice bluetoothDevice) {
        // The array is stored by reference, not copied, so later writes to it by the caller show
        // through getScanRecord.
        mScanRecord = scanRecord;
        mBluetoothDevice = bluetoothDevice;
    }

    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public BluetoothGatt getBluetoothGatt() {
        return mGattWeakReference != null ? mGattWeakReference.get() : null;
    }

    public boolean isDiscovering() {
        return mDiscovering;
    }

    public void setDiscovering(boolean discovering) {
        mDiscovering = discovering;
    }

    public void setBluetoothGatt(BluetoothGatt bluetoothGatt) {
        mGattWeakReference = new WeakReference<>(bluetoothGatt);
    }

    public int getReAttemptIndex() {
        return mReAttemptIndex;
    }

    public void incrementReAttemptIndex() {
        mReAttemptIndex++;
    }

    @Override
    public String toString() {
        // Dereferences mBluetoothDevice, so a device built with a null BluetoothDevice throws
        // NullPointerException here.
        return mBluetoothDevice.getAddress() + " => " + mBluetoothDevice.getName();
    }
}
