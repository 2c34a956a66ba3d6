/*
 * Holds final, non-null references to the ten views with ids in the fragment_my_plan_bgl_weight
 * layout, including a hellocharts LineChartView, and exposes no data variables. The static inflate
 * and bind methods produce an instance for that layout. The references are filled once through the
 * protected constructor, and callers use the fields directly afterward.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

import lecho.lib.hellocharts.view.LineChartView;

public abstract class FragmentMyPlanBglWeightBinding extends ViewDataBinding {
  @NonNull
  public final LineChartView chart;

  @NonNull
  public final CardView cvBGL;

  @NonNull
  public final CardView cvWeight;

  @NonNull
  public final RelativeLayout lytGraph;

  @NonNull
  public final LinearLayout lytTimings;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitWeek;

  @NonNull
  public final TextView tvUnitWeight;

  @NonNull
  public final TextView tvWeightGoal;

  /**
   * Each view argument goes straight into its same-named field. FragmentMyPlanBglWeightBindingImpl
   * passes a local field count of 0 because it observes nothing.
   */
  protected FragmentMyPlanBglWeightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChartView chart, CardView cvBGL, CardView cvWeight,
      RelativeLayout lytGraph, LinearLayout lytTimings, TextView tvDescription, TextView tvTitle,
      TextView tvUnitWeek, TextView tvUnitWeight, TextView tvWeightGoal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.cvBGL = cvBGL;
    this.cvWeight = cvWeight;
    this.lytGraph = lytGraph;
    this.lytTimings = lytTimings;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvUnitWeek = tvUnitWeek;
    this.tvUnitWeight = tvUnitWeight;
    this.tvWeightGoal = tvWeightGoal;
  }

  @NonNull
  public static FragmentMyPlanBglWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPlanBglWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overloads take an explicit component; the others pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<FragmentMyPlanBglWeightBinding>inflateInternal(inflater, R.layout.fragment_my_plan_bgl_weight, null, false, component);
  }

  @NonNull
  public static FragmentMyPlanBglWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only provides layout parameters for the root; with true,
    // the root is added to it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPlanBglWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPlanBglWeightBinding>inflateInternal(inflater, R.layout.fragment_my_plan_bgl_weight, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMyPlanBglWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPlanBglWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for the view is of this type.
    return (FragmentMyPlanBglWeightBinding)bind(component, view, R.layout.fragment_my_plan_bgl_weight);
  }
}
