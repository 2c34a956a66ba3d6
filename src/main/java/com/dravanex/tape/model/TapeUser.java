/*
 * Holds the user id, MAC address, internal model and Bluetooth name needed to reach one tape
 * measure, as strings set one by one. Any field left unset stays null.
 */
package com.dravanex.tape.model;

/**
 * Tape measure connection settings.
 */
public class TapeUser {
    private String userId;
    private String mac;
    private String internalModel;
    private String bluetoothName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setInternalModel(String internalModel) {
        this.internalModel = internalModel;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }
}
