/*
 * Exposes the appointment reminders screen: a radio group with upcoming and past buttons, a
 * recycler view, two text views for adding more and for the empty case, and an included toolbar.
 * The toolbar is exposed as its own LayoutToolbarBinding rather than as a raw view. The factories
 * follow the usual pattern: the overloads without a component use the default component and all
 * resolve against R.layout.activity_appointment_reminders.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class ActivityAppointmentRemindersBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbPast;

  @NonNull
  public final RadioButton rbUpcoming;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgAppointments;

  /**
   * Child binding for the included toolbar layout. Its views are reached through it, and the
   * implementation forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddMore;

  @NonNull
  public final TextView tvNoReminders;

  /**
   * rbPast comes before rbUpcoming, and tvAddMore before tvNoReminders. Each pair shares a type,
   * so a caller that swaps them still compiles but wires the wrong views.
   */
  protected ActivityAppointmentRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rbPast, RadioButton rbUpcoming, RecyclerView recyclerView, RadioGroup rgAppointments, LayoutToolbarBinding toolbar, TextView tvAddMore, TextView tvNoReminders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbPast = rbPast;
    this.rbUpcoming = rbUpcoming;
    this.recyclerView = recyclerView;
    this.rgAppointments = rgAppointments;
    this.toolbar = toolbar;
    this.tvAddMore = tvAddMore;
    this.tvNoReminders = tvNoReminders;
  }

  @NonNull
  public static ActivityAppointmentRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout parameters.
    return ViewDataBinding.<ActivityAppointmentRemindersBinding>inflateInternal(inflater, R.layout.activity_appointment_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppointmentRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag leave the inflated tree standalone.
    return ViewDataBinding.<ActivityAppointmentRemindersBinding>inflateInternal(inflater, R.layout.activity_appointment_reminders, null, false, component);
  }

  public static ActivityAppointmentRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppointmentRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the appointment reminders layout.
    return (ActivityAppointmentRemindersBinding)bind(component, view, R.layout.activity_appointment_reminders);
  }
}
