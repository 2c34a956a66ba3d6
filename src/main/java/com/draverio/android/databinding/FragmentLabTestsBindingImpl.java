/*
 * Concrete binding for the lab-tests layout. It locates twenty id-bearing views plus the root
 * RelativeLayout and passes them, typed, to the parent constructor. It also tracks two Boolean
 * variables, more and sync. Each setter stores its value, sets its own bit in mDirtyFlags,
 * notifies property listeners and schedules a rebind, while invalidateAll sets a separate
 * full-rebind bit. executeBindings runs later and clears every bit without applying either value
 * to a view, so neither variable changes what is shown.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentLabTestsBindingImpl extends FragmentLabTestsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twenty ids take slots 1 to 20 and slot 0 holds the root, which is why mapBindings is
        // given 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytCalendar, 1);
        sViewsWithIds.put(R.id.weekView, 2);
        sViewsWithIds.put(R.id.horizontalLoading, 3);
        sViewsWithIds.put(R.id.lytLogs, 4);
        sViewsWithIds.put(R.id.howItWorks, 5);
        sViewsWithIds.put(R.id.thanksView, 6);
        sViewsWithIds.put(R.id.etSystolic, 7);
        sViewsWithIds.put(R.id.etDiastolic, 8);
        sViewsWithIds.put(R.id.lytButtons, 9);
        sViewsWithIds.put(R.id.btnLog, 10);
        sViewsWithIds.put(R.id.btnAddLabTest, 11);
        sViewsWithIds.put(R.id.lytTrack, 12);
        sViewsWithIds.put(R.id.tvUnit, 13);
        sViewsWithIds.put(R.id.ivPrevious, 14);
        sViewsWithIds.put(R.id.tvWeek, 15);
        sViewsWithIds.put(R.id.ivNext, 16);
        sViewsWithIds.put(R.id.chart, 17);
        sViewsWithIds.put(R.id.lytWeekDays, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.tvNoMeds, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentLabTestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentLabTestsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order rather than slot numbers: slot 11 is passed
        // first and slot 10 second. Each cast type must match the view the layout declares at that
        // slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[17]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (com.draverio.android.views.HowItWorks) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.draverio.android.views.ThanksView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.draverio.android.views.weeklyCalendar.WeekCalendar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit, separate from the 0x1 and 0x2 bits owned by
                // setMore and setSync. Assigning it replaces any pending variable bits, which
                // executeBindings would clear anyway.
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
        // Numeric ids 23 and 32 route to setMore and setSync. Any other id returns false, telling
        // the caller the variable is not part of this layout. A non-Boolean value for either id
        // throws ClassCastException at the cast.
        if (23 == variableId) {
            setMore((java.lang.Boolean) variable);
        }
        else if (32 == variableId) {
            setSync((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMore(@Nullable java.lang.Boolean More) {
        this.mMore = More;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setSync(@Nullable java.lang.Boolean Sync) {
        this.mSync = Sync;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all three bits in one step, so a pending more, sync or full rebind is consumed
        // together.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): more
        flag 1 (0x2L): sync
        flag 2 (0x4L): null
    flag mapping end*/
}
