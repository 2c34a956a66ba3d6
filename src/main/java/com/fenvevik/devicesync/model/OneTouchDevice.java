/*
 * Identifies one meter by name, manufacturer, model, serial number, identifier, type, scan bytes
 * and version strings. It can be read from JSON through the annotated fields or moved between
 * components as a Parcelable. Equality and ordering both go by serial number, and operations()
 * hands out the single OneTouchBaseOperation bound to this device. Scan data is not written to a
 * Parcel.
 */
package com.fenvevik.devicesync.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenvevik.devicesync.enumeration.OneTouchDeviceType;

/**
 * ignoreUnknown lets the JSON carry extra keys without failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class OneTouchDevice implements Parcelable, Comparable<OneTouchDevice> {
    public static final Creator<OneTouchDevice> CREATOR = new Creator<OneTouchDevice>() {
        public OneTouchDevice createFromParcel(Parcel in) {
            return new OneTouchDevice(in);
        }

        public OneTouchDevice[] newArray(int size) {
            return new OneTouchDevice[size];
        }
    };
    @JsonProperty("model")
    String mModelNumber;
    @JsonProperty("deviceName")
    String mDeviceName;
    @JsonProperty("firmWareVersion")
    String mFirmwareVersion;
    @JsonProperty("deviceType")
    OneTouchDeviceType mOneTouchDeviceType;
    @JsonProperty("identifier")
    String mIdentifier;
    @JsonProperty("manufacturer")
    String mManufacturer;
    @JsonProperty("serialNumber")
    String mSerialNumber;
    private byte[] mScanData;
    @JsonProperty("bleVersion")
    String mBleVersion;
    @JsonIgnore
    private OneTouchBaseOperation mOneTouchOperation;

    /**
     * No-argument constructor for Jackson, which fills the annotated fields after creating the
     * instance.
     */
    protected OneTouchDevice() {
    }

    @Override
    public int compareTo(OneTouchDevice device) {
        return device.getSerialNumber().compareTo(getSerialNumber());
    }

    /**
     * Reads in the order writeToParcel writes, with the type restored by ordinal; scan data is
     * never parceled, so a device rebuilt here always has an empty scan array.
     */
    protected OneTouchDevice(Parcel parcel) {
        mDeviceName = parcel.readString();
        mManufacturer = parcel.readString();
        mModelNumber = parcel.readString();
        mSerialNumber = parcel.readString();
        mIdentifier = parcel.readString();
        mOneTouchDeviceType = OneTouchDeviceType.values()[parcel.readInt()];
        mScanData = new byte[0];
        mBleVersion = parcel.readString();
        mFirmwareVersion = parcel.readString();
    }

    OneTouchDevice(String deviceName, String manufacturer, String modelNumber, String serialNumber, String identifier,
                          OneTouchDeviceType oneTouchDeviceType, byte[] scanData, String bleVersion, String firmwareVersion) {
        this.mDeviceName = deviceName;
        this.mManufacturer = manufacturer;
        this.mModelNumber = modelNumber;
        this.mSerialNumber = serialNumber;
        this.mIdentifier = identifier;
        this.mOneTouchDeviceType = oneTouchDeviceType;
        this.mScanData = scanData;
        this.mBleVersion = bleVersion;
        this.mFirmwareVersion = firmwareVersion;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Two devices are equal when their serial numbers match, whatever their name, type or other
     * fields.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof OneTouchDevice)) {
            return false;
        } else {
            return ((OneTouchDevice) obj).getSerialNumber().equals(this.getSerialNumber());
        }
    }

    @JsonIgnore
    public String getBleSoftwareRevision() {
        return mBleVersion;
    }

    @JsonIgnore
    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    @JsonIgnore
    public String getIdentifier() {
        return mIdentifier;
    }

    @JsonIgnore
    public String getManufacturer() {
        return mManufacturer;
    }

    @JsonIgnore
    public String getModelNumber() {
        return mModelNumber;
    }

    @JsonIgnore
    public String getName() {
        return mDeviceName;
    }

    @JsonIgnore
    byte[] getScanData() {
        return mScanData;
    }

    @JsonIgnore
    public String getSerialNumber() {
        return mSerialNumber;
    }

    @JsonIgnore
    public OneTouchDeviceType getType() {
        return mOneTouchDeviceType;
    }

    /**
     * Creates the operation object on the first call and returns the same one afterwards.
     */
    public OneTouchBaseOperation operations() {
        if (mOneTouchOperation == null) {
            this.mOneTouchOperation = new OneTouchBaseOperation(this);
        }
        return this.mOneTouchOperation;
    }

    @SuppressWarnings("squid:S1186")
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDeviceName);
        dest.writeString(mManufacturer);
        dest.writeString(mModelNumber);
        dest.writeString(mSerialNumber);
        dest.writeString(mIdentifier);
        dest.writeInt(mOneTouchDeviceType.ordinal());
        dest.writeString(mBleVersion);
        dest.writeString(mFirmwareVersion);
    }
}
