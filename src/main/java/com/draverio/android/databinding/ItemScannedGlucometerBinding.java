/*
 * Declares the six views of the item_scanned_glucometer layout and a bindable OneTouchDevice
 * variable. The views include a SwipeRevealLayout and a LinearLayout named ibRemove. Factories
 * either inflate the layout or bind an existing view. ItemScannedGlucometerBindingImpl implements
 * setGlucometer and receives its views through the protected constructor. Overloads without a
 * component forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.draverio.android.R;
import com.fenvevik.devicesync.model.OneTouchDevice;

public abstract class ItemScannedGlucometerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ibRemove;

  @NonNull
  public final ImageView ivGluco;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * Null until setGlucometer runs; getGlucometer returns the stored reference unchanged.
   */
  @Bindable
  protected OneTouchDevice mGlucometer;

  /**
   * ItemScannedGlucometerBindingImpl passes 0 for _localFieldCount, so no observable fields are
   * tracked.
   */
  protected ItemScannedGlucometerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ibRemove, ImageView ivGluco,
      SwipeRevealLayout swipeRevealLayout, TextView tvConnect, TextView tvName, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibRemove = ibRemove;
    this.ivGluco = ivGluco;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvConnect = tvConnect;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  /**
   * The implementation stores the device and schedules a rebind that writes its name and model
   * number into tvName and tvType.
   */
  public abstract void setGlucometer(@Nullable OneTouchDevice glucometer);

  @Nullable
  public OneTouchDevice getGlucometer() {
    return mGlucometer;
  }

  @NonNull
  public static ItemScannedGlucometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScannedGlucometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_scanned_glucometer; root may be null.
    return ViewDataBinding.<ItemScannedGlucometerBinding>inflateInternal(inflater, R.layout.item_scanned_glucometer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScannedGlucometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScannedGlucometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false; the caller adds the returned root view.
    return ViewDataBinding.<ItemScannedGlucometerBinding>inflateInternal(inflater, R.layout.item_scanned_glucometer, null, false, component);
  }

  public static ItemScannedGlucometerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScannedGlucometerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_scanned_glucometer.
    return (ItemScannedGlucometerBinding)bind(component, view, R.layout.item_scanned_glucometer);
  }
}
