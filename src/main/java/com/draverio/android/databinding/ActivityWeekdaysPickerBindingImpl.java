/*
 * Binds a RelativeLayout root that holds an included toolbar, a week-days LinearLayout and a save
 * Button, and hands rebind work on to the toolbar's own binding. The constructor maps the views,
 * links the toolbar binding and calls invalidateAll. After that, the dirty bits in mDirtyFlags and
 * the toolbar's pending state decide hasPendingBindings, and executeBindings clears the bits and
 * then rebinds the toolbar.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draverio.android.R;

public class ActivityWeekdaysPickerBindingImpl extends ActivityWeekdaysPickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots; slot 0, the root, includes layout_toolbar, and that
        // layout's binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.draverio.android.R.layout.layout_toolbar});
        // Gives the week-days layout slot 2 and the save button slot 3, matching the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytWeekDays, 2);
        sViewsWithIds.put(R.id.btnSave, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4, and a
     * toolbar change later adds 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityWeekdaysPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWeekdaysPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, index 0, which is the toolbar binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.draverio.android.databinding.LayoutToolbarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included toolbar binding to this one as its containing binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a single rebind refreshes both.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the "data" variable
        if (7 == variableId) {
            setData((com.draverio.android.features.weight.model.WeightLoggingResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.draverio.android.features.weight.model.WeightLoggingResponse Data) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mData = Data;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar uses the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.draverio.android.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.draverio.android.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 marks the toolbar dirty and reports a change; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the toolbar binds, so a change raised while it binds stays set
        // for the next pass.
        executeBindingsOn(toolbar);
    }
}
