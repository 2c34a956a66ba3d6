/*
 * Declares the binding type for item_food_search. It exposes no views by name and carries one Food
 * in mFood, which is set through the abstract setFood that the concrete subclass implements. All
 * inflate and bind helpers pass this layout id to the library, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.food.model.Food;

public abstract class ItemFoodSearchBinding extends ViewDataBinding {
  /**
   * Only the subclass's setFood assigns this field; getFood returns null until then.
   */
  @Bindable
  protected Food mFood;

  protected ItemFoodSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value and schedules a rebind; passing null later empties both
   * text views.
   */
  public abstract void setFood(@Nullable Food food);

  @Nullable
  public Food getFood() {
    return mFood;
  }

  @NonNull
  public static ItemFoodSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; when it is false, root only
    // provides layout params.
    return ViewDataBinding.<ItemFoodSearchBinding>inflateInternal(inflater, R.layout.item_food_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFoodSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ItemFoodSearchBinding>inflateInternal(inflater, R.layout.item_food_search, null, false, component);
  }

  public static ItemFoodSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFoodSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes it came from item_food_search.
    return (ItemFoodSearchBinding)bind(component, view, R.layout.item_food_search);
  }
}
