package com.dravanex.scale.model.vaconfig;

/**
 * Holds one buzzer choice; it stays null, not NO_SET, until set.
 */
public class VaScaleConfig {
    private Buzzer buzzerSetting;

    public void setBuzzerSetting(Buzzer buzzerSetting) {
        this.buzzerSetting = buzzerSetting;
    }
}
