/*
 * Declares the typed view holder for the fragment_bp layout. It has one final field for each view
 * the layout exposes, plus two nullable Boolean variables, more and sync, whose setters are left
 * to a subclass. The static inflate overloads build the binding through
 * ViewDataBinding.inflateInternal, and bind wraps a view that was already inflated from that
 * layout. Each overload without a component passes DataBindingUtil.getDefaultComponent() on to the
 * deprecated overload that takes one. The subclass passes the mapped views to the constructor, so
 * each field is set once and never replaced.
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

/**
 * Abstract so that callers depend only on the view fields and the more/sync accessors. A subclass
 * supplies setMore, setSync and the binding methods that ViewDataBinding requires.
 */
public abstract class FragmentBpBinding extends ViewDataBinding {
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
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final WeekCalendar weekView;

  /**
   * Null until a subclass setter stores a value, and getMore returns it unchanged, so readers must
   * handle null.
   */
  @Bindable
  protected Boolean mMore;

  @Bindable
  protected Boolean mSync;

  /**
   * The view arguments come in the alphabetical order of the field names, not in layout order, and
   * a subclass must pass them in exactly this sequence. If the order slips, views of different
   * types fail their casts, and same-typed neighbours such as etDiastolic and etSystolic are
   * swapped silently. _localFieldCount tells ViewDataBinding how many observable fields the
   * subclass tracks.
   */
  protected FragmentBpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLog, CombinedChart chart, EditText etDiastolic, EditText etSystolic,
      ProgressBar horizontalLoading, HowItWorks howItWorks, ImageView ivNext, ImageView ivPrevious,
      LinearLayout lytButtons, LinearLayout lytCalendar, RelativeLayout lytLogs,
      LinearLayout lytTrack, LinearLayout lytWeekDays, RadioButton rbLogs, RadioButton rbTrack,
      RecyclerView recyclerView, RadioGroup rgTrackOrLog, ThanksView thanksView, TextView tvUnit,
      TextView tvWeek, WeekCalendar weekView) {
    // The superclass is set up before the final fields, and each field is assigned exactly once
    // here.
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
    this.tvUnit = tvUnit;
    this.tvWeek = tvWeek;
    this.weekView = weekView;
  }

  public abstract void setMore(@Nullable Boolean more);

  @Nullable
  public Boolean getMore() {
    return mMore;
  }

  public abstract void setSync(@Nullable Boolean sync);

  @Nullable
  public Boolean getSync() {
    return mSync;
  }

  @NonNull
  public static FragmentBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component so the deprecated four-argument overload does the work;
    // attachToParent true adds the inflated root to parent right away.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_bp and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<FragmentBpBinding>inflateInternal(inflater, R.layout.fragment_bp, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root is left unattached, and the caller must add getRoot()
    // to a view tree itself.
    return ViewDataBinding.<FragmentBpBinding>inflateInternal(inflater, R.layout.fragment_bp, null, false, component);
  }

  public static FragmentBpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_bp.
    return (FragmentBpBinding)bind(component, view, R.layout.fragment_bp);
  }
}
