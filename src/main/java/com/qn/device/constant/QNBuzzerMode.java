/*
 * Buzzer setting for a scale. QNUserScaleConfig starts with DEFAULT.
 */
package com.qn.device.constant;

public enum QNBuzzerMode {
    DEFAULT,
    OPEN,
    CLOSE
}
