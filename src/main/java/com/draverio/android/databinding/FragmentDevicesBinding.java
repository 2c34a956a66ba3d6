/*
 * Exposes twenty-three views of the fragment_devices layout as public final fields, so callers
 * reach them without lookups. They are nine cards, ten image views, one button and three text
 * views. Static inflate overloads create the layout through ViewDataBinding.inflateInternal, and
 * bind overloads wrap a view that is already inflated. Overloads without a component fill it from
 * DataBindingUtil.getDefaultComponent. The protected constructor takes every view in the
 * alphabetical order of the field names, so a subclass has to supply them in exactly that order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentDevicesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brokenHuawei;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cvAccuChek;

  @NonNull
  public final CardView cvDexcom;

  @NonNull
  public final CardView cvDroobiStepTracker;

  @NonNull
  public final CardView cvFitbit;

  @NonNull
  public final CardView cvFreestyle;

  @NonNull
  public final CardView cvGoogleFit;

  @NonNull
  public final CardView cvHuawei;

  @NonNull
  public final CardView cvOnetouch;

  @NonNull
  public final CardView cvWithings;

  @NonNull
  public final ImageView ivDroobi;

  @NonNull
  public final ImageView tickAccuChek;

  @NonNull
  public final ImageView tickDroobi;

  @NonNull
  public final ImageView tickFitbit;

  @NonNull
  public final ImageView tickGoogleFit;

  @NonNull
  public final ImageView tickHuawei;

  @NonNull
  public final ImageView tickLibre;

  @NonNull
  public final ImageView tickOneTouch;

  @NonNull
  public final ImageView tickWithings;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvPairedDevices;

  @NonNull
  public final TextView tvTitle;

  /**
   * The twenty-three views arrive by position after _localFieldCount. Several share a type (nine
   * CardView, ten ImageView), so swapping two views of the same type still compiles but wires the
   * wrong view to a field.
   */
  protected FragmentDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brokenHuawei, Button btnNext, CardView cvAccuChek, CardView cvDexcom,
      CardView cvDroobiStepTracker, CardView cvFitbit, CardView cvFreestyle, CardView cvGoogleFit,
      CardView cvHuawei, CardView cvOnetouch, CardView cvWithings, ImageView ivDroobi,
      ImageView tickAccuChek, ImageView tickDroobi, ImageView tickFitbit, ImageView tickGoogleFit,
      ImageView tickHuawei, ImageView tickLibre, ImageView tickOneTouch, ImageView tickWithings,
      TextView tvComingSoon, TextView tvPairedDevices, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brokenHuawei = brokenHuawei;
    this.btnNext = btnNext;
    this.cvAccuChek = cvAccuChek;
    this.cvDexcom = cvDexcom;
    this.cvDroobiStepTracker = cvDroobiStepTracker;
    this.cvFitbit = cvFitbit;
    this.cvFreestyle = cvFreestyle;
    this.cvGoogleFit = cvGoogleFit;
    this.cvHuawei = cvHuawei;
    this.cvOnetouch = cvOnetouch;
    this.cvWithings = cvWithings;
    this.ivDroobi = ivDroobi;
    this.tickAccuChek = tickAccuChek;
    this.tickDroobi = tickDroobi;
    this.tickFitbit = tickFitbit;
    this.tickGoogleFit = tickGoogleFit;
    this.tickHuawei = tickHuawei;
    this.tickLibre = tickLibre;
    this.tickOneTouch = tickOneTouch;
    this.tickWithings = tickWithings;
    this.tvComingSoon = tvComingSoon;
    this.tvPairedDevices = tvPairedDevices;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDevicesBinding>inflateInternal(inflater, R.layout.fragment_devices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is detached and its
    // layout_ attributes are not applied.
    return ViewDataBinding.<FragmentDevicesBinding>inflateInternal(inflater, R.layout.fragment_devices, null, false, component);
  }

  public static FragmentDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id and casts the result to
    // this type.
    return (FragmentDevicesBinding)bind(component, view, R.layout.fragment_devices);
  }
}
