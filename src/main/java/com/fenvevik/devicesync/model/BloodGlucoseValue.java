/*
 * Wraps a raw glucose reading, reported unchanged as mg/dL or converted to mmol/L, and parcels
 * only the raw int.
 */
package com.fenvevik.devicesync.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvevik.devicesync.enumeration.UnitOfMeasure;

public final class BloodGlucoseValue implements Parcelable {
  public static final Parcelable.Creator<BloodGlucoseValue> CREATOR = new Parcelable.Creator<BloodGlucoseValue>() {
    public BloodGlucoseValue createFromParcel(Parcel in) {
      return new BloodGlucoseValue(in);
    }

    public BloodGlucoseValue[] newArray(int size) {
      return new BloodGlucoseValue[size];
    }
  };
  /**
   * Inclusive bounds used by BloodGlucoseRecord.getError; a value below 20 reports low glucose and
   * a value above 600 reports high glucose.
   */
  static final int MAXIMUM_VALUE = 600;
  static final int MINIMUM_VALUE = 20;
  private final int mRawValue;

  public BloodGlucoseValue(int rawValue) {
    mRawValue = rawValue;
  }

  private BloodGlucoseValue(Parcel parcel) {
    mRawValue = parcel.readInt();
  }

  private float getMGDLValue() {
    return mRawValue;
  }

  /**
   * Multiplies by 0.555, rounds to a whole number and divides by ten, giving one decimal place:
   * raw 180 gives 99.9, which rounds to 100 and returns 10.0.
   */
  private float getMMOLValue() {
    return ((float)Math.round((float)mRawValue * 0.555F)) / 10.0F;
  }

  public int describeContents() {
    return 0;
  }

  public int getRawValue() {
    return mRawValue;
  }

  public float getValue(UnitOfMeasure unit) {
    return unit == UnitOfMeasure.MMOLL ? getMMOLValue() : getMGDLValue();
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(mRawValue);
  }
}
