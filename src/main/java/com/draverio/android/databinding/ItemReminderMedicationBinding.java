/*
 * Declares the view references and the bindable reminder for the item_reminder_medication layout,
 * plus ways to get an instance. Callers can inflate a new view tree, with or without a parent, or
 * bind a view already inflated. Every overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(). That twin hands the layout id to
 * ViewDataBinding. ItemReminderMedicationBindingImpl implements setReminder and fills the fields
 * through the protected constructor.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.reminders.model.MedAppointmentReminders;

public abstract class ItemReminderMedicationBinding extends ViewDataBinding {
  /**
   * Each view field is public final, set once by the constructor from the views the subclass found
   * in the layout.
   */
  @NonNull
  public final RelativeLayout lytRepeat;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final SwitchCompat sw;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvJoinNow;

  @NonNull
  public final TextView tvReminderFor;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRepeatFrequency;

  @NonNull
  public final TextView tvTime;

  /**
   * Written by setReminder in the subclass and read by getReminder; null until set.
   */
  @Bindable
  protected MedAppointmentReminders.Content mReminder;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemReminderMedicationBindingImpl passes 0.
   */
  protected ItemReminderMedicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lytRepeat, RelativeLayout lytTop, SwitchCompat sw, TimePicker timePicker,
      TextView tvDescription, TextView tvJoinNow, TextView tvReminderFor, TextView tvRepeat,
      TextView tvRepeatFrequency, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytRepeat = lytRepeat;
    this.lytTop = lytTop;
    this.sw = sw;
    this.timePicker = timePicker;
    this.tvDescription = tvDescription;
    this.tvJoinNow = tvJoinNow;
    this.tvReminderFor = tvReminderFor;
    this.tvRepeat = tvRepeat;
    this.tvRepeatFrequency = tvRepeatFrequency;
    this.tvTime = tvTime;
  }

  public abstract void setReminder(@Nullable MedAppointmentReminders.Content reminder);

  @Nullable
  public MedAppointmentReminders.Content getReminder() {
    // Returns the stored reference as is, which may be null.
    return mReminder;
  }

  @NonNull
  public static ItemReminderMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReminderMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReminderMedicationBinding>inflateInternal(inflater, R.layout.item_reminder_medication, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReminderMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the two-argument overload inflates with a null parent
    // and attachToRoot false, so the caller adds the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReminderMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReminderMedicationBinding>inflateInternal(inflater, R.layout.item_reminder_medication, null, false, component);
  }

  public static ItemReminderMedicationBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_reminder_medication; the cast in the deprecated
    // overload relies on that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReminderMedicationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReminderMedicationBinding)bind(component, view, R.layout.item_reminder_medication);
  }
}
