/*
 * Declares the binding type for the medicine adherence row. It exposes an ImageView and two
 * TextViews found by id, and offers static factories that inflate the layout or wrap an already
 * inflated view. It holds no bindable variable, so callers fill the views directly through the
 * public fields.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ItemMedicineAdherenceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvTime;

  /**
   * The views arrive already located. The concrete subclass takes them from its bindings array and
   * passes them in this order: image, name, time.
   */
  protected ItemMedicineAdherenceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv, TextView tvMedicineName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvMedicineName = tvMedicineName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemMedicineAdherenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedicineAdherenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMedicineAdherenceBinding>inflateInternal(inflater, R.layout.item_medicine_adherence, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedicineAdherenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by delegating to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedicineAdherenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attach false returns a root that is not attached to anything.
    return ViewDataBinding.<ItemMedicineAdherenceBinding>inflateInternal(inflater, R.layout.item_medicine_adherence, null, false, component);
  }

  public static ItemMedicineAdherenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMedicineAdherenceBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds the binding for the view by this layout id, so the view is expected to be
    // inflated from item_medicine_adherence.
    return (ItemMedicineAdherenceBinding)bind(component, view, R.layout.item_medicine_adherence);
  }
}
