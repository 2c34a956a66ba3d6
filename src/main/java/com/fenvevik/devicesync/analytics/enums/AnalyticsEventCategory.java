package com.fenvevik.devicesync.analytics.enums;

/**
 * Analytics categories, one per action group (AnalyticsMapper.toCategory).
 */
public enum AnalyticsEventCategory {
    APP_INFO_CATEGORY,
    BLOOD_GLUCOSE,
    BLUETOOTH,
    DATA_SYNC,
    DEVICE_INFO_CATEGORY,
    INSULIN,
    METER_INFO,
    PARTNER_CONFIG,
    USER_ACTION;

    /**
     * The text sent to the analytics server is the constant's name.
     */
    public String getEventCategoryString() {
        return name();
    }
}
