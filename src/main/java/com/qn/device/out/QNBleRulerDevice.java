/*
 * Tape measure identity with MAC, Bluetooth name and model id. There are getters only, so every
 * field stays null unless something outside this class assigns it.
 */
package com.qn.device.out;

/**
 * A tape measure.
 */
public class QNBleRulerDevice {
    private String mac;
    private String bluetoothName;
    private String modeId;

    public String getMac() {
        return mac;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getModeId() {
        return modeId;
    }
}
