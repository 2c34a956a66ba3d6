/*
 * Binds a Reminder to an inflated reminder layout. setReminder stores the model, sets flag 0x1 in
 * mDirtyFlags and requests a rebind. executeBindings then reads name, weekday names, time string,
 * active and expanded from the model. It writes them into three text views, the checked state of
 * the switch held in sw, and the visibility of two views. mDirtyFlags is the state shared by
 * setters and the binding pass, and every access is guarded by synchronized(this). The constructor
 * calls invalidateAll, so the first pass runs even if no reminder has been set.
 */
package com.draverio.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemReminderBindingImpl extends ItemReminderBinding {

    /**
     * No included layouts, so mapBindings resolves views of this layout only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 7 to 10 of the array that mapBindings fills; the constructor
     * reads all eleven slots, 0 through 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lytTop, 7);
        sViewsWithIds.put(R.id.timePicker, 8);
        sViewsWithIds.put(R.id.lytRepeat, 9);
        sViewsWithIds.put(R.id.tvRepeat, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Held only by this class; executeBindings sets its visibility, together with mboundView5,
     * from reminder.expanded.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public ItemReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an 11-slot array, matching the highest index 10 read
        // by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TimePicker) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag of each bound view after mapping; setRootTag then attaches this binding
        // to root.
        this.rootLayout.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.sw.setTag(null);
        this.tvReminderFor.setTag(null);
        this.tvRepeatFrequency.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets the initial flag so the first pass writes every view, even with no reminder set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 alone is enough because executeBindings
                // tests the mask 0x3, which covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field holds before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted, the same id setReminder passes to notifyPropertyChanged; other
        // ids return false and change nothing. A value that is not a Reminder fails the cast for
        // id 30.
        if (30 == variableId) {
            setReminder((com.draverio.android.features.reminders.model.Reminder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReminder(@Nullable com.draverio.android.features.reminders.model.Reminder Reminder) {
        this.mReminder = Reminder;
        synchronized(this) {
            // ORs flag 0 under the lock, so a call racing with the snapshot in executeBindings
            // lands either in the current pass or in the next one. After the constructor's 0x2
            // this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 30 are told first; the views themselves change only when
        // executeBindings runs.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed. A change made to the Reminder after
        // binding reaches the views only through setReminder or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared flags in one locked step; flags set while the pass runs
        // stay in mDirtyFlags and cause the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reminderName = null;
        java.lang.String weekdayNames = null;
        int reminderExpandedVISIBLEGONE = 0;
        boolean reminderExpanded = false;
        boolean reminderActive = false;
        java.lang.String reminderTimeString = null;
        com.draverio.android.features.reminders.model.Reminder reminder = mReminder;

        // Mask 0x3 admits both a reminder change (0x1) and invalidateAll (0x2). Example: the
        // constructor leaves 0x2 and setReminder adds 0x1, giving 0x3; either bit alone also
        // passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null reminder every local keeps its default: null strings, switch
                // unchecked and expanded false, so both views become GONE.
                if (reminder != null) {
                    // read reminder.name
                    reminderName = reminder.getName();
                    // read reminder.weekdayNames
                    weekdayNames = reminder.getWeekdayNames();
                    // read reminder.expanded
                    reminderExpanded = reminder.isExpanded();
                    // read reminder.active
                    reminderActive = reminder.isActive();
                    // read reminder.timeString
                    reminderTimeString = reminder.getTimeString();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(reminderExpanded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reminderActive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read reminder.expanded ? View.VISIBLE : View.GONE
                reminderExpandedVISIBLEGONE = ((reminderExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same mask is tested again, so every pass it admits writes all six views, even those
        // whose value did not change.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView4.setVisibility(reminderExpandedVISIBLEGONE);
            this.mboundView5.setVisibility(reminderExpandedVISIBLEGONE);
            // The switch gets reminder.active; the three strings go to
            // TextViewBindingAdapter.setText exactly as read, null included.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sw, reminderActive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReminderFor, reminderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRepeatFrequency, weekdayNames);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, reminderTimeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reminder
        flag 1 (0x2L): null
        flag 2 (0x4L): reminder.active == false
        flag 3 (0x8L): reminder.active == true
        flag 4 (0x10L): reminder.expanded == false
        flag 5 (0x20L): reminder.expanded == true
    flag mapping end*/
}
