/*
 * Declares the binding type for item_food_selected_new, where the bound variable is a ManualEntry
 * kept in mFood instead of a Food. It exposes ivRemove so the owner can handle removal. The
 * concrete subclass writes mFood through setFood. The static inflate and bind helpers all work
 * against this layout id and fall back to DataBindingUtil's default component when none is given.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.food.model.ManualEntry;

public abstract class ItemFoodSelectedNewBinding extends ViewDataBinding {
  /**
   * Public and never bound to data, so any behaviour on this view comes from the caller.
   */
  @NonNull
  public final ImageView ivRemove;

  /**
   * Null until the subclass's setFood runs, and read back unchanged by getFood.
   */
  @Bindable
  protected ManualEntry mFood;

  protected ItemFoodSelectedNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemove = ivRemove;
  }

  /**
   * Implementations store the entry and schedule a rebind; the views change only when the binding
   * pass runs.
   */
  public abstract void setFood(@Nullable ManualEntry food);

  @Nullable
  public ManualEntry getFood() {
    return mFood;
  }

  @NonNull
  public static ItemFoodSelectedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodSelectedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row joins root at once; when it is false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemFoodSelectedNewBinding>inflateInternal(inflater, R.layout.item_food_selected_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFoodSelectedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodSelectedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ItemFoodSelectedNewBinding>inflateInternal(inflater, R.layout.item_food_selected_new, null, false, component);
  }

  public static ItemFoodSelectedNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFoodSelectedNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFoodSelectedNewBinding)bind(component, view, R.layout.item_food_selected_new);
  }
}
