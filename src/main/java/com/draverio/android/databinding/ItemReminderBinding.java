/*
 * Exposes the views of the item_reminder layout (two RelativeLayout rows, a switch, a time picker
 * and four texts), the Reminder they display, and the static inflate and bind entry points for
 * that layout. The Reminder is held in the protected @Bindable field mReminder. setReminder is
 * abstract, so the concrete subclass controls how a new value schedules a view refresh, and
 * getReminder simply returns the stored value. Inflation goes through inflateInternal and binding
 * through the base bind call, both keyed by R.layout.item_reminder.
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
import com.draverio.android.features.reminders.model.Reminder;

public abstract class ItemReminderBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout lytRepeat;
    @NonNull
    public final RelativeLayout lytTop;
    @NonNull
    public final SwitchCompat sw;
    @NonNull
    public final TimePicker timePicker;
    @NonNull
    public final TextView tvReminderFor;
    @NonNull
    public final TextView tvRepeat;
    @NonNull
    public final TextView tvRepeatFrequency;
    @NonNull
    public final TextView tvTime;
    /**
     * Null until setReminder stores a value.
     */
    @Bindable
    protected Reminder mReminder;

    /**
     * The views arrive already looked up; the base constructor runs before the eight final fields
     * are assigned.
     */
    protected ItemReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout lytRepeat
        , RelativeLayout lytTop
        , SwitchCompat sw
        , TimePicker timePicker
        , TextView tvReminderFor
        , TextView tvRepeat
        , TextView tvRepeatFrequency
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytRepeat = lytRepeat;
        this.lytTop = lytTop;
        this.sw = sw;
        this.timePicker = timePicker;
        this.tvReminderFor = tvReminderFor;
        this.tvRepeat = tvRepeat;
        this.tvRepeatFrequency = tvRepeatFrequency;
        this.tvTime = tvTime;
    }
    /**
     * An implementation must write mReminder, because getReminder reads only that field.
     */
    public abstract void setReminder(@Nullable Reminder Reminder);
    @Nullable
    public Reminder getReminder() {
        return mReminder;
    }
    @NonNull
    public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component; the parent and the attach flag go through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReminderBinding>inflateInternal(inflater, R.layout.item_reminder, root, attachToRoot, component);
    }
    @NonNull
    public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReminderBinding>inflateInternal(inflater, R.layout.item_reminder, null, false, component);
    }
    public static ItemReminderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReminderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind call which binding matches this view.
        return (ItemReminderBinding)bind(component, view, R.layout.item_reminder);
    }
}
