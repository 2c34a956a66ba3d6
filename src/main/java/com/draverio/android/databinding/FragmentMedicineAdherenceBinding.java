/*
 * Declares the binding type for the fragment_medicine_adherence layout: one non-null reference per
 * view with an id, plus two nullable Boolean variables, more and sync. The static inflate and bind
 * methods resolve that layout and return an instance, whose view references a subclass fills
 * through the protected constructor. Callers then read the public fields directly and set the
 * variables through setMore and setSync. Each overload without a component passes
 * DataBindingUtil's default component to its deprecated counterpart.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import com.draverio.android.R;
import com.draverio.android.views.HowItWorks;
import com.draverio.android.views.ThanksView;
import com.draverio.android.views.weeklyCalendar.WeekCalendar;
import com.github.mikephil.charting.charts.CombinedChart;

public abstract class FragmentMedicineAdherenceBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned only in the constructor, so each keeps pointing at the
   * same view for the binding's whole life.
   */
  @NonNull
  public final Button btnLog;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final EditText etDiastolic;

  @NonNull
  public final EditText etSystolic;

  @NonNull
  public final ProgressBar horizontalLoading;

  @NonNull
  public final HowItWorks howItWorks;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout lytButtons;

  @NonNull
  public final LinearLayout lytCalendar;

  @NonNull
  public final RelativeLayout lytLogs;

  @NonNull
  public final LinearLayout lytTrack;

  @NonNull
  public final LinearLayout lytWeekDays;

  @NonNull
  public final RadioButton rbLogs;

  @NonNull
  public final RadioButton rbTrack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgTrackOrLog;

  @NonNull
  public final ThanksView thanksView;

  @NonNull
  public final TextView tvNoMeds;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final WeekCalendar weekView;

  /**
   * Nullable; holds whatever the last setMore call passed, and stays null until one is made.
   */
  @Bindable
  protected Boolean mMore;

  @Bindable
  protected Boolean mSync;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and
   * FragmentMedicineAdherenceBindingImpl passes 0. Each view argument is stored unchanged in the
   * field of the same name.
   */
  protected FragmentMedicineAdherenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLog, CombinedChart chart, EditText etDiastolic,
      EditText etSystolic, ProgressBar horizontalLoading, HowItWorks howItWorks, ImageView ivNext,
      ImageView ivPrevious, LinearLayout lytButtons, LinearLayout lytCalendar,
      RelativeLayout lytLogs, LinearLayout lytTrack, LinearLayout lytWeekDays, RadioButton rbLogs,
      RadioButton rbTrack, RecyclerView recyclerView, RadioGroup rgTrackOrLog,
      ThanksView thanksView, TextView tvNoMeds, TextView tvUnit, TextView tvWeek,
      WeekCalendar weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLog = btnLog;
    this.chart = chart;
    this.etDiastolic = etDiastolic;
    this.etSystolic = etSystolic;
    this.horizontalLoading = horizontalLoading;
    this.howItWorks = howItWorks;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.lytButtons = lytButtons;
    this.lytCalendar = lytCalendar;
    this.lytLogs = lytLogs;
    this.lytTrack = lytTrack;
    this.lytWeekDays = lytWeekDays;
    this.rbLogs = rbLogs;
    this.rbTrack = rbTrack;
    this.recyclerView = recyclerView;
    this.rgTrackOrLog = rgTrackOrLog;
    this.thanksView = thanksView;
    this.tvNoMeds = tvNoMeds;
    this.tvUnit = tvUnit;
    this.tvWeek = tvWeek;
    this.weekView = weekView;
  }

  /**
   * Implemented in the subclass; FragmentMedicineAdherenceBindingImpl only stores the value in
   * mMore.
   */
  public abstract void setMore(@Nullable Boolean more);

  @Nullable
  public Boolean getMore() {
    return mMore;
  }

  /**
   * Implemented in the subclass; FragmentMedicineAdherenceBindingImpl only stores the value in
   * mSync.
   */
  public abstract void setSync(@Nullable Boolean sync);

  @Nullable
  public Boolean getSync() {
    return mSync;
  }

  @NonNull
  public static FragmentMedicineAdherenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicineAdherenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<FragmentMedicineAdherenceBinding>inflateInternal(inflater, R.layout.fragment_medicine_adherence, null, false, component);
  }

  @NonNull
  public static FragmentMedicineAdherenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated root to the parent at once; with false, the
    // parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicineAdherenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMedicineAdherenceBinding>inflateInternal(inflater, R.layout.fragment_medicine_adherence, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from fragment_medicine_adherence rather than inflating a new
   * one.
   */
  public static FragmentMedicineAdherenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicineAdherenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for this view and layout is of this type.
    return (FragmentMedicineAdherenceBinding)bind(component, view, R.layout.fragment_medicine_adherence);
  }
}
