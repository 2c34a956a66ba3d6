/*
 * A mutable settings bean describing one scale: its address, algorithm and category codes, feature
 * flags, location, and Wi-Fi and OTA details. Setters store values as given, with no checks or
 * conversions, and only the address can be read back through this class. The caller fills an
 * instance before handing it to a start or connect call.
 */
package com.dravanex.scale.model;

/**
 * Settings of the scale to connect, handed to the scale services.
 */
public class BleScale {
    /**
     * The only field with a getter; it is null until setMac is called.
     */
    private String mac;
    /**
     * algorithm and scaleCategory are integer codes stored as given. This class gives them no
     * meaning and checks no range.
     */
    private int algorithm;
    private int scaleCategory;
    private String modelId;
    /**
     * Every boolean flag below starts false, so a capability that is never set counts as absent.
     */
    private boolean supportBow;
    private boolean qardioScale;
    private boolean delayScreenOff;
    private boolean readSN;
    private boolean supportWSPReadSN;
    private boolean supportWSPReadDeviceInfo;
    private boolean supportWSPEight;
    private boolean useResistanceEncrypt;
    private boolean supportChangeScaleBodyAge;
    private boolean vaSupportBabyMeasure;
    private boolean vaSupportBuzzer;
    private boolean supportVisitorResistanceAdjust;
    private boolean supportIdentifyWeight;
    /**
     * Coordinates are kept as strings with no parsing or range check, and both are null until set.
     */
    private String longitude;
    private String latitude;
    /**
     * Both info objects are held by reference and may be null. Later changes the caller makes to
     * them show here.
     */
    private WspOTAInfo wspOTAInfo;
    private WSPWiFIInfo wspWiFIInfo;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public void setScaleCategory(int scaleCategory) {
        this.scaleCategory = scaleCategory;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setSupportBow(boolean supportBow) {
        this.supportBow = supportBow;
    }

    public void setQardioScale(boolean qardioScale) {
        this.qardioScale = qardioScale;
    }

    public void setDelayScreenOff(boolean delayScreenOff) {
        this.delayScreenOff = delayScreenOff;
    }

    public void setReadSN(boolean readSN) {
        this.readSN = readSN;
    }

    public void setSupportWSPReadSN(boolean supportWSPReadSN) {
        this.supportWSPReadSN = supportWSPReadSN;
    }

    public void setSupportWSPReadDeviceInfo(boolean supportWSPReadDeviceInfo) {
        this.supportWSPReadDeviceInfo = supportWSPReadDeviceInfo;
    }

    public void setSupportWSPEight(boolean supportWSPEight) {
        this.supportWSPEight = supportWSPEight;
    }

    public void setUseResistanceEncrypt(boolean useResistanceEncrypt) {
        this.useResistanceEncrypt = useResistanceEncrypt;
    }

    public void setSupportChangeScaleBodyAge(boolean supportChangeScaleBodyAge) {
        this.supportChangeScaleBodyAge = supportChangeScaleBodyAge;
    }

    public void setVaSupportBabyMeasure(boolean vaSupportBabyMeasure) {
        this.vaSupportBabyMeasure = vaSupportBabyMeasure;
    }

    public void setVaSupportBuzzer(boolean vaSupportBuzzer) {
        this.vaSupportBuzzer = vaSupportBuzzer;
    }

    public void setSupportVisitorResistanceAdjust(boolean supportVisitorResistanceAdjust) {
        this.supportVisitorResistanceAdjust = supportVisitorResistanceAdjust;
    }

    public void setSupportIdentifyWeight(boolean supportIdentifyWeight) {
        this.supportIdentifyWeight = supportIdentifyWeight;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setWspOTAInfo(WspOTAInfo wspOTAInfo) {
        this.wspOTAInfo = wspOTAInfo;
    }

    public void setWspWiFIInfo(WSPWiFIInfo wspWiFIInfo) {
        this.wspWiFIInfo = wspWiFIInfo;
    }
}
