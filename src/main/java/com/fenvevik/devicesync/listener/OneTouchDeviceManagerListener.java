/*
 * Callbacks for found and connected devices, manager state changes and the end of a scan.
 */
package com.fenvevik.devicesync.listener;

import com.fenvevik.devicesync.enumeration.OneTouchDeviceManagerState;
import com.fenvevik.devicesync.enumeration.OneTouchError;
import com.fenvevik.devicesync.model.OneTouchDevice;

import java.util.List;

/**
 * Scan, connection and state events of the device manager.
 */
public interface OneTouchDeviceManagerListener {
    void onDeviceFound(OneTouchDevice device);

    void onDeviceConnected(OneTouchDevice device);

    void onStateChanged(OneTouchDeviceManagerState state);

    /**
     * The error is a shared OneTouchError constant, so a later setReason call can change its
     * reason text.
     */
    void onScanComplete(List<OneTouchDevice> devices, OneTouchError error);
}
