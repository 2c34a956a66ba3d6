/*
 * Holds typed references to the views of the fragment_tracking_devices layout, so callers can
 * reach them without looking each one up. A caller gets an instance only through the static
 * inflate or bind methods. Each of those methods hands this layout's resource id to the data
 * binding runtime. The runtime returns a concrete subclass, which fills these final fields through
 * the protected constructor. The fields are assigned once and never reassigned, so a reference
 * read after construction always names the same view.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.draverio.android.R;

@SuppressWarnings("unchecked")
public abstract class FragmentTrackingDevicesBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final Button btnNext;

  /**
   * Each of the four CardView fields has a tick ImageView field with the same name suffix.
   */
  @NonNull
  public final CardView cvDroobiStepTracker;

  @NonNull
  public final CardView cvFitbit;

  @NonNull
  public final CardView cvGoogleFit;

  @NonNull
  public final CardView cvHuawei;

  @NonNull
  public final ImageView ivDroobi;

  @NonNull
  public final ImageView tickDroobi;

  @NonNull
  public final ImageView tickFitbit;

  @NonNull
  public final ImageView tickGoogleFit;

  @NonNull
  public final ImageView tickHuawei;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeadingRules;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives each view already looked up by the subclass and passes the binding component, root
   * view and observed-field count up to ViewDataBinding. Parameters follow the alphabetical order
   * of the field names. Several share a type, so swapping two still compiles but points a field at
   * the wrong view.
   */
  protected FragmentTrackingDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CardView cvDroobiStepTracker, CardView cvFitbit, CardView cvGoogleFit,
      CardView cvHuawei, ImageView ivDroobi, ImageView tickDroobi, ImageView tickFitbit,
      ImageView tickGoogleFit, ImageView tickHuawei, TextView tvDescription,
      TextView tvHeadingRules, TextView tvRules, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cvDroobiStepTracker = cvDroobiStepTracker;
    this.cvFitbit = cvFitbit;
    this.cvGoogleFit = cvGoogleFit;
    this.cvHuawei = cvHuawei;
    this.ivDroobi = ivDroobi;
    this.tickDroobi = tickDroobi;
    this.tickFitbit = tickFitbit;
    this.tickGoogleFit = tickGoogleFit;
    this.tickHuawei = tickHuawei;
    this.tvDescription = tvDescription;
    this.tvHeadingRules = tvHeadingRules;
    this.tvRules = tvRules;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the root only supplies layout
   * parameters and the caller adds the returned root view itself.
   */
  public static FragmentTrackingDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object, inflates R.layout.fragment_tracking_devices and casts
   * the result to this type.
   */
  @Deprecated
  public static FragmentTrackingDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTrackingDevicesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tracking_devices, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until the
   * caller attaches it.
   */
  public static FragmentTrackingDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrackingDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTrackingDevicesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tracking_devices, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, again with the default component.
   */
  public static FragmentTrackingDevicesBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id to ViewDataBinding.bind and casts the binding it returns.
   */
  @Deprecated
  public static FragmentTrackingDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTrackingDevicesBinding)bind(component, view, R.layout.fragment_tracking_devices);
  }
}
