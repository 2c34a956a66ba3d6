/*
 * Holds typed references to the activity_food_reminders views: a save button, a RecyclerView and
 * the included toolbar. It also provides static factories that inflate that layout or bind an
 * existing view. Every inflate overload ends in inflateInternal with
 * R.layout.activity_food_reminders, and both bind overloads pass the same id to the base class, so
 * callers always get this binding type back.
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

public abstract class ActivityFoodRemindersBinding extends ViewDataBinding {
  /**
   * Set from the view with id btnSave; the field is final, so it stays fixed after construction.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding for the included toolbar layout, not a plain View.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks.
   */
  protected ActivityFoodRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, RecyclerView recyclerView, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFoodRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFoodRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return ViewDataBinding.<ActivityFoodRemindersBinding>inflateInternal(inflater, R.layout.activity_food_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFoodRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFoodRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFoodRemindersBinding>inflateInternal(inflater, R.layout.activity_food_reminders, null, false, component);
  }

  public static ActivityFoodRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFoodRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class matches the view to activity_food_reminders by id before the cast.
    return (ActivityFoodRemindersBinding)bind(component, view, R.layout.activity_food_reminders);
  }
}
