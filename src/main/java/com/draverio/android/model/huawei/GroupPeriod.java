package com.draverio.android.model.huawei;

/**
 * POJO class to represent groupPeriod object of GroupByTime Class
 *
 */
class GroupPeriod {
    /**
     * No SerializedName here, so these Java field names become the JSON keys.
     */
    private String unit;
    private int value;
    private String timeZone;

    public GroupPeriod(String unit, int value, String timeZone) {
        this.unit  = unit;
        this.value = value;
        this.timeZone = timeZone;
    }
}
