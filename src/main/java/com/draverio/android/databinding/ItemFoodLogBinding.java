/*
 * Exposes the food log card's views as public fields, with static factories for the item_food_log
 * layout. The views are a menu ImageButton, a ViewPager with its DotsIndicator, a RecyclerView, a
 * separator View and two text views. Inflating without a parent never attaches the result. bind
 * wraps a view already inflated from that layout. No bindable variable is declared, so callers set
 * the views' contents themselves.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ItemFoodLogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters arrive in alphabetical field order, and the subclass matches them slot by slot.
   */
  protected ItemFoodLogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibMore, DotsIndicator indicator, RecyclerView rvComments, View separator, TextView tvDescription, TextView tvFood, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibMore = ibMore;
    this.indicator = indicator;
    this.rvComments = rvComments;
    this.separator = separator;
    this.tvDescription = tvDescription;
    this.tvFood = tvFood;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ItemFoodLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the card to root. Passing false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFoodLogBinding>inflateInternal(inflater, R.layout.item_food_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFoodLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<ItemFoodLogBinding>inflateInternal(inflater, R.layout.item_food_log, null, false, component);
  }

  public static ItemFoodLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFoodLogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_food_log on the given view and casts it to this type.
    return (ItemFoodLogBinding)bind(component, view, R.layout.item_food_log);
  }
}
