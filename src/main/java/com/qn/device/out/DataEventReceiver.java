/*
 * Broadcast receiver bound to one device, one user and one data listener. The device and user can
 * be replaced later through their setters, but the listener stays fixed for the receiver's
 * lifetime.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qn.device.listener.QNScaleDataListener;

/**
 * Receives the measurement broadcasts of the scale services. Those services are stand-ins here and
 * send none, so nothing reaches the data listener.
 */
class DataEventReceiver extends BroadcastReceiver {
    private QNBleDevice device;
    private QNUser user;
    private final QNScaleDataListener listener;

    DataEventReceiver(QNBleDevice device, QNUser user, QNScaleDataListener listener) {
        this.device = device;
        this.user = user;
        this.listener = listener;
    }

    /**
     * The body is empty, so every delivered intent is dropped without reading its action or
     * extras.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    void setDevice(QNBleDevice device) {
        this.device = device;
    }

    void setUser(QNUser user) {
        this.user = user;
    }
}
