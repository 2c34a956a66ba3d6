/*
 * Binds the switch variant of the devices bottom sheet: a LinearLayout root plus a CardView, four
 * ImageViews and two TextViews, held as final typed fields. Both inflate overloads lead into bind,
 * which resolves every child by id and casts the root to LinearLayout. The binding it returns has
 * all fields non-null. If any child is absent, bind stops at that id and throws
 * NullPointerException with its resource name, so a partial binding is never returned.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

public final class LayoutDevicesBottomSheetSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind, so its absence is reported ahead of any missing ImageView or TextView.
   */
  @NonNull
  public final CardView cvGoogleFit;

  @NonNull
  public final ImageView deviceFitbit;

  @NonNull
  public final ImageView deviceGoogleFit;

  @NonNull
  public final ImageView deviceHuawei;

  @NonNull
  public final ImageView deviceWithings;

  @NonNull
  public final TextView tvConnectAnotherDevice;

  /**
   * Looked up last, so it is reported missing only when the six earlier lookups all succeed.
   */
  @NonNull
  public final TextView watchVideo;

  private LayoutDevicesBottomSheetSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvGoogleFit, @NonNull ImageView deviceFitbit,
      @NonNull ImageView deviceGoogleFit, @NonNull ImageView deviceHuawei,
      @NonNull ImageView deviceWithings, @NonNull TextView tvConnectAnotherDevice,
      @NonNull TextView watchVideo) {
    this.rootView = rootView;
    this.cvGoogleFit = cvGoogleFit;
    this.deviceFitbit = deviceFitbit;
    this.deviceGoogleFit = deviceGoogleFit;
    this.deviceHuawei = deviceHuawei;
    this.deviceWithings = deviceWithings;
    this.tvConnectAnotherDevice = tvConnectAnotherDevice;
    this.watchVideo = watchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDevicesBottomSheetSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDevicesBottomSheetSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than the
    // parent. That root is what bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_devices_bottom_sheet_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDevicesBottomSheetSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the child that failed. For
    // example, a layout lacking watchVideo passes the first six checks, and the message names
    // watchVideo.
    missingId: {
      id = R.id.cvGoogleFit;
      CardView cvGoogleFit = ViewBindings.findChildViewById(rootView, id);
      if (cvGoogleFit == null) {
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

      id = R.id.tvConnectAnotherDevice;
      TextView tvConnectAnotherDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectAnotherDevice == null) {
        break missingId;
      }

      id = R.id.watchVideo;
      TextView watchVideo = ViewBindings.findChildViewById(rootView, id);
      if (watchVideo == null) {
        break missingId;
      }

      // Even with every child found, the cast throws ClassCastException if the root view is not a
      // LinearLayout.
      return new LayoutDevicesBottomSheetSwitchBinding((LinearLayout) rootView, cvGoogleFit,
          deviceFitbit, deviceGoogleFit, deviceHuawei, deviceWithings, tvConnectAnotherDevice,
          watchVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
