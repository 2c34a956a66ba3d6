/*
 * Declares the binding type for item_food_selected. It exposes ivRemove for callers to wire up and
 * holds one Food in mFood, which the concrete subclass assigns in setFood. The static helpers all
 * inflate or bind against this one layout id. The overloads that take no component pass
 * DataBindingUtil's default component.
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
import com.draverio.android.features.food.model.Food;

public abstract class ItemFoodSelectedBinding extends ViewDataBinding {
  /**
   * No data is bound to this view; it is public so that the owner can attach its own handlers.
   */
  @NonNull
  public final ImageView ivRemove;

  /**
   * Assigned only by the subclass's setFood, and null until then.
   */
  @Bindable
  protected Food mFood;

  protected ItemFoodSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemove = ivRemove;
  }

  /**
   * The implementation stores the value, marks it dirty and defers the text update to the next
   * binding pass.
   */
  public abstract void setFood(@Nullable Food food);

  @Nullable
  public Food getFood() {
    return mFood;
  }

  @NonNull
  public static ItemFoodSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only shapes the layout
    // params.
    return ViewDataBinding.<ItemFoodSelectedBinding>inflateInternal(inflater, R.layout.item_food_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFoodSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view that the caller must add itself.
    return ViewDataBinding.<ItemFoodSelectedBinding>inflateInternal(inflater, R.layout.item_food_selected, null, false, component);
  }

  public static ItemFoodSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFoodSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_food_selected.
    return (ItemFoodSelectedBinding)bind(component, view, R.layout.item_food_selected);
  }
}
