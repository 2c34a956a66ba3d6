/*
 * Concrete binding for the unit list item. It maps three views (the root plus two found by id) and
 * declares no variables, so executeBindings has nothing to write and only clears the dirty flags.
 * The constructor finds the views through mapBindings, hands two of them to the base class, and
 * triggers one initial rebind.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

/**
 * Created by the data binding library for item_unit and returned through ItemUnitBinding's inflate
 * and bind methods.
 */
public class ItemUnitBindingImpl extends ItemUnitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        // Slot 0 is the root, so the id-mapped views take slots 1 and 2 of the three passed to
        // mapBindings.
        sViewsWithIds.put(R.id.cvSearch, 1);
        sViewsWithIds.put(R.id.unitName, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemUnitBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 3 covers the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private ItemUnitBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1 is the card and slot 2 the name, matching the ids registered in the static block.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a first pass even though executeBindings only clears flags, so
        // hasPendingBindings turns false after it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single bit 0x1 stands for everything, as the layout has no variables to track
            // separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings, since only those two write
            // mDirtyFlags after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes are never acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock is the whole pass; no view values come from data here.
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced with 0x1 by the constructor's invalidateAll right after this initializer runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
