/*
 * Holds typed references to the views of the activity_weight layout, two nested bindings for
 * included layouts, and two bindable inputs: a target weight string and a WeightLoggingResponse.
 * The view references are final and fixed once the constructor runs. The two inputs are protected
 * fields that are read through getters and written only through abstract setters, which a concrete
 * subclass supplies. Instances come from the static inflate and bind methods, whose shorter
 * overloads pass DataBindingUtil's default component to the deprecated overloads that take it as
 * an Object.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.infideap.stylishwidget.view.AMeter;
import com.draverio.android.R;
import com.draverio.android.features.weight.model.WeightLoggingResponse;
import com.draverio.android.views.BlockView;
import com.draverio.android.views.HowItWorks;
import com.draverio.android.views.ThanksView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract because the view lookup and the two setters live in a concrete subclass.
 */
public abstract class ActivityWeightBinding extends ViewDataBinding {
  @NonNull
  public final BlockView blockView;

  @NonNull
  public final Button btnAddWeight;

  @NonNull
  public final Button btnConfirmWeight;

  /**
   * Typed as the charting library's LineChart, so callers can give it data sets and settings
   * directly.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView connectionState;

  @NonNull
  public final TextView dataValue;

  @NonNull
  public final TextView deviceAddress;

  @NonNull
  public final TextInputEditText etOthers;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final HowItWorks howItWorks;

  @NonNull
  public final ImageView ivCloseWeightPopup;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  /**
   * A nested binding, not a View; the views of the included item layout are reached through its
   * own fields.
   */
  @NonNull
  public final ItemWeightLogBinding layoutNewWeight;

  @NonNull
  public final TextView lbtWightIn;

  @NonNull
  public final LinearLayout lytCalendar;

  @NonNull
  public final RelativeLayout lytLogs;

  @NonNull
  public final LinearLayout lytTrack;

  @NonNull
  public final LinearLayout lytWeightPopup;

  @NonNull
  public final AMeter meter;

  @NonNull
  public final LinearLayout normalView;

  @NonNull
  public final RadioButton rbLogs;

  @NonNull
  public final RadioButton rbMonthly;

  @NonNull
  public final RadioButton rbTrack;

  @NonNull
  public final RadioButton rbWeekly;

  /**
   * Only the RecyclerView itself is held; its adapter and layout manager are not set anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgTrackOrLog;

  @NonNull
  public final RadioGroup rgWeeklyMonthly;

  @NonNull
  public final ThanksView thanksView;

  @NonNull
  public final ThanksView thanksViewFull;

  @NonNull
  public final TextInputLayout tilOthers;

  /**
   * Binding of the included toolbar; its views are reached through this object rather than as
   * direct fields of this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvMonthName;

  @NonNull
  public final TextView tvTrackyData;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWeightScaleValue;

  @Bindable
  protected String mTargetWeight;

  /**
   * Nullable, and null until a subclass setter stores a response.
   */
  @Bindable
  protected WeightLoggingResponse mData;

  /**
   * Stores each view argument as given, in declaration order, and passes _localFieldCount straight
   * to the base class.
   */
  protected ActivityWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlockView blockView, Button btnAddWeight, Button btnConfirmWeight, LineChart chart,
      TextView connectionState, TextView dataValue, TextView deviceAddress,
      TextInputEditText etOthers, EditText etWeight, FrameLayout fragmentContainer,
      HowItWorks howItWorks, ImageView ivCloseWeightPopup, ImageView ivNext, ImageView ivPrevious,
      ItemWeightLogBinding layoutNewWeight, TextView lbtWightIn, LinearLayout lytCalendar,
      RelativeLayout lytLogs, LinearLayout lytTrack, LinearLayout lytWeightPopup, AMeter meter,
      LinearLayout normalView, RadioButton rbLogs, RadioButton rbMonthly, RadioButton rbTrack,
      RadioButton rbWeekly, RecyclerView recyclerView, RadioGroup rgTrackOrLog,
      RadioGroup rgWeeklyMonthly, ThanksView thanksView, ThanksView thanksViewFull,
      TextInputLayout tilOthers, LayoutToolbarBinding toolbar, TextView tvMonthName,
      TextView tvTrackyData, TextView tvUnit, TextView tvWeek, TextView tvWeightScaleValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.btnAddWeight = btnAddWeight;
    this.btnConfirmWeight = btnConfirmWeight;
    this.chart = chart;
    this.connectionState = connectionState;
    this.dataValue = dataValue;
    this.deviceAddress = deviceAddress;
    this.etOthers = etOthers;
    this.etWeight = etWeight;
    this.fragmentContainer = fragmentContainer;
    this.howItWorks = howItWorks;
    this.ivCloseWeightPopup = ivCloseWeightPopup;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layoutNewWeight = layoutNewWeight;
    this.lbtWightIn = lbtWightIn;
    this.lytCalendar = lytCalendar;
    this.lytLogs = lytLogs;
    this.lytTrack = lytTrack;
    this.lytWeightPopup = lytWeightPopup;
    this.meter = meter;
    this.normalView = normalView;
    this.rbLogs = rbLogs;
    this.rbMonthly = rbMonthly;
    this.rbTrack = rbTrack;
    this.rbWeekly = rbWeekly;
    this.recyclerView = recyclerView;
    this.rgTrackOrLog = rgTrackOrLog;
    this.rgWeeklyMonthly = rgWeeklyMonthly;
    this.thanksView = thanksView;
    this.thanksViewFull = thanksViewFull;
    this.tilOthers = tilOthers;
    this.toolbar = toolbar;
    this.tvMonthName = tvMonthName;
    this.tvTrackyData = tvTrackyData;
    this.tvUnit = tvUnit;
    this.tvWeek = tvWeek;
    this.tvWeightScaleValue = tvWeightScaleValue;
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_weight against root, attaching the view only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<ActivityWeightBinding>inflateInternal(inflater, R.layout.activity_weight, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view unattached and without a parent's layout params.
    return ViewDataBinding.<ActivityWeightBinding>inflateInternal(inflater, R.layout.activity_weight, null, false, component);
  }

  public static ActivityWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding result to this layout's type.
    return (ActivityWeightBinding)bind(component, view, R.layout.activity_weight);
  }

  @Nullable
  public WeightLoggingResponse getData() {
    // Returns whatever mData holds at the moment; it reads nothing from the views.
    return mData;
  }

  /**
   * Abstract, so the concrete binding decides whether storing a response marks views dirty or
   * requests a rebind.
   */
  public abstract void setData(@Nullable WeightLoggingResponse data);

  @Nullable
  public String getTargetWeight() {
    // Returns the stored string as is, null until a subclass setter stores one.
    return mTargetWeight;
  }

  /**
   * Abstract like setData; any effect on the views depends on the subclass that implements it.
   */
  public abstract void setTargetWeight(@Nullable String targetWeight);
}
