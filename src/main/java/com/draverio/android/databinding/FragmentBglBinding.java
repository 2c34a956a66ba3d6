/*
 * Holds the typed views of the fragment_bgl layout. Each public final field points at one view of
 * the inflated tree and is set once by the protected constructor. Callers get an instance only
 * through the static inflate or bind methods, which give the layout id to ViewDataBinding and
 * return the subclass it builds. Two nullable Boolean variables, more and sync, live in protected
 * fields. The getters here read them, and the subclass supplies the setters that write them.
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The constructor is protected and the setters are abstract, so a subclass must pass in every view
 * from the parsed layout and decide what storing more or sync does.
 */
public abstract class FragmentBglBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLog;

  @NonNull
  public final Button btnLogPopup;

  @NonNull
  public final ScatterChart chart;

  @NonNull
  public final LineChart chart2;

  @NonNull
  public final RadioButton ebDaily;

  @NonNull
  public final EditText etBGL;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar horizontalLoading;

  @NonNull
  public final HowItWorks howItWorks;

  @NonNull
  public final ImageView ivCloseTimingPopup;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSync2;

  @NonNull
  public final TextView labelEndDate;

  @NonNull
  public final TextView lblScan;

  @NonNull
  public final TextView lblSync2;

  @NonNull
  public final LinearLayout lytButtons;

  @NonNull
  public final LinearLayout lytCalendar;

  @NonNull
  public final RelativeLayout lytLogs;

  @NonNull
  public final LinearLayout lytTimings;

  @NonNull
  public final RelativeLayout lytTimingsPopup;

  @NonNull
  public final LinearLayout lytTrack;

  @NonNull
  public final LinearLayout lytWeekDays;

  @NonNull
  public final RadioButton rbLogs;

  @NonNull
  public final RadioButton rbTrack;

  @NonNull
  public final RadioButton rbWeekly;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerViewTags;

  @NonNull
  public final RecyclerView recyclerViewTagsPopup;

  @NonNull
  public final RadioGroup rgTrackOrLog;

  @NonNull
  public final RadioGroup rgWeeklyDaily;

  @NonNull
  public final ImageView syncBLE;

  @NonNull
  public final ThanksView thanksView;

  @NonNull
  public final TextView tvBGLTime;

  @NonNull
  public final TextView tvConnectWithMyDevice;

  @NonNull
  public final TextView tvExportData;

  /**
   * Typed as LinearLayout despite its prefix, so only container methods are reachable without a
   * cast; tvSync2 below is the same.
   */
  @NonNull
  public final LinearLayout tvScan;

  @NonNull
  public final LinearLayout tvSync2;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final WeekCalendar weekView;

  /**
   * Backing value for the more variable; the field starts null and getMore returns whatever was
   * last stored, null included.
   */
  @Bindable
  protected Boolean mMore;

  /**
   * Backing value for the sync variable; like mMore, it starts null and is returned unchanged by
   * getSync.
   */
  @Bindable
  protected Boolean mSync;

  /**
   * Parameters follow the fields' alphabetical order, not the layout's slot order, so the subclass
   * must pass each slot in the matching position. _localFieldCount tells ViewDataBinding how many
   * observable fields to track; FragmentBglBindingImpl passes 0.
   */
  protected FragmentBglBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLog, Button btnLogPopup, ScatterChart chart, LineChart chart2, RadioButton ebDaily,
      EditText etBGL, FloatingActionButton fab, ProgressBar horizontalLoading, HowItWorks howItWorks,
      ImageView ivCloseTimingPopup, ImageView ivNext, ImageView ivPrevious, ImageView ivScan,
      ImageView ivSync2, TextView labelEndDate, TextView lblScan, TextView lblSync2,
      LinearLayout lytButtons, LinearLayout lytCalendar, RelativeLayout lytLogs,
      LinearLayout lytTimings, RelativeLayout lytTimingsPopup, LinearLayout lytTrack,
      LinearLayout lytWeekDays, RadioButton rbLogs, RadioButton rbTrack, RadioButton rbWeekly,
      RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerViewTags,
      RecyclerView recyclerViewTagsPopup, RadioGroup rgTrackOrLog, RadioGroup rgWeeklyDaily,
      ImageView syncBLE, ThanksView thanksView, TextView tvBGLTime, TextView tvConnectWithMyDevice,
      TextView tvExportData, LinearLayout tvScan, LinearLayout tvSync2, TextView tvUnit,
      TextView tvWeek, WeekCalendar weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLog = btnLog;
    this.btnLogPopup = btnLogPopup;
    this.chart = chart;
    this.chart2 = chart2;
    this.ebDaily = ebDaily;
    this.etBGL = etBGL;
    this.fab = fab;
    this.horizontalLoading = horizontalLoading;
    this.howItWorks = howItWorks;
    this.ivCloseTimingPopup = ivCloseTimingPopup;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivScan = ivScan;
    this.ivSync2 = ivSync2;
    this.labelEndDate = labelEndDate;
    this.lblScan = lblScan;
    this.lblSync2 = lblSync2;
    this.lytButtons = lytButtons;
    this.lytCalendar = lytCalendar;
    this.lytLogs = lytLogs;
    this.lytTimings = lytTimings;
    this.lytTimingsPopup = lytTimingsPopup;
    this.lytTrack = lytTrack;
    this.lytWeekDays = lytWeekDays;
    this.rbLogs = rbLogs;
    this.rbTrack = rbTrack;
    this.rbWeekly = rbWeekly;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.recyclerViewTags = recyclerViewTags;
    this.recyclerViewTagsPopup = recyclerViewTagsPopup;
    this.rgTrackOrLog = rgTrackOrLog;
    this.rgWeeklyDaily = rgWeeklyDaily;
    this.syncBLE = syncBLE;
    this.thanksView = thanksView;
    this.tvBGLTime = tvBGLTime;
    this.tvConnectWithMyDevice = tvConnectWithMyDevice;
    this.tvExportData = tvExportData;
    this.tvScan = tvScan;
    this.tvSync2 = tvSync2;
    this.tvUnit = tvUnit;
    this.tvWeek = tvWeek;
    this.weekView = weekView;
  }

  /**
   * The subclass decides whether storing a value also marks bindings dirty; FragmentBglBindingImpl
   * only stores it.
   */
  public abstract void setMore(@Nullable Boolean more);

  /**
   * Returns the last value given to setMore, or null if none was set; no binding pass runs here.
   */
  @Nullable
  public Boolean getMore() {
    return this.mMore;
  }

  public abstract void setSync(@Nullable Boolean sync);

  @Nullable
  public Boolean getSync() {
    return this.mSync;
  }

  /**
   * Inflates fragment_bgl with the default binding component. With attachToRoot false, root only
   * supplies layout params and the returned root view is not added to it.
   */
  @NonNull
  public static FragmentBglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for that layout. The
    // explicit type argument fixes the return type without a cast.
    return ViewDataBinding.<FragmentBglBinding>inflateInternal(inflater, R.layout.fragment_bgl, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root view gets no layout params from a container and must be added by
   * the caller.
   */
  @NonNull
  public static FragmentBglBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with root null and attachToRoot false fixed here.
    return ViewDataBinding.<FragmentBglBinding>inflateInternal(inflater, R.layout.fragment_bgl, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentBglBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBglBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the fragment_bgl layout id, and the result is cast to this type.
    return (FragmentBglBinding)bind(component, view, R.layout.fragment_bgl);
  }
}
