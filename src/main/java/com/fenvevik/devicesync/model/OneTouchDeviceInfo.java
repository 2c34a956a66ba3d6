/*
 * Carries a meter's settings: software and BLE versions, clock, unit of measure, record count,
 * basic-mode and meal-tag flags, and glucose targets keyed by target type. It is built by the
 * package-private constructor and passed between components as a Parcelable.
 * HiddenCompletionListener reads its targets, software version and unit for analytics.
 */
package com.fenvevik.devicesync.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvevik.devicesync.enumeration.BloodGlucoseTargetType;
import com.fenvevik.devicesync.enumeration.UnitOfMeasure;

import java.util.HashMap;
import java.util.Map;

public final class OneTouchDeviceInfo implements Parcelable {
  public static final Creator<OneTouchDeviceInfo> CREATOR = new Creator<OneTouchDeviceInfo>() {
    public OneTouchDeviceInfo createFromParcel(Parcel in) {
      return new OneTouchDeviceInfo(in);
    }

    public OneTouchDeviceInfo[] newArray(int size) {
      return new OneTouchDeviceInfo[size];
    }
  };
  private final int mBloodGlucoseRecordCount;
  private final String mBleVersion;
  private final String mSoftwareVersion;
  private final long mClock;
  private final boolean mIsReflectBasicMode;
  private final UnitOfMeasure mUnitOfMeasure;
  /**
   * Both constructors replace this initial map; the package-private one stores the caller's map by
   * reference, and getBloodGlucoseTargets returns that same map.
   */
  private HashMap<BloodGlucoseTargetType, Integer> mBloodGlucoseTargetTypeHashMap = new HashMap<>();
  private final boolean isMealTagEnable;

  protected OneTouchDeviceInfo(Parcel in) {
    mSoftwareVersion = in.readString();
    mClock = in.readLong();
    mUnitOfMeasure = UnitOfMeasure.values()[in.readInt()];
    mBloodGlucoseRecordCount = in.readInt();
    // Booleans travel as ints, and any nonzero value is read back as true.
    mIsReflectBasicMode = in.readInt() != 0;
    isMealTagEnable = in.readInt() != 0;
    mBleVersion = in.readString();
    // The target map is parceled as its size followed by key-ordinal and value pairs; for two
    // targets that is 2, then two pairs of ints. HashMap iteration order does not matter because
    // the entries are put back into a new map.
    int size = in.readInt();
    mBloodGlucoseTargetTypeHashMap = new HashMap<>();
    for (int i = 0; i < size; i++) {
      mBloodGlucoseTargetTypeHashMap.put(BloodGlucoseTargetType.values()[in.readInt()], in.readInt());
    }
  }

  OneTouchDeviceInfo(String softwareVersion, long clock, UnitOfMeasure unitOfMeasure, HashMap<BloodGlucoseTargetType, Integer> map,
                     int bgRecordCount, boolean isReflectBasicModeBool, boolean isMealTagEnable, String mBleVersion) {
    mSoftwareVersion = softwareVersion;
    mClock = clock;
    mUnitOfMeasure = unitOfMeasure;
    mBloodGlucoseRecordCount = bgRecordCount;
    mIsReflectBasicMode = isReflectBasicModeBool;
    mBloodGlucoseTargetTypeHashMap = map;
    this.isMealTagEnable = isMealTagEnable;
    this.mBleVersion = mBleVersion;
  }

  public int describeContents() {
    return 0;
  }

  public String getBleVersion(){
    return mBleVersion;
  }

  public int getBloodGlucoseRecordCount() {
    return mBloodGlucoseRecordCount;
  }

  public HashMap<BloodGlucoseTargetType, Integer> getBloodGlucoseTargets() {
    return mBloodGlucoseTargetTypeHashMap;
  }

  public long getClock() {
    return mClock;
  }

  public String getSoftwareVersion() {
    return mSoftwareVersion;
  }

  public UnitOfMeasure getUnitOfMeasure() {
    return mUnitOfMeasure;
  }

  /**
   * Both boolean getters auto-box primitive fields, so they never return null.
   */
  public Boolean isMealTagEnable() {
    return isMealTagEnable;
  }

  public Boolean isReflectInBasicMode() {
    return mIsReflectBasicMode;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mSoftwareVersion);
    dest.writeLong(mClock);
    dest.writeInt(mUnitOfMeasure.ordinal());
    dest.writeInt(mBloodGlucoseRecordCount);
    dest.writeInt(mIsReflectBasicMode ? 1 : 0);
    dest.writeInt(isMealTagEnable ? 1 : 0);
    dest.writeString(mBleVersion);
    // Must stay after the BLE version string, matching where the Parcel constructor expects the
    // size.
    dest.writeInt(mBloodGlucoseTargetTypeHashMap.size());
    for (Map.Entry<BloodGlucoseTargetType, Integer> entry : mBloodGlucoseTargetTypeHashMap.entrySet()) {
      dest.writeInt(entry.getKey().ordinal());
      dest.writeInt(entry.getValue());
    }
  }
}
