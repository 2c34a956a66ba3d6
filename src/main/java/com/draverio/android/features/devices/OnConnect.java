/*
 * Callbacks a host activity implements to start each device connection.
 */
package com.draverio.android.features.devices;

public interface OnConnect {
    void withings();

    void fitbit();

    void googleFit();

    void ontouch();

    void onHuawei();
}
