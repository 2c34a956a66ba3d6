/*
 * Exposes the six views of the food quantity row as final fields, among them the tilValue and
 * etValue text input widgets and the etUnit text view, together with one bindable
 * LogMealRecognitionResult. The inflate overloads build item_food_confirmation_quantity with or
 * without a parent, and the bind overloads wrap a view already built from it. The short forms
 * supply DataBindingUtil's default component. A subclass implements setFood and passes the views
 * in through the protected constructor.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.food.model.LogMealRecognitionResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemFoodConfirmationQuantityBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setFood and returned by getFood; null until set.
   */
  @Bindable
  protected LogMealRecognitionResult mFood;

  public final AppCompatTextView etUnit;

  public final TextInputEditText etValue;

  public final LinearLayout lytName;

  public final LinearLayout lytQuantityUnit;

  public final TextInputLayout tilValue;

  public final TextView tvName;

  /**
   * Keeps each view handed over by the subclass; the first three arguments go straight to
   * ViewDataBinding.
   */
  protected ItemFoodConfirmationQuantityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView etUnit, TextInputEditText etValue,
      LinearLayout lytName, LinearLayout lytQuantityUnit, TextInputLayout tilValue,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUnit = etUnit;
    this.etValue = etValue;
    this.lytName = lytName;
    this.lytQuantityUnit = lytQuantityUnit;
    this.tilValue = tilValue;
    this.tvName = tvName;
  }

  public abstract void setFood(@Nullable LogMealRecognitionResult food);

  @Nullable
  public LogMealRecognitionResult getFood() {
    return mFood;
  }

  /**
   * Uses the default component; passing attachToRoot as true adds the view under root.
   */
  @NonNull
  public static ItemFoodConfirmationQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodConfirmationQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFoodConfirmationQuantityBinding>inflateInternal(inflater, R.layout.item_food_confirmation_quantity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ItemFoodConfirmationQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodConfirmationQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFoodConfirmationQuantityBinding>inflateInternal(inflater, R.layout.item_food_confirmation_quantity, null, false, component);
  }

  /**
   * Wraps a view inflated earlier from item_food_confirmation_quantity.
   */
  public static ItemFoodConfirmationQuantityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind to this type; component may be null.
   */
  @Deprecated
  public static ItemFoodConfirmationQuantityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemFoodConfirmationQuantityBinding)bind(component, view, R.layout.item_food_confirmation_quantity);
  }
}
