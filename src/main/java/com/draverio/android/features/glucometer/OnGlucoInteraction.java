/*
 * Actions the glucometer fragments and list rows forward to their host activity: pair, unpair,
 * scan and add a device.
 */
package com.draverio.android.features.glucometer;

import com.fenvevik.devicesync.model.OneTouchDevice;

public interface OnGlucoInteraction {

    void pair(OneTouchDevice device);
    void unpair(OneTouchDevice device);

    void scan();

    void addDevice();
}
