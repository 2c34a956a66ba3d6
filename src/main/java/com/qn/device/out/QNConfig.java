/*
 * Settings holder whose units and flags can only be read here, while duration can be set but has
 * no getter. Both units are plain ints, not QNUnit objects.
 */
package com.qn.device.out;

/**
 * SDK settings: units, GPS check and enhanced broadcast.
 */
public class QNConfig {
    private int unit;
    private int heightUnit;
    private boolean notCheckGPS;
    private boolean enhanceBleBroadcast;
    private int duration;

    public int getUnit() {
        return unit;
    }

    public int getHeightUnit() {
        return heightUnit;
    }

    public boolean isNotCheckGPS() {
        return notCheckGPS;
    }

    public boolean isEnhanceBleBroadcast() {
        return enhanceBleBroadcast;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
