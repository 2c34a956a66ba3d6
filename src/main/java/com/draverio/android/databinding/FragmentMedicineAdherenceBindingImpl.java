/*
 * Concrete binding for the medicine adherence layout. It finds the 22 views with ids under a
 * RelativeLayout root in one tree walk, hands them to the superclass fields, and lets callers set
 * the more and sync variables by id. Those values are only stored, and executeBindings writes
 * nothing to views, so the dirty flags just record whether a rebind pass is still due.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentMedicineAdherenceBindingImpl extends FragmentMedicineAdherenceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the ids take slots 1 to 22, which is why mapBindings is asked for
        // 23 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytCalendar, 1);
        sViewsWithIds.put(R.id.rgTrackOrLog, 2);
        sViewsWithIds.put(R.id.rbTrack, 3);
        sViewsWithIds.put(R.id.rbLogs, 4);
        sViewsWithIds.put(R.id.weekView, 5);
        sViewsWithIds.put(R.id.horizontalLoading, 6);
        sViewsWithIds.put(R.id.lytLogs, 7);
        sViewsWithIds.put(R.id.tvNoMeds, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.howItWorks, 10);
        sViewsWithIds.put(R.id.thanksView, 11);
        sViewsWithIds.put(R.id.etSystolic, 12);
        sViewsWithIds.put(R.id.etDiastolic, 13);
        sViewsWithIds.put(R.id.lytButtons, 14);
        sViewsWithIds.put(R.id.btnLog, 15);
        sViewsWithIds.put(R.id.lytTrack, 16);
        sViewsWithIds.put(R.id.tvUnit, 17);
        sViewsWithIds.put(R.id.tvWeek, 18);
        sViewsWithIds.put(R.id.ivPrevious, 19);
        sViewsWithIds.put(R.id.chart, 20);
        sViewsWithIds.put(R.id.lytWeekDays, 21);
        sViewsWithIds.put(R.id.ivNext, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentMedicineAdherenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single pass over the tree fills all 23 slots before the private constructor reads any
        // of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMedicineAdherenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor rather than slot order: btnLog comes
        // from slot 15 and chart from slot 20, with weekView from slot 5 last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[20]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ProgressBar) bindings[6]
            , (com.draverio.android.views.HowItWorks) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RadioGroup) bindings[2]
            , (com.draverio.android.views.ThanksView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.draverio.android.views.weeklyCalendar.WeekCalendar) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's own tag is cleared so that setRootTag can store this binding on it for later
        // lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit set here, and setMore and setSync change no flags. So only
                // construction and this method mark the binding dirty.
                mDirtyFlags = 0x4L;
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
        // 23 and 32 are the generated binding ids of "more" and "sync"
        if (23 == variableId) {
            // A value that is not a Boolean makes this cast throw ClassCastException, while null
            // passes through as a null Boolean.
            setMore((Boolean) variable);
        }
        else if (32 == variableId) {
            setSync((Boolean) variable);
        }
        else {
            // Any other id is reported as not belonging to this layout by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMore(@Nullable Boolean More) {
        // Only stores the value; no rebind is requested and no view changes.
        this.mMore = More;
    }
    @Override
    public void setSync(@Nullable Boolean Sync) {
        this.mSync = Sync;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever reported and this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, so hasPendingBindings stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
