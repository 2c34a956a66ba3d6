/*
 * Declares the typed binding for item_food_recognized_new. It exposes ivRemove and holds one
 * recognition result in mFood, which the concrete subclass writes through setFood. Every static
 * inflate and bind helper passes this layout id to the library's inflateInternal or bind, so
 * callers get a ready instance instead of calling a constructor. Overloads without a component
 * fall back to DataBindingUtil's default component.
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
import com.draverio.android.features.food.model.LogMealRecognitionResult;

public abstract class ItemFoodRecognizedNewBinding extends ViewDataBinding {
  /**
   * Public so that callers can attach their own click handling; the binding never puts data on
   * this view.
   */
  @NonNull
  public final ImageView ivRemove;

  /**
   * Only the subclass's setFood assigns this field; getFood returns it as is and gives null before
   * the first set.
   */
  @Bindable
  protected LogMealRecognitionResult mFood;

  protected ItemFoodRecognizedNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemove = ivRemove;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind rather than updating the
   * views at once.
   */
  public abstract void setFood(@Nullable LogMealRecognitionResult food);

  @Nullable
  public LogMealRecognitionResult getFood() {
    return mFood;
  }

  @NonNull
  public static ItemFoodRecognizedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodRecognizedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the LayoutInflater rule: when true the inflated view is added to root,
    // and when false root only supplies layout params.
    return ViewDataBinding.<ItemFoodRecognizedNewBinding>inflateInternal(inflater, R.layout.item_food_recognized_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFoodRecognizedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodRecognizedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the view is inflated detached and the caller must attach
    // it.
    return ViewDataBinding.<ItemFoodRecognizedNewBinding>inflateInternal(inflater, R.layout.item_food_recognized_new, null, false, component);
  }

  public static ItemFoodRecognizedNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFoodRecognizedNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_food_recognized_new.
    return (ItemFoodRecognizedNewBinding)bind(component, view, R.layout.item_food_recognized_new);
  }
}
