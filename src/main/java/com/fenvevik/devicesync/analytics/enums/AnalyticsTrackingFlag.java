package com.fenvevik.devicesync.analytics.enums;

/**
 * Tracking level sent by the licence server. The name is stored and read back with valueOf.
 */
public enum AnalyticsTrackingFlag {
    LOW_BANDWIDTH,
    LOW_BANDWIDTH_BLOOD_GLUCOSE,
    HIGH_BANDWIDTH,
    HIGH_BANDWIDTH_BLOOD_GLUCOSE,
    DEBUG
}
