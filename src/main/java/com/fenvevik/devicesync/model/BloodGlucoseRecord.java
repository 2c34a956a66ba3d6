/*
 * Holds one glucose reading with its time, test type, meal tag, comment, battery level, device
 * error, corruption flag, anchor and event tags, and moves it between Android components as a
 * Parcelable. The package-private constructor takes the event tags as one byte and expands them
 * into a list, and writeToParcel packs the list back into a byte so the Parcel constructor can
 * expand it again. getValue and getError derive the reading and its range status from the device
 * error and the BloodGlucoseValue bounds.
 */
package com.fenvevik.devicesync.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvevik.devicesync.enumeration.BloodGlucoseCommentType;
import com.fenvevik.devicesync.enumeration.BloodGlucoseDeviceError;
import com.fenvevik.devicesync.enumeration.BloodGlucoseRecordError;
import com.fenvevik.devicesync.enumeration.BloodGlucoseTestType;
import com.fenvevik.devicesync.enumeration.EventTag;
import com.fenvevik.devicesync.enumeration.MealTag;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class BloodGlucoseRecord implements Parcelable {

  @SuppressWarnings("unused")
  public static final Creator<BloodGlucoseRecord> CREATOR = new Creator<BloodGlucoseRecord>() {
    @Override public BloodGlucoseRecord createFromParcel(Parcel in) {
      return new BloodGlucoseRecord(in);
    }

    @Override public BloodGlucoseRecord[] newArray(int size) {
      return new BloodGlucoseRecord[size];
    }
  };
  @SuppressWarnings("squid:UnusedPrivateField")
  private final int mAnchor;
  private final int mBatteryLevel;

  @SuppressWarnings("squid:UnusedPrivateField")
  private final BloodGlucoseCommentType mComment;
  private final BloodGlucoseDeviceError mDeviceError;
  private final long mDate;

  @SuppressWarnings("squid:UnusedPrivateField")
  private final ArrayList<EventTag> mEventTags;

  @SuppressWarnings("squid:UnusedPrivateField")
  private final boolean mIsCorrupted;
  private final MealTag mMealTag;
  private final BloodGlucoseTestType mTestType;
  /**
   * Raw reading; getValue ignores it and returns -1 when the device error reports a data error.
   */
  private final BloodGlucoseValue mValue;

  @SuppressWarnings({ "squid:S1452", "unused" })
  BloodGlucoseRecord(BloodGlucoseValue value, long date,
                     BloodGlucoseTestType bloodGlucoseTestType,
                     MealTag mealTag, BloodGlucoseCommentType comment, int batteryLevel,
                     BloodGlucoseDeviceError deviceError, boolean isCorrupted, int anchor,
                     byte tags) {

    mValue = value;
    mDate = date;
    mTestType = bloodGlucoseTestType;
    mMealTag = mealTag;
    mComment = comment;
    mBatteryLevel = batteryLevel;
    mDeviceError = deviceError;
    mIsCorrupted = isCorrupted;
    mAnchor = anchor;
    mEventTags = EventTag.eventList(tags);
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; enums come back by ordinal, so
   * reordering the constants of any of these enum types changes how previously parceled records
   * decode.
   */
  private BloodGlucoseRecord(Parcel parcel) {
    mValue = parcel.readParcelable(BloodGlucoseValue.class.getClassLoader());
    mDate = parcel.readLong();
    mTestType = BloodGlucoseTestType.values()[parcel.readInt()];
    mMealTag = MealTag.values()[parcel.readInt()];
    mComment = BloodGlucoseCommentType.values()[parcel.readInt()];
    mBatteryLevel = parcel.readInt();
    mDeviceError = BloodGlucoseDeviceError.values()[parcel.readInt()];
    mIsCorrupted = parcel.readByte() != 0;
    mAnchor = parcel.readInt();
    mEventTags = EventTag.eventList(parcel.readByte());
  }

  @Override @SuppressWarnings("squid:S1186")
  public int describeContents() {
    return 0;
  }

  @SuppressWarnings("unused")
  public int getAnchor() {
    return mAnchor;
  }

  @SuppressWarnings({ "WeakerAccess", "unused" })
  public int getBatteryLevel() {
    return mBatteryLevel;
  }

  @SuppressWarnings("unused")
  public BloodGlucoseCommentType getComment() {
    return mComment;
  }

  public long getDate() {
    return mDate;
  }

  /**
   * A device-reported HIGH or LOW is checked first; otherwise the reading is checked against the
   * inclusive range 20..600. For example, raw 15 gives LOW_GLUCOSE, 650 gives HIGH_GLUCOSE and 120
   * gives NO_ERROR. A data error makes getValue return -1, which skips the range check and yields
   * NO_ERROR.
   */
  public BloodGlucoseRecordError getError() {
    if (mDeviceError == BloodGlucoseDeviceError.HIGH_GLUCOSE) {
      return BloodGlucoseRecordError.HIGH_GLUCOSE;
    }
    if (mDeviceError == BloodGlucoseDeviceError.LOW_GLUCOSE) {
      return BloodGlucoseRecordError.LOW_GLUCOSE;
    }
    if (getValue() > -1) {
      if (getValue() < BloodGlucoseValue.MINIMUM_VALUE) {
        return BloodGlucoseRecordError.LOW_GLUCOSE;
      }
      if (getValue() > BloodGlucoseValue.MAXIMUM_VALUE) {
        return BloodGlucoseRecordError.HIGH_GLUCOSE;
      }
    }
    return BloodGlucoseRecordError.NO_ERROR;
  }

  public ArrayList<EventTag> getEventTags() {
    return mEventTags;
  }

  public String getEventTagsAsString() {
    return EventTag.eventListAsString(mEventTags);
  }

  @SuppressWarnings("WeakerAccess")
  public MealTag getMealTag() {
    return mMealTag;
  }

  public BloodGlucoseTestType getTestType() {
    return mTestType;
  }

  /**
   * The null check lets a record with no device error fall through to the raw value.
   */
  public int getValue() {
    if (mDeviceError != null && mDeviceError.hasDataError()) {
      return -1;
    }
    return mValue.getRawValue();
  }

  public boolean isCorrupted() {
    return mIsCorrupted;
  }

  /**
   * Write order must stay in step with the Parcel constructor; the last byte is the event-tag list
   * folded back into the single-byte form that EventTag.eventList accepts.
   */
  @Override @SuppressWarnings("squid:S1186")
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(mValue, flags);
    dest.writeLong(mDate);
    dest.writeInt(mTestType.ordinal());
    dest.writeInt(mMealTag.ordinal());
    dest.writeInt(mComment.ordinal());
    dest.writeInt(mBatteryLevel);
    dest.writeInt(mDeviceError.ordinal());
    dest.writeByte((byte) (mIsCorrupted ? 1 : 0));
    dest.writeInt(mAnchor);
    dest.writeByte(EventTag.getEventTagFromList(mEventTags));
  }
}
