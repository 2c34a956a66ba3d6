/*
 * Typed view holder for the activity_medication_reminders layout. It exposes a RecyclerView, two
 * TextViews and the included toolbar binding as final fields, and declares no variables. Static
 * factories either inflate the layout or attach to an existing root view. The public overloads
 * supply the default component and delegate to deprecated overloads, which call the data binding
 * runtime with R.layout.activity_medication_reminders. The concrete subclass produced by the
 * runtime assigns the fields from the inflated tree.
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

public abstract class ActivityMedicationRemindersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding of the included toolbar layout; its own views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddMore;

  /**
   * A plain TextView located by id; the layout attaches no expression to it.
   */
  @NonNull
  public final TextView tvNoReminders;

  protected ActivityMedicationRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LayoutToolbarBinding toolbar, TextView tvAddMore, TextView tvNoReminders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAddMore = tvAddMore;
    this.tvNoReminders = tvNoReminders;
  }

  @NonNull
  public static ActivityMedicationRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; with attachToRoot true the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicationRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedicationRemindersBinding>inflateInternal(inflater, R.layout.activity_medication_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedicationRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicationRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller must add the root to a container.
    return ViewDataBinding.<ActivityMedicationRemindersBinding>inflateInternal(inflater, R.layout.activity_medication_reminders, null, false, component);
  }

  public static ActivityMedicationRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedicationRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_medication_reminders layout; the cast narrows the
    // runtime's base result.
    return (ActivityMedicationRemindersBinding)bind(component, view, R.layout.activity_medication_reminders);
  }
}
