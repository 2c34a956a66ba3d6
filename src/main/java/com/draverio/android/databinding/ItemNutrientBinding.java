/*
 * Declares the binding type for a nutrient row. It exposes a name TextView and a quantity
 * TextView, and provides static factories that inflate the layout or bind an existing view. There
 * is no bindable variable, so callers write the text through the public fields.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ItemNutrientBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuantity;

  /**
   * The subclass passes the name and then the quantity from its bindings array.
   */
  protected ItemNutrientBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvQuantity = tvQuantity;
  }

  @NonNull
  public static ItemNutrientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNutrientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNutrientBinding>inflateInternal(inflater, R.layout.item_nutrient, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNutrientBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNutrientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a root that is not attached.
    return ViewDataBinding.<ItemNutrientBinding>inflateInternal(inflater, R.layout.item_nutrient, null, false, component);
  }

  public static ItemNutrientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNutrientBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding, so the view is expected to be inflated from item_nutrient.
    return (ItemNutrientBinding)bind(component, view, R.layout.item_nutrient);
  }
}
