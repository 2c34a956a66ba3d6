/*
 * Wraps a caller's CompletionListener so that results pass through analytics before reaching it.
 * Every callback is forwarded to the wrapped listener. onSuccess with a result and onFailure first
 * report to AnalyticsCollector using the stored context. The one-argument onSuccess and the
 * partial-records callback forward without logging.
 */
package com.fenvevik.devicesync.model;

import app.sync.AnalyticsCollector;

import android.content.Context;

import com.fenvevik.devicesync.analytics.enums.AnalyticsEventLabel;
import com.fenvevik.devicesync.enumeration.OneTouchError;
import com.fenvevik.devicesync.enumeration.UnitOfMeasure;

import java.util.TimeZone;

import app.devicesync.AnalyticsPrefs;
import app.devicesync.EnumStrings;

public final class HiddenCompletionListener<T> implements CompletionListenerInterface<T> {
  private final CompletionListener<T> mPublicListener;
  /**
   * Only the two-argument constructor sets this; the one-argument constructor leaves it null, and
   * it is passed as-is to every AnalyticsCollector and AnalyticsPrefs call.
   */
  private Context mContext;

  HiddenCompletionListener(CompletionListener<T> publicListener) {
    mPublicListener = publicListener;
  }

  @Override
  public void onSuccess(OneTouchDevice oneTouchDevice) {
    mPublicListener.onSuccess(oneTouchDevice);
  }

  HiddenCompletionListener(CompletionListener<T> actualListener, Context context) {
    mPublicListener = actualListener;
    mContext = context;
  }

  @Override public void onSuccess(OneTouchDevice oneTouchDevice, T object) {

    logBgEvent(object);
    mPublicListener.onSuccess(oneTouchDevice, object);
  }

  /**
   * Chooses what to log by the runtime class of the result, since T is erased. A record response
   * logs its records. Device info logs its targets, its firmware version and the short
   * non-daylight time zone name, and stores a unit label where any unit other than MMOLL becomes
   * mg/dL. An Integer logs a single target range. Any other type, including null, logs nothing.
   */
  private void logBgEvent(T object) {
    if (object instanceof BloodGlucoseRecordResponse) {
      AnalyticsCollector.getInstance(mContext).trackGlucoseRecords(((BloodGlucoseRecordResponse)object)
              .getBloodGlucoseRecords(), AnalyticsEventLabel.BG_RECORD_INFO);
    } else if (object instanceof OneTouchDeviceInfo) {
      AnalyticsCollector.getInstance(mContext).trackTargetRanges(((OneTouchDeviceInfo) object).getBloodGlucoseTargets(), AnalyticsEventLabel.TARGET_RANGES);
      AnalyticsCollector.getInstance(mContext).trackEvent(AnalyticsEventLabel.FIRMWARE_VERSION, ((OneTouchDeviceInfo)object).getSoftwareVersion());
      AnalyticsCollector.getInstance(mContext).trackEvent(AnalyticsEventLabel.DEVICE_TIME_ZONE, TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
      AnalyticsPrefs.writeString(mContext, "UNIT_OF_MEASURE", ((OneTouchDeviceInfo)object).getUnitOfMeasure() == UnitOfMeasure.MMOLL ? "mmol/L" : "mg/dL");
    } else if (object instanceof Integer) {
      Integer rangeInfo = ((Integer) object);
      AnalyticsCollector.getInstance(mContext).trackTargetRange(rangeInfo);
    }
  }

  public void onFailButRetrievedSomeRecords(OneTouchError oneTouchError, OneTouchDevice oneTouchDevice,
                                            T object) {
    mPublicListener.onFailButRetrievedSomeRecords(oneTouchError, oneTouchDevice, object);
  }

  @Override public void onFailure(OneTouchError oneTouchError) {
    AnalyticsCollector.getInstance(mContext).trackEvent(AnalyticsEventLabel.ERROR, EnumStrings.errorName(oneTouchError));
    mPublicListener.onFailure(oneTouchError);
  }
}
