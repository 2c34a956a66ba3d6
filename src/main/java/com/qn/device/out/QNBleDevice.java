/*
 * Describes a scale by MAC, Bluetooth name, model id, numeric device and decoder types, and a set
 * of feature flags. The two builder methods fill identity fields on this same instance and return
 * it, so calls can be chained. buildFromScanRecord returns null, so callers must check its result.
 * The classification methods derive their answers only from the device and decoder type codes.
 */
package com.qn.device.out;

import android.bluetooth.BluetoothDevice;

/**
 * A scale. The vendor's model table and advertisement format are not in the tree, so a device
 * carries only what it is built from (MAC, name, model id); its type codes and features stay 0/false.
 */
public class QNBleDevice {
    private String mac;
    private String bluetoothName;
    /**
     * Model id, set only through withModelAndMac.
     */
    private String modeId;
    private int deviceType;
    private int decoderDeviceType;
    private int defaultAlgorithm;
    private boolean oneToOne;
    private boolean extendedBroadcastScale;
    private boolean normalPregnantScale;
    private boolean thirdPartyScale;
    private boolean supportWifi;
    private boolean supportBow;
    private boolean supportBuzzer;
    private boolean supportAdjustBodyAge;
    private boolean supportBabyCarryingModel;
    private boolean supportEightElectrodes;
    private boolean supportEncryptRes;
    private boolean supportReadDeviceInfo;
    private boolean supportReadSN;
    private boolean supportVisitorResistanceAdjust;
    private boolean supportUpdateIdentifyWeight;
    private boolean supportControlFatMeasurement;

    public String getMac() {
        return mac;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getModeId() {
        return modeId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getDecoderDeviceType() {
        return decoderDeviceType;
    }

    public int getDefaultAlgorithm() {
        return defaultAlgorithm;
    }

    public boolean getOneToOne() {
        return oneToOne;
    }

    public boolean isExtendedBroadcastScale() {
        return extendedBroadcastScale;
    }

    public boolean isNormalPregnantScale() {
        return normalPregnantScale;
    }

    public boolean isThirdPartyScale() {
        return thirdPartyScale;
    }

    public boolean isSupportWifi() {
        return supportWifi;
    }

    public boolean isSupportBow() {
        return supportBow;
    }

    public boolean isSupportBuzzer() {
        return supportBuzzer;
    }

    public boolean isSupportAdjustBodyAge() {
        return supportAdjustBodyAge;
    }

    public boolean isSupportBabyCarryingModel() {
        return supportBabyCarryingModel;
    }

    public boolean isSupportEightElectrodes() {
        return supportEightElectrodes;
    }

    public boolean isSupportEncryptRes() {
        return supportEncryptRes;
    }

    public boolean isSupportReadDeviceInfo() {
        return supportReadDeviceInfo;
    }

    public boolean isSupportReadSN() {
        return supportReadSN;
    }

    public boolean isSupportVisitorResistanceAdjust() {
        return supportVisitorResistanceAdjust;
    }

    public boolean isSupportUpdateIdentifyWeight() {
        return supportUpdateIdentifyWeight;
    }

    /**
     * One of only two flag setters; every other flag is read-only from outside.
     */
    public void setSupportUpdateIdentifyWeight(boolean supportUpdateIdentifyWeight) {
        this.supportUpdateIdentifyWeight = supportUpdateIdentifyWeight;
    }

    /**
     * This flag can be set but has no getter in this class.
     */
    public void setSupportControlFatMeasurement(boolean supportControlFatMeasurement) {
        this.supportControlFatMeasurement = supportControlFatMeasurement;
    }

    /**
     * Scan data cannot be decoded without the vendor's advertisement format, so nothing is built.
     */
    public QNBleDevice buildFromScanRecord(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Callers must handle the null result, and no field of this instance changes.
        return null;
    }

    /**
     * Overwrites the MAC and name on this instance and returns it, leaving modeId and the type
     * codes untouched.
     */
    public QNBleDevice buildFromMac(String mac, String bluetoothName) {
        this.mac = mac;
        this.bluetoothName = bluetoothName;
        return this;
    }

    /**
     * Sets the model id and MAC but keeps bluetoothName. Calling both builders, in either order,
     * fills all three fields, and the MAC from the second call wins.
     */
    public QNBleDevice withModelAndMac(String modeId, String mac) {
        this.modeId = modeId;
        this.mac = mac;
        return this;
    }

    /**
     * User-management scales have device type 140.
     */
    public boolean isUserScale() {
        // Checks the plain device type, not the decoder type, so a fresh instance with type 0
        // returns false.
        return deviceType == 140;
    }

    /**
     * Decoder types 128, 129, 134 and 143 are VA scales, 131 old and 132 new Wi-Fi scales.
     */
    public boolean isVaScale() {
        // For example, decoder type 134 returns true here and false from both wsp checks, while
        // 131 returns true only from isOldWspScale. The three checks use disjoint codes, so at
        // most one returns true, and type 0 makes all of them false.
        return decoderDeviceType == 128 || decoderDeviceType == 129 || decoderDeviceType == 134 || decoderDeviceType == 143;
    }

    public boolean isOldWspScale() {
        return decoderDeviceType == 131;
    }

    public boolean isNewWspScale() {
        return decoderDeviceType == 132;
    }
}
