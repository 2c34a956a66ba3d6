/*
 * Holds the settings for one session with a Wi-Fi user scale: the user, the user slots to delete,
 * on/off switches, and the Wi-Fi, OTA, encryption, data URL and location values. In the code
 * shown, only longitude and latitude have setters. Every other field is read through a getter and
 * keeps its Java default (false or null) unless assigned inside this class.
 */
package com.qn.device.out;

import java.util.ArrayList;
import java.util.List;

/**
 * Connection settings for a Wi-Fi user scale.
 */
public class QNWspConfig {
    private QNUser curUser;
    /**
     * Starts as an empty list, so getDeleteUsers never gives null. The getter hands out this same
     * list object rather than a copy, so anything a caller adds changes the config itself.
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
    private String dataUrl;
    private String longitude;
    private String latitude;
    private boolean hideWeight;
    private boolean closeHeartRate;
    private boolean bleTransfer;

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

    public String getDataUrl() {
        return dataUrl;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Stored exactly as given, with no check that it parses as a number.
     * CoordinateUtils.isValidCoordinate can make that check before the value is set.
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Stored exactly as given, like the longitude. A blank or non-numeric string is kept as it is.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public boolean isHideWeight() {
        return hideWeight;
    }

    public boolean isCloseHeartRate() {
        return closeHeartRate;
    }

    public boolean isBleTransfer() {
        return bleTransfer;
    }
}
