/*
 * Binds the devices bottom-sheet layout, whose LinearLayout root holds one LinearLayout, five
 * ImageViews and one TextView, each exposed as a final typed field. Callers can inflate a new
 * tree, optionally adding it to a parent, or hand an existing view to bind. Both paths end in
 * bind. It resolves the seven children by id in declaration order and then builds the binding, or
 * throws NullPointerException naming the first id it could not find. The binding keeps no state
 * beyond the view references given to its constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

public final class LayoutDevicesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the ImageView fields, this one is a LinearLayout, and bind assigns the lookup result to
   * that type. If the view type in the layout changes, this field and the local in bind must
   * change with it, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout deviceDroobi;

  @NonNull
  public final ImageView deviceFitbit;

  @NonNull
  public final ImageView deviceGoogleFit;

  @NonNull
  public final ImageView deviceHuawei;

  @NonNull
  public final ImageView deviceWithings;

  @NonNull
  public final ImageView ivDroobi;

  @NonNull
  public final TextView tvConnectAnotherDevice;

  private LayoutDevicesBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceDroobi, @NonNull ImageView deviceFitbit,
      @NonNull ImageView deviceGoogleFit, @NonNull ImageView deviceHuawei,
      @NonNull ImageView deviceWithings, @NonNull ImageView ivDroobi,
      @NonNull TextView tvConnectAnotherDevice) {
    this.rootView = rootView;
    this.deviceDroobi = deviceDroobi;
    this.deviceFitbit = deviceFitbit;
    this.deviceGoogleFit = deviceGoogleFit;
    this.deviceHuawei = deviceHuawei;
    this.deviceWithings = deviceWithings;
    this.ivDroobi = ivDroobi;
    this.tvConnectAnotherDevice = tvConnectAnotherDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDevicesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with attachToParent false, so the addView branch never runs on
    // null and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDevicesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_devices_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDevicesBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: a missing tvConnectAnotherDevice is reported only after the six earlier lookups
    // have all succeeded. If an earlier child is missing, the block exits there and the later ones
    // are never searched.
    missingId: {
      id = R.id.deviceDroobi;
      LinearLayout deviceDroobi = ViewBindings.findChildViewById(rootView, id);
      if (deviceDroobi == null) {
        break missingId;
      }

      id = R.id.deviceFitbit;
      ImageView deviceFitbit = ViewBindings.findChildViewById(rootView, id);
      if (deviceFitbit == null) {
        break missingId;
      }

      id = R.id.deviceGoogleFit;
      ImageView deviceGoogleFit = ViewBindings.findChildViewById(rootView, id);
      if (deviceGoogleFit == null) {
        break missingId;
      }

      id = R.id.deviceHuawei;
      ImageView deviceHuawei = ViewBindings.findChildViewById(rootView, id);
      if (deviceHuawei == null) {
        break missingId;
      }

      id = R.id.deviceWithings;
      ImageView deviceWithings = ViewBindings.findChildViewById(rootView, id);
      if (deviceWithings == null) {
        break missingId;
      }

      id = R.id.ivDroobi;
      ImageView ivDroobi = ViewBindings.findChildViewById(rootView, id);
      if (ivDroobi == null) {
        break missingId;
      }

      id = R.id.tvConnectAnotherDevice;
      TextView tvConnectAnotherDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectAnotherDevice == null) {
        break missingId;
      }

      return new LayoutDevicesBottomSheetBinding((LinearLayout) rootView, deviceDroobi, deviceFitbit,
          deviceGoogleFit, deviceHuawei, deviceWithings, ivDroobi, tvConnectAnotherDevice);
    }
    // getResourceName turns the integer id into its package:type/name form, so the exception
    // message shows a readable resource name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
