/*
 * Concrete binding for the weekly report item. It maps four views: the root plus three found by
 * id. It declares no variables, so its rebind pass writes nothing and only clears the dirty flags.
 * The constructor maps the views, hands three to the base class, clears the root's mapping tag,
 * links the root to this binding and requests one rebind.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

/**
 * Returned through ItemWeeklyReportBinding's inflate and bind methods for item_weekly_report.
 */
public class ItemWeeklyReportBindingImpl extends ItemWeeklyReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        // Slots 1 to 3 follow the root at slot 0, matching the count of 4 given to mapBindings.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemWeeklyReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: root, image, title, description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ItemWeeklyReportBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 3 (description) goes before slot 2 (title) because the base constructor takes
        // description first; swapping them would bind the wrong text views.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the dirty flags are cleared once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout since there are no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing, as no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values come from data, so clearing the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll replaces this with 0x1 right after this initializer runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
