/*
 * Receiver holding a kitchen data listener fixed at construction and a device supplied later
 * through setDevice. The device stays null until setDevice is called, and onReceive has an empty
 * body.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qn.device.listener.QNBleKitchenDataListener;

/**
 * Receives the kitchen scale broadcasts. The kitchen scale service is a stand-in here and sends
 * none.
 */
class KitchenDataReceiver extends BroadcastReceiver {
    private final QNBleKitchenDataListener listener;
    private QNBleKitchenDevice device;

    KitchenDataReceiver(QNBleKitchenDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    void setDevice(QNBleKitchenDevice device) {
        this.device = device;
    }
}
