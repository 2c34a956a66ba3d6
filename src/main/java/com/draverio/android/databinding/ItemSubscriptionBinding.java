/*
 * Declares the binding for one subscription package row: ten non-null view references and a
 * bindable package that drives them. Static inflate and bind overloads without a component
 * argument fetch DataBindingUtil's default component and delegate to the deprecated forms, which
 * target the item_subscription layout id. The package is read through getPkg and written only
 * through the abstract setPkg. Its implementation stores the package, marks the binding dirty and
 * schedules a rebind that refreshes the views from it.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.features.subscription.model.SubscriptionPackage;

public abstract class ItemSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivUnchecked;

  @NonNull
  public final RelativeLayout lytBG;

  @NonNull
  public final LinearLayout lytPricing;

  /**
   * Only exposed here; the subclass's executeBindings never writes to this list, so its adapter
   * and contents are set by whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvDescriptions;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final TextView tvOldSale;

  @NonNull
  public final TextView tvPerMonth;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SubscriptionPackage mPkg;

  /**
   * The ten views arrive in alphabetical parameter order, and the subclass picks each one from its
   * mapped slot.
   */
  protected ItemSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelected, ImageView ivUnchecked, RelativeLayout lytBG, LinearLayout lytPricing,
      RecyclerView rvDescriptions, TextView tvFreeTrial, TextView tvOldSale, TextView tvPerMonth,
      TextView tvSale, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.ivUnchecked = ivUnchecked;
    this.lytBG = lytBG;
    this.lytPricing = lytPricing;
    this.rvDescriptions = rvDescriptions;
    this.tvFreeTrial = tvFreeTrial;
    this.tvOldSale = tvOldSale;
    this.tvPerMonth = tvPerMonth;
    this.tvSale = tvSale;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_subscription, parent, attachToParent, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_subscription, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller receives a detached root and must add it to a
    // container itself.
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, null, false, component);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubscriptionBinding)bind(component, view, R.layout.item_subscription);
  }

  @Nullable
  public SubscriptionPackage getPkg() {
    // Returns the stored package as is. Nothing observes it, so later changes to its fields reach
    // the views only after setPkg or invalidateAll triggers a rebind.
    return mPkg;
  }

  public abstract void setPkg(@Nullable SubscriptionPackage pkg);
}
