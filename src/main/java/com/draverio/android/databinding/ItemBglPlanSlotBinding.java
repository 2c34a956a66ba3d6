/*
 * Exposes three views of the item_bgl_plan_slot layout, a separator View and two TextViews, as
 * final fields, and offers static factories that inflate that layout or attach to a view already
 * inflated from it. All factories pass R.layout.item_bgl_plan_slot to the base class, and the
 * concrete subclass supplies the views it found in the tree.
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

public abstract class ItemBglPlanSlotBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order matters: the subclass passes separator, tvRange and tvTitle in exactly this
   * sequence.
   */
  protected ItemBglPlanSlotBinding(Object _bindingComponent, View _root, int _localFieldCount, View separator, TextView tvRange, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tvRange = tvRange;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBglPlanSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBglPlanSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ItemBglPlanSlotBinding>inflateInternal(inflater, R.layout.item_bgl_plan_slot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBglPlanSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBglPlanSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is unattached and has no container layout parameters.
    return ViewDataBinding.<ItemBglPlanSlotBinding>inflateInternal(inflater, R.layout.item_bgl_plan_slot, null, false, component);
  }

  public static ItemBglPlanSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBglPlanSlotBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting works only when the view came from item_bgl_plan_slot.
    return (ItemBglPlanSlotBinding)bind(component, view, R.layout.item_bgl_plan_slot);
  }
}
