/*
 * Holds typed references to the consultation screen's views and evaluates no binding expressions.
 * The public constructor has mapBindings walk the inflated hierarchy into an eight-slot array
 * keyed by sViewsWithIds. The private constructor hands slots 1 to 7 to the superclass fields and
 * keeps slot 0 as the root layout. invalidateAll marks the binding dirty and requests a rebind;
 * executeBindings only clears that mark, so a rebind leaves every view as inflated.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.views.BlockView;

public class FragmentConsultationBindingImpl extends FragmentConsultationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id maps to the array slot that the private constructor casts. Slot 0 is
        // reserved for the root, so the numbers start at 1.
        sViewsWithIds.put(R.id.lytStep1, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.lytStep2, 3);
        sViewsWithIds.put(R.id.calendarView, 4);
        sViewsWithIds.put(R.id.recyclerViewTags, 5);
        sViewsWithIds.put(R.id.doneBooking, 6);
        sViewsWithIds.put(R.id.blockView, 7);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starting with all bits set makes hasPendingBindings report true until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    public FragmentConsultationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must exceed the highest slot in sViewsWithIds, which is 7; otherwise the
        // array would be too short for that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentConsultationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BlockView) bindings[7]
                , (CalendarView) bindings[4]
                , (Button) bindings[6]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, since this class keeps no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever schedules a rebind.
        return false;
    }

}
