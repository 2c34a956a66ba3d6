/*
 * Exposes the two identified views of the item_bgl_plan layout, a RecyclerView and a TextView, as
 * final fields. Its static factories either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_bgl_plan, and the concrete subclass fills the fields from the view tree.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class ItemBglPlanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCurrent;

  @NonNull
  public final TextView tvFrequency;

  /**
   * Receives views the subclass has already located in the inflated tree; the local field count
   * tells the base class how many observable fields to track.
   */
  protected ItemBglPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCurrent, TextView tvFrequency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCurrent = rvCurrent;
    this.tvFrequency = tvFrequency;
  }

  @NonNull
  public static ItemBglPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, so callers need no component of
    // their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBglPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a parent with attachToRoot false only supplies layout parameters and
    // does not receive the view.
    return ViewDataBinding.<ItemBglPlanBinding>inflateInternal(inflater, R.layout.item_bgl_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBglPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBglPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ItemBglPlanBinding>inflateInternal(inflater, R.layout.item_bgl_plan, null, false, component);
  }

  public static ItemBglPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBglPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_bgl_plan.
    return (ItemBglPlanBinding)bind(component, view, R.layout.item_bgl_plan);
  }
}
