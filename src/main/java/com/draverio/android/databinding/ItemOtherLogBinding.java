/*
 * Exposes the etWeight EditText of the item_other_log layout and holds the ActivityData shown by
 * the row. setLog is left abstract so the subclass can store the value and schedule a rebind,
 * while getLog just returns the stored field. The static inflate and bind methods create or attach
 * a binding for R.layout.item_other_log, defaulting the component to
 * DataBindingUtil.getDefaultComponent().
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.weight.model.ActivityData;

public abstract class ItemOtherLogBinding extends ViewDataBinding {
  @NonNull
  public final EditText etWeight;

  @Bindable
  protected ActivityData mLog;

  protected ItemOtherLogBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWeight = etWeight;
  }

  /**
   * The subclass's implementation also sets a dirty bit and requests a rebind, so assigning mLog
   * directly would not update the views.
   */
  public abstract void setLog(@Nullable ActivityData log);

  @Nullable
  public ActivityData getLog() {
    return mLog;
  }

  @NonNull
  public static ItemOtherLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_other_log; the row joins root only when attachToRoot is true.
    return ViewDataBinding.<ItemOtherLogBinding>inflateInternal(inflater, R.layout.item_other_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtherLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOtherLogBinding>inflateInternal(inflater, R.layout.item_other_log, null, false, component);
  }

  public static ItemOtherLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_other_log.
    return (ItemOtherLogBinding)bind(component, view, R.layout.item_other_log);
  }
}
