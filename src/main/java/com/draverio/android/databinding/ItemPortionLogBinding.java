/*
 * Declares the portion-log row's four views and its single LoggableReading variable, and leaves
 * the setter to the subclass that updates the views. Each static inflate overload ends in
 * inflateInternal with the item_portion_log layout. The bind overloads attach to a view that has
 * already been inflated. Overloads that take no component fill in DataBindingUtil's default
 * component.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.model.LoggableReading;

public abstract class ItemPortionLogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvPortionName;

  /**
   * Only the subclass setter writes this field, and it stays null until a reading is set.
   */
  @Bindable
  protected LoggableReading mLoggableReading;

  protected ItemPortionLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibAdd, ImageButton ibRemove, ImageView iv, TextView tvPortionName) {
    // The local field count sizes the parent's table of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibAdd = ibAdd;
    this.ibRemove = ibRemove;
    this.iv = iv;
    this.tvPortionName = tvPortionName;
  }

  /**
   * Implementations store the reading, mark it dirty and schedule a rebind rather than updating
   * the views at once.
   */
  public abstract void setLoggableReading(@Nullable LoggableReading loggableReading);

  @Nullable
  public LoggableReading getLoggableReading() {
    return mLoggableReading;
  }

  @NonNull
  public static ItemPortionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPortionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPortionLogBinding>inflateInternal(inflater, R.layout.item_portion_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPortionLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPortionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // somewhere.
    return ViewDataBinding.<ItemPortionLogBinding>inflateInternal(inflater, R.layout.item_portion_log, null, false, component);
  }

  public static ItemPortionLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPortionLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_portion_log.
    return (ItemPortionLogBinding)bind(component, view, R.layout.item_portion_log);
  }
}
