/*
 * Abstract binding for the being-active layout, holding 36 final view references in alphabetical
 * field order. They run from the BarChart and step-entry fields to the week calendar. The
 * constructor assigns each argument to the field of the same name. The static inflate and bind
 * methods produce a concrete binding, either by inflating R.layout.fragment_being_active or by
 * attaching to a view already inflated from it. Overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.draverio.android.R;
import com.draverio.android.views.HowItWorks;
import com.draverio.android.views.ThanksView;
import com.draverio.android.views.weeklyCalendar.WeekCalendar;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentBeingActiveBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned only in the constructor, so a binding's views cannot be
   * swapped after it is built.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final LinearLayout cvManualSteps;

  @NonNull
  public final CardView cvManuals;

  @NonNull
  public final CardView cvNewReading;

  @NonNull
  public final CardView cvSteps;

  @NonNull
  public final TextInputEditText etNewReading;

  @NonNull
  public final TextInputEditText etSteps;

  @NonNull
  public final HowItWorks howItWorks;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPreferredDevice;

  @NonNull
  public final ImageView ivPrevious;

  /**
   * Typed as Button, unlike the ImageView fields beside it, so code reading it gets a Button.
   */
  @NonNull
  public final Button ivSubmitSS;

  @NonNull
  public final LinearLayout lytCalendar;

  @NonNull
  public final LinearLayout lytEtSteps;

  @NonNull
  public final RelativeLayout lytLogs;

  @NonNull
  public final LinearLayout lytPreferredDevice;

  @NonNull
  public final RelativeLayout lytProgress;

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
  public final NestedScrollView scrollView;

  @NonNull
  public final CircularProgressIndicator stepsChart2;

  @NonNull
  public final ThanksView thanksView;

  @NonNull
  public final TextView tvAddMinutes;

  @NonNull
  public final TextView tvConnectWithMyDevice;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvNewReadingTitle;

  @NonNull
  public final TextView tvPreviousSubmissions;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTotalSteps;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeek;

  /**
   * The only WeekCalendar view here. The concrete binding takes it from slot 5 of its mapped
   * array.
   */
  @NonNull
  public final WeekCalendar weekView;

  /**
   * Parameters arrive in the same alphabetical order as the fields. The concrete subclass passes
   * them by position, so reordering, adding or removing one here needs the matching change in its
   * super call.
   */
  protected FragmentBeingActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart, LinearLayout cvManualSteps, CardView cvManuals, CardView cvNewReading,
      CardView cvSteps, TextInputEditText etNewReading, TextInputEditText etSteps,
      HowItWorks howItWorks, ImageView ivNext, ImageView ivPreferredDevice, ImageView ivPrevious,
      Button ivSubmitSS, LinearLayout lytCalendar, LinearLayout lytEtSteps, RelativeLayout lytLogs,
      LinearLayout lytPreferredDevice, RelativeLayout lytProgress, LinearLayout lytTrack,
      LinearLayout lytWeekDays, RadioButton rbLogs, RadioButton rbTrack,
      RecyclerView recyclerView, RadioGroup rgTrackOrLog, NestedScrollView scrollView,
      CircularProgressIndicator stepsChart2, ThanksView thanksView, TextView tvAddMinutes,
      TextView tvConnectWithMyDevice, TextView tvHeading, TextView tvNewReadingTitle,
      TextView tvPreviousSubmissions, TextView tvSteps, TextView tvTotalSteps, TextView tvUnit,
      TextView tvWeek, WeekCalendar weekView) {
    // _localFieldCount is the number of observed fields the base class tracks. The concrete
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.cvManualSteps = cvManualSteps;
    this.cvManuals = cvManuals;
    this.cvNewReading = cvNewReading;
    this.cvSteps = cvSteps;
    this.etNewReading = etNewReading;
    this.etSteps = etSteps;
    this.howItWorks = howItWorks;
    this.ivNext = ivNext;
    this.ivPreferredDevice = ivPreferredDevice;
    this.ivPrevious = ivPrevious;
    this.ivSubmitSS = ivSubmitSS;
    this.lytCalendar = lytCalendar;
    this.lytEtSteps = lytEtSteps;
    this.lytLogs = lytLogs;
    this.lytPreferredDevice = lytPreferredDevice;
    this.lytProgress = lytProgress;
    this.lytTrack = lytTrack;
    this.lytWeekDays = lytWeekDays;
    this.rbLogs = rbLogs;
    this.rbTrack = rbTrack;
    this.recyclerView = recyclerView;
    this.rgTrackOrLog = rgTrackOrLog;
    this.scrollView = scrollView;
    this.stepsChart2 = stepsChart2;
    this.thanksView = thanksView;
    this.tvAddMinutes = tvAddMinutes;
    this.tvConnectWithMyDevice = tvConnectWithMyDevice;
    this.tvHeading = tvHeading;
    this.tvNewReadingTitle = tvNewReadingTitle;
    this.tvPreviousSubmissions = tvPreviousSubmissions;
    this.tvSteps = tvSteps;
    this.tvTotalSteps = tvTotalSteps;
    this.tvUnit = tvUnit;
    this.tvWeek = tvWeek;
    this.weekView = weekView;
  }

  @NonNull
  public static FragmentBeingActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters, following LayoutInflater's contract.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBeingActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is taken as a plain Object and handed, with this layout id, to
    // ViewDataBinding.inflateInternal.
    return ViewDataBinding.<FragmentBeingActiveBinding>inflateInternal(inflater, R.layout.fragment_being_active, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBeingActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBeingActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller adds the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentBeingActiveBinding>inflateInternal(inflater, R.layout.fragment_being_active, null, false, component);
  }

  public static FragmentBeingActiveBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_being_active instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBeingActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so it relies on the view coming from this
    // layout.
    return (FragmentBeingActiveBinding)bind(component, view, R.layout.fragment_being_active);
  }
}
