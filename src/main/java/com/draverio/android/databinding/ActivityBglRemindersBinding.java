/*
 * Holds the views of the activity_bgl_reminders layout: a save button, a RecyclerView, an add-more
 * text view and an included toolbar. It also holds a bindable WeightLoggingResponse data value.
 * Instances are created through static inflate or bind methods, and each one resolves
 * R.layout.activity_bgl_reminders through the ViewDataBinding base class. The data setter is
 * abstract and is implemented in ActivityBglRemindersBindingImpl, while getData returns the stored
 * field.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.features.weight.model.WeightLoggingResponse;

public abstract class ActivityBglRemindersBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddMore;

  /**
   * Holds whatever was last passed to setData, including null.
   */
  @Bindable
  protected WeightLoggingResponse mData;

  /**
   * The subclass finds these views in the inflated tree and passes them in; the local field count
   * is forwarded to the base class unchanged.
   */
  protected ActivityBglRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, RecyclerView recyclerView, LayoutToolbarBinding toolbar,
      TextView tvAddMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAddMore = tvAddMore;
  }

  @NonNull
  public static ActivityBglRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-free overloads fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBglRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the reminders layout into the optional parent, attaching it only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityBglRemindersBinding>inflateInternal(inflater, R.layout.activity_bgl_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBglRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBglRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned view has no parent until the caller
    // adds it.
    return ViewDataBinding.<ActivityBglRemindersBinding>inflateInternal(inflater, R.layout.activity_bgl_reminders, null, false, component);
  }

  public static ActivityBglRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBglRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view inflated from this layout and casts it to this
    // type.
    return (ActivityBglRemindersBinding)bind(component, view, R.layout.activity_bgl_reminders);
  }

  /**
   * Implementations decide whether storing the value also triggers a rebind.
   */
  public abstract void setData(@Nullable WeightLoggingResponse data);

  @Nullable
  public WeightLoggingResponse getData() {
    return mData;
  }
}
