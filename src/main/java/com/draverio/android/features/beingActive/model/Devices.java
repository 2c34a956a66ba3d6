/*
 * Closed set of eight device constants, one of them NO_DEVICE.
 */
package com.draverio.android.features.beingActive.model;

public enum Devices {
    DROOBI,
    GOOGLE_FIT,
    FITBIT,
    WITHINGS,
    HUAWEI,
    ONETOUCH,
    FREESTYLE_LIBRE,
    NO_DEVICE;

}
