/*
 * Exposes the views of the item_subscription_new_new layout as public final fields and holds the
 * SubscriptionPackage bound to it. It offers the same inflate and bind entry points as the
 * item_subscription_new binding but has no monthly-cost or monthly/yearly text fields. Callers get
 * an instance from inflate or bind, which go through ViewDataBinding with this layout id. setPkg
 * is left to a subclass, and getPkg returns the stored package.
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

public abstract class ItemSubscriptionNewNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivUnchecked;

  @NonNull
  public final RelativeLayout lytBG;

  @NonNull
  public final LinearLayout lytPricing;

  @NonNull
  public final RecyclerView rvDescriptions;

  @NonNull
  public final TextView tvDiscountPercentage;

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

  @NonNull
  public final TextView tvTitleStriked;

  /**
   * Holds the package a subclass stored through setPkg; it stays null until one is set.
   */
  @Bindable
  protected SubscriptionPackage mPkg;

  /**
   * Views arrive already looked up by the subclass's mapping and are fixed for the life of the
   * binding; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemSubscriptionNewNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelected, ImageView ivUnchecked, RelativeLayout lytBG,
      LinearLayout lytPricing, RecyclerView rvDescriptions, TextView tvDiscountPercentage,
      TextView tvFreeTrial, TextView tvOldSale, TextView tvPerMonth, TextView tvSale,
      TextView tvTitle, TextView tvTitleStriked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.ivUnchecked = ivUnchecked;
    this.lytBG = lytBG;
    this.lytPricing = lytPricing;
    this.rvDescriptions = rvDescriptions;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvFreeTrial = tvFreeTrial;
    this.tvOldSale = tvOldSale;
    this.tvPerMonth = tvPerMonth;
    this.tvSale = tvSale;
    this.tvTitle = tvTitle;
    this.tvTitleStriked = tvTitleStriked;
  }

  public abstract void setPkg(@Nullable SubscriptionPackage pkg);

  @Nullable
  public SubscriptionPackage getPkg() {
    return mPkg;
  }

  @NonNull
  public static ItemSubscriptionNewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionNewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each root-aware inflate ends here, using R.layout.item_subscription_new_new.
    return ViewDataBinding.<ItemSubscriptionNewNewBinding>inflateInternal(inflater, R.layout.item_subscription_new_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionNewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Root-less entry point with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionNewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is inflated detached, so the caller must add getRoot() to a parent
    // itself.
    return ViewDataBinding.<ItemSubscriptionNewNewBinding>inflateInternal(inflater, R.layout.item_subscription_new_new, null, false, component);
  }

  public static ItemSubscriptionNewNewBinding bind(@NonNull View view) {
    // For a view already inflated from item_subscription_new_new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionNewNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for the layout id, and the cast narrows it to this
    // type.
    return (ItemSubscriptionNewNewBinding)bind(component, view, R.layout.item_subscription_new_new);
  }
}
