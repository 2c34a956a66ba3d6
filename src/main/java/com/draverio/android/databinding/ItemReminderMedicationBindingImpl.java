/*
 * Writes a MedAppointmentReminders.Content into four text views of the item_reminder_medication
 * layout: title, description, weekday names and time string. setReminder stores the value, sets
 * flag 0x1 and schedules a rebind. executeBindings then copies and clears mDirtyFlags under the
 * lock and writes the views. The constructor's invalidateAll sets flag 0x2, so the first pass runs
 * with whatever reminder is set, or none. The switch, time picker and other id-mapped views are
 * only exposed as fields; nothing here writes them.
 */
package com.draverio.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemReminderMedicationBindingImpl extends ItemReminderMedicationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 5 to 10. From the superclass argument order, slot 0 is the root, slot 1
     * tvReminderFor, slot 2 tvDescription, slot 3 tvTime and slot 4 tvRepeatFrequency, exactly the
     * five views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lytTop, 5);
        sViewsWithIds.put(R.id.sw, 6);
        sViewsWithIds.put(R.id.timePicker, 7);
        sViewsWithIds.put(R.id.lytRepeat, 8);
        sViewsWithIds.put(R.id.tvRepeat, 9);
        sViewsWithIds.put(R.id.tvJoinNow, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemReminderMedicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 matches the slots 0 to 10 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemReminderMedicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TimePicker) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescription.setTag(null);
        this.tvReminderFor.setTag(null);
        this.tvRepeatFrequency.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone suffices because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 matches notifyPropertyChanged in setReminder; other ids return false, and a value
        // of the wrong type fails the cast.
        if (30 == variableId) {
            setReminder((com.draverio.android.features.reminders.model.MedAppointmentReminders.Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReminder(@Nullable com.draverio.android.features.reminders.model.MedAppointmentReminders.Content Reminder) {
        this.mReminder = Reminder;
        synchronized(this) {
            // Example: after the constructor's 0x2 this makes 0x3; after a finished pass it makes
            // 0x1. Both pass the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so nothing is observed; changes reach the views only through
        // setReminder or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock; flags set during the pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reminderDescription = null;
        java.lang.String reminderWeekdayNames = null;
        java.lang.String reminderTimeString = null;
        java.lang.String reminderTitle = null;
        com.draverio.android.features.reminders.model.MedAppointmentReminders.Content reminder = mReminder;

        // Admits either a new reminder (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null reminder leaves all four strings null, and they are still written in the
                // next block.
                if (reminder != null) {
                    // read reminder.description
                    reminderDescription = reminder.getDescription();
                    // read reminder.weekdayNames
                    reminderWeekdayNames = reminder.getWeekdayNames();
                    // read reminder.timeString
                    reminderTimeString = reminder.getTimeString();
                    // read reminder.title
                    reminderTitle = reminder.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, reminderDescription);
            // tvReminderFor receives the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReminderFor, reminderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRepeatFrequency, reminderWeekdayNames);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, reminderTimeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reminder
        flag 1 (0x2L): null
    flag mapping end*/
}
