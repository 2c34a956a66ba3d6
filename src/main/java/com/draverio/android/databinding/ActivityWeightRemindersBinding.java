/*
 * Typed view holder for the weight-reminders layout: a save button, a RecyclerView and the
 * included toolbar's binding, with no variables. The final fields are set once by the subclass
 * constructor. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_weight_reminders. DataBindingUtil's default component is supplied
 * when the caller gives none.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class ActivityWeightRemindersBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  protected ActivityWeightRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, RecyclerView recyclerView, LayoutToolbarBinding toolbar) {
    // _localFieldCount, the number of observable fields the subclass tracks, goes straight to the
    // base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityWeightRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only adds the default component before delegating to the four-argument
    // version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeightRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityWeightRemindersBinding>inflateInternal(inflater, R.layout.activity_weight_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeightRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeightRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no container layout parameters and stays detached.
    return ViewDataBinding.<ActivityWeightRemindersBinding>inflateInternal(inflater, R.layout.activity_weight_reminders, null, false, component);
  }

  public static ActivityWeightRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_weight_reminders, the layout id bind is given.
    return (ActivityWeightRemindersBinding)bind(component, view, R.layout.activity_weight_reminders);
  }
}
