/*
 * Declares the typed view holder for the fragment_lab_tests layout. The layout mixes platform
 * widgets with a CombinedChart from the MPAndroidChart library, a RecyclerView, and the app's own
 * HowItWorks, ThanksView and WeekCalendar views. The constructor stores twenty view references
 * once, and they are never reassigned. Two nullable Boolean variables, more and sync, sit in
 * protected fields that abstract setters write and plain getters read. Callers get an instance
 * through the static inflate or bind factories, which pass this layout's id to ViewDataBinding and
 * rely on it to build the concrete subclass.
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

public abstract class FragmentLabTestsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddLabTest;

  @NonNull
  public final Button btnLog;

  /**
   * Typed as CombinedChart, so callers can put several chart kinds into one plot through the
   * library's combined-data API.
   */
  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final EditText etDiastolic;

  @NonNull
  public final EditText etSystolic;

  @NonNull
  public final ProgressBar horizontalLoading;

  /**
   * Exposed as the app's own HowItWorks type, so its methods are reachable without a cast.
   */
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

  /**
   * Callers attach an adapter and layout manager themselves, because nothing in this class
   * configures the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ThanksView thanksView;

  @NonNull
  public final TextView tvNoMeds;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeek;

  /**
   * Exposed as the app's own WeekCalendar type rather than as a plain View, so no cast is needed.
   */
  @NonNull
  public final WeekCalendar weekView;

  /**
   * Null until it is assigned; a caller that unboxes getMore must check for null, or the unboxing
   * throws NullPointerException.
   */
  @Bindable
  protected Boolean mMore;

  /**
   * Follows the same rules as mMore: it is nullable and stays null until a setter or setVariable
   * writes it.
   */
  @Bindable
  protected Boolean mSync;

  /**
   * Parameters follow the field names in alphabetical order. A subclass must pass each view in
   * exactly this order, because the four LinearLayout parameters, the two ImageView, EditText and
   * Button pairs, and the three TextViews would each accept a swapped view without a compile
   * error.
   */
  protected FragmentLabTestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddLabTest, Button btnLog, CombinedChart chart, EditText etDiastolic,
      EditText etSystolic, ProgressBar horizontalLoading, HowItWorks howItWorks, ImageView ivNext,
      ImageView ivPrevious, LinearLayout lytButtons, LinearLayout lytCalendar,
      RelativeLayout lytLogs, LinearLayout lytTrack, LinearLayout lytWeekDays,
      RecyclerView recyclerView, ThanksView thanksView, TextView tvNoMeds, TextView tvUnit,
      TextView tvWeek, WeekCalendar weekView) {
    // The local field count tells ViewDataBinding how many observable fields the subclass will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddLabTest = btnAddLabTest;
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
    this.recyclerView = recyclerView;
    this.thanksView = thanksView;
    this.tvNoMeds = tvNoMeds;
    this.tvUnit = tvUnit;
    this.tvWeek = tvWeek;
    this.weekView = weekView;
  }

  /**
   * Implemented by the concrete subclass, which writes mMore for getMore to return.
   */
  public abstract void setMore(@Nullable Boolean more);

  @Nullable
  public Boolean getMore() {
    return mMore;
  }

  /**
   * Implemented by the concrete subclass, which writes mSync for getSync to return.
   */
  public abstract void setSync(@Nullable Boolean sync);

  @Nullable
  public Boolean getSync() {
    return mSync;
  }

  @NonNull
  public static FragmentLabTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the hierarchy is added under root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentLabTestsBinding>inflateInternal(inflater, R.layout.fragment_lab_tests, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLabTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<FragmentLabTestsBinding>inflateInternal(inflater, R.layout.fragment_lab_tests, null, false, component);
  }

  public static FragmentLabTestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLabTestsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding class by the fragment_lab_tests id, so view must be
    // the root of that layout for the cast to hold.
    return (FragmentLabTestsBinding)bind(component, view, R.layout.fragment_lab_tests);
  }
}
