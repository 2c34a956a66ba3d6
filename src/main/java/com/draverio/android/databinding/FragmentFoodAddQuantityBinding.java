/*
 * Gives fragments typed access to nine views of fragment_food_add_quantity: a
 * CircularProgressIndicator, two LinearLayouts, a RecyclerView, an IndicatorSeekBar and four
 * TextViews, each in a final field set once. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view already
 * inflated from it. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.warkiz.widget.IndicatorSeekBar;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public abstract class FragmentFoodAddQuantityBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator consumptionPercent;

  @NonNull
  public final LinearLayout lytCalories;

  @NonNull
  public final LinearLayout lytDailyCaloriesPercentage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IndicatorSeekBar seekbar;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesOfTotal;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvNext;

  /**
   * Order must match the casts in FragmentFoodAddQuantityBindingImpl, which passes bindings[5],
   * [2], [4], [7], [8], [3], [6], [1], [9]. The four TextViews (tvCalories, tvCaloriesOfTotal,
   * tvItemName and tvNext) share a type, and so do the two LinearLayouts, so reordering them
   * compiles but assigns the wrong views. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentFoodAddQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularProgressIndicator consumptionPercent, LinearLayout lytCalories, LinearLayout lytDailyCaloriesPercentage, RecyclerView recyclerView, IndicatorSeekBar seekbar, TextView tvCalories, TextView tvCaloriesOfTotal, TextView tvItemName, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumptionPercent = consumptionPercent;
    this.lytCalories = lytCalories;
    this.lytDailyCaloriesPercentage = lytDailyCaloriesPercentage;
    this.recyclerView = recyclerView;
    this.seekbar = seekbar;
    this.tvCalories = tvCalories;
    this.tvCaloriesOfTotal = tvCaloriesOfTotal;
    this.tvItemName = tvItemName;
    this.tvNext = tvNext;
  }

  @NonNull
  public static FragmentFoodAddQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodAddQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root returns a detached view; attachToRoot takes effect only when a parent is given.
    return ViewDataBinding.<FragmentFoodAddQuantityBinding>inflateInternal(inflater, R.layout.fragment_food_add_quantity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFoodAddQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodAddQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the returned root view itself.
    return ViewDataBinding.<FragmentFoodAddQuantityBinding>inflateInternal(inflater, R.layout.fragment_food_add_quantity, null, false, component);
  }

  public static FragmentFoodAddQuantityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFoodAddQuantityBinding bind(@NonNull View view, @Nullable Object component) {
    // The component-first argument order selects ViewDataBinding's three-argument bind helper
    // instead of calling this overload again.
    return (FragmentFoodAddQuantityBinding)bind(component, view, R.layout.fragment_food_add_quantity);
  }
}
