/*
 * Connects the fragment_bp layout to its typed fields but never writes a value into any view. A
 * static table maps each view id to a slot in the array that mapBindings fills, and the private
 * constructor casts those slots into the superclass fields, with slot 0 being the root. The more
 * and sync variables are only stored, and executeBindings only clears the dirty flags. The
 * constructor ends with invalidateAll, which marks a pending rebind that the next executeBindings
 * clears.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentBpBindingImpl extends FragmentBpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot index. Slots 1 to 21 are found by id and slot 0 is the root,
     * so the array needs 22 entries, the count passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lytCalendar, 1);
        sViewsWithIds.put(R.id.rgTrackOrLog, 2);
        sViewsWithIds.put(R.id.rbTrack, 3);
        sViewsWithIds.put(R.id.rbLogs, 4);
        sViewsWithIds.put(R.id.weekView, 5);
        sViewsWithIds.put(R.id.horizontalLoading, 6);
        sViewsWithIds.put(R.id.lytLogs, 7);
        sViewsWithIds.put(R.id.howItWorks, 8);
        sViewsWithIds.put(R.id.thanksView, 9);
        sViewsWithIds.put(R.id.etSystolic, 10);
        sViewsWithIds.put(R.id.etDiastolic, 11);
        sViewsWithIds.put(R.id.lytButtons, 12);
        sViewsWithIds.put(R.id.btnLog, 13);
        sViewsWithIds.put(R.id.lytTrack, 14);
        sViewsWithIds.put(R.id.tvUnit, 15);
        sViewsWithIds.put(R.id.tvWeek, 16);
        sViewsWithIds.put(R.id.ivPrevious, 17);
        sViewsWithIds.put(R.id.chart, 18);
        sViewsWithIds.put(R.id.lytWeekDays, 19);
        sViewsWithIds.put(R.id.ivNext, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 22-slot array that the private
        // constructor reads. The id table and the casts must agree, or a cast meets the wrong
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentBpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable value is watched. Each slot is cast to the
        // type its field expects; for example, slot 13 holds the view with id btnLog, so it
        // becomes the Button argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[18]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (com.draverio.android.views.HowItWorks) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RadioGroup) bindings[2]
            , (com.draverio.android.views.ThanksView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.draverio.android.views.weeklyCalendar.WeekCalendar) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once it has been mapped; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and it replaces any bits already set rather than
                // adding to them. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches neither variable returns false, so the caller can tell the variable
        // does not belong to this layout. A value of the wrong type throws ClassCastException in
        // the cast.
        if (23 == variableId) {
            setMore((Boolean) variable);
        }
        else if (32 == variableId) {
            setSync((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMore(@Nullable Boolean More) {
        // Only stores the value: no dirty bit, notification or rebind follows, because no view
        // here reads it.
        this.mMore = More;
    }
    @Override
    public void setSync(@Nullable Boolean Sync) {
        this.mSync = Sync;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole rebind here, and afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x4L means invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
