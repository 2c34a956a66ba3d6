/*
 * Holds final, non-null references to the fifteen views with ids in the
 * fragment_my_plan_food_activity layout, among them two CardViews and a RecyclerView, and declares
 * no data variables. The static inflate overloads inflate that layout, and the bind overloads wrap
 * a view already inflated from it. The protected constructor fills every field once, and callers
 * read the fields directly afterward.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class FragmentMyPlanFoodActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvActivity;

  @NonNull
  public final CardView cvFood;

  /**
   * lytStepsNormal and lytStepsUnderage are separate containers, and nothing in this class sets
   * their visibility, so callers decide which one is shown.
   */
  @NonNull
  public final LinearLayout lytStepsNormal;

  @NonNull
  public final LinearLayout lytStepsUnderage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvActivity1;

  @NonNull
  public final TextView tvCaloriesPerDay;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFood1;

  @NonNull
  public final TextView tvFood2;

  @NonNull
  public final TextView tvFood3;

  @NonNull
  public final TextView tvStepsNow;

  @NonNull
  public final TextView tvStepsTarget;

  @NonNull
  public final TextView tvStepsTargetUnderage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each argument unchanged in its same-named field, and hands _localFieldCount to
   * ViewDataBinding.
   */
  protected FragmentMyPlanFoodActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvActivity, CardView cvFood, LinearLayout lytStepsNormal,
      LinearLayout lytStepsUnderage, RecyclerView recyclerView, TextView tvActivity1,
      TextView tvCaloriesPerDay, TextView tvDescription, TextView tvFood1, TextView tvFood2,
      TextView tvFood3, TextView tvStepsNow, TextView tvStepsTarget, TextView tvStepsTargetUnderage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvActivity = cvActivity;
    this.cvFood = cvFood;
    this.lytStepsNormal = lytStepsNormal;
    this.lytStepsUnderage = lytStepsUnderage;
    this.recyclerView = recyclerView;
    this.tvActivity1 = tvActivity1;
    this.tvCaloriesPerDay = tvCaloriesPerDay;
    this.tvDescription = tvDescription;
    this.tvFood1 = tvFood1;
    this.tvFood2 = tvFood2;
    this.tvFood3 = tvFood3;
    this.tvStepsNow = tvStepsNow;
    this.tvStepsTarget = tvStepsTarget;
    this.tvStepsTargetUnderage = tvStepsTargetUnderage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentMyPlanFoodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPlanFoodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the given component, which is the default one when called from the overload without a
    // component argument.
    return ViewDataBinding.<FragmentMyPlanFoodActivityBinding>inflateInternal(inflater, R.layout.fragment_my_plan_food_activity, null, false, component);
  }

  @NonNull
  public static FragmentMyPlanFoodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to the parent at once; false uses the parent only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPlanFoodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPlanFoodActivityBinding>inflateInternal(inflater, R.layout.fragment_my_plan_food_activity, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of inflating a new one.
   */
  public static FragmentMyPlanFoodActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPlanFoodActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding resolved for this view is of this type.
    return (FragmentMyPlanFoodActivityBinding)bind(component, view, R.layout.fragment_my_plan_food_activity);
  }
}
