package com.fenvevik.devicesync.enumeration;

public enum OneTouchDeviceManagerState {
    NOT_READY,
    READY,
    BLUETOOTH_OFF,
    BLUETOOTH_NOT_SUPPORTED
}
