/*
 * Holds the three views of the food confirmation row and one bindable LogMealRecognitionResult.
 * The inflate overloads create item_food_confirmation, optionally under a parent, and the bind
 * overloads wrap an already-inflated view. The short forms pass DataBindingUtil's default
 * component. The subclass implements setFood and fills the view fields through the protected
 * constructor.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.food.model.LogMealRecognitionResult;

public abstract class ItemFoodConfirmationBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setFood and returned by getFood.
   */
  @Bindable
  protected LogMealRecognitionResult mFood;

  public final ImageView ivSelected;

  public final LinearLayout lytName;

  public final TextView tvName;

  protected ItemFoodConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelected, LinearLayout lytName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.lytName = lytName;
    this.tvName = tvName;
  }

  /**
   * Implemented by the subclass, which also requests a refresh of the views from the new value;
   * null is allowed.
   */
  public abstract void setFood(@Nullable LogMealRecognitionResult food);

  /**
   * Null before setFood is called.
   */
  @Nullable
  public LogMealRecognitionResult getFood() {
    return mFood;
  }

  /**
   * With attachToRoot as true the view is added to root; the default component is used.
   */
  @NonNull
  public static ItemFoodConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFoodConfirmationBinding>inflateInternal(inflater, R.layout.item_food_confirmation, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the caller places the root view.
   */
  @NonNull
  public static ItemFoodConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFoodConfirmationBinding>inflateInternal(inflater, R.layout.item_food_confirmation, null, false, component);
  }

  /**
   * Wraps a view inflated earlier from item_food_confirmation.
   */
  public static ItemFoodConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFoodConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFoodConfirmationBinding)bind(component, view, R.layout.item_food_confirmation);
  }
}
