/*
 * Declares the binding for the day row layout: two LinearLayouts and two TextViews, with no bound
 * variable. Static factories inflate item_day or attach to an existing view, and the concrete
 * subclass supplies the views through the protected constructor.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ItemDayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyt;

  @NonNull
  public final LinearLayout lytBackground;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  protected ItemDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyt, LinearLayout lytBackground, TextView tvDate, TextView tvDay) {
    // There is no data model, so the constructor only stores the views handed in by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.lyt = lyt;
    this.lytBackground = lytBackground;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated row is
    // returned unattached.
    return ViewDataBinding.<ItemDayBinding>inflateInternal(inflater, R.layout.item_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row takes no container layout parameters.
    return ViewDataBinding.<ItemDayBinding>inflateInternal(inflater, R.layout.item_day, null, false, component);
  }

  @NonNull
  public static ItemDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_day layout.
    return (ItemDayBinding)bind(component, view, R.layout.item_day);
  }
}
