/*
 * Holds the update listener given at construction and hands it back through getOtaListener, so
 * callers can reach the listener registered with this receiver. The device is attached later
 * through setDevice, and incoming intents are ignored.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qn.device.listener.QNBleOTAListener;

/**
 * Receives the firmware update broadcasts. The scale services are stand-ins here and send none.
 */
class OtaBroadcastReceiver extends BroadcastReceiver {
    private final QNBleOTAListener otaListener;
    private QNBleDevice device;

    OtaBroadcastReceiver(QNBleOTAListener otaListener) {
        this.otaListener = otaListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    QNBleOTAListener getOtaListener() {
        return otaListener;
    }

    void setDevice(QNBleDevice device) {
        this.device = device;
    }
}
