/*
 * Getter-only options read when connecting to a user-management scale: the current user, slots to
 * delete, visitor and registration flags, Wi-Fi and update settings, buzzer mode and area. Most
 * fields have no assignment in this class, so they keep Java defaults unless set from outside.
 */
package com.qn.device.out;

import com.qn.device.constant.QNBuzzerMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Connection settings for a user-management scale.
 */
public class QNUserScaleConfig {
    private QNUser curUser;
    /**
     * Starts as an empty list, and the getter returns the live list, so callers add slot indexes
     * to delete through it directly.
     */
    private List<Integer> deleteUsers = new ArrayList<>();
    private boolean visitor;
    private boolean regist;
    private boolean change;
    private boolean readSN;
    private boolean delayScreenOff;
    private QNWiFiConfig wifiConfig;
    private String otaUrl;
    private String encryption;
    private QNBleOTAConfig otaConfig;
    /**
     * Unlike deleteUsers, this list starts null, so callers must check it before iterating.
     */
    private List<QNUser> userlist;
    /**
     * Defaults to DEFAULT rather than null.
     */
    private QNBuzzerMode buzzerMode = QNBuzzerMode.DEFAULT;
    /**
     * Stored as an int and compared against QNAreaType.getCode. The default 0 matches
     * AreaTypeAsia.
     */
    private int qnAreaType;
    private boolean closeMeasureFat;
    private boolean longTimeValid;
    private boolean babyCarryingModel;

    public QNUser getCurUser() {
        return curUser;
    }

    public List<Integer> getDeleteUsers() {
        return deleteUsers;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public boolean isRegist() {
        return regist;
    }

    public boolean isChange() {
        return change;
    }

    public boolean isReadSN() {
        return readSN;
    }

    public boolean isDelayScreenOff() {
        return delayScreenOff;
    }

    public QNWiFiConfig getWifiConfig() {
        return wifiConfig;
    }

    public String getOtaUrl() {
        return otaUrl;
    }

    public String getEncryption() {
        return encryption;
    }

    public QNBleOTAConfig getOtaConfig() {
        return otaConfig;
    }

    public List<QNUser> getUserlist() {
        return userlist;
    }

    public QNBuzzerMode getBuzzerMode() {
        return buzzerMode;
    }

    public int getQnAreaType() {
        return qnAreaType;
    }

    public boolean isCloseMeasureFat() {
        return closeMeasureFat;
    }

    public boolean isLongTimeValid() {
        return longTimeValid;
    }

    public boolean isBabyCarryingModel() {
        return babyCarryingModel;
    }
}
