/*
 * Fills the parent's view fields from a seven-slot array that mapBindings builds using the static
 * include and id tables. The included toolbar binding is the only observed local field. A change
 * it reports sets bit 0 of mDirtyFlags, and invalidateAll sets bit 1. executeBindings clears all
 * flags and then runs the toolbar's pending bindings. Every read or write of mDirtyFlags happens
 * under the instance lock.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ActivityHowToUseDroobiBindingImpl extends ActivityHowToUseDroobiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root LinearLayout, 1 is the included toolbar, and 2 to 6
        // are the cards. The count given to mapBindings must match this size.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // This is the include under slot 0: layout_toolbar goes into slot 1 and is inflated from
        // R.layout.layout_toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Maps view ids to slots so mapBindings can place the cards. A view whose id is not listed
        // here is not captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvHowToUseDroobi, 2);
        sViewsWithIds.put(R.id.cvHowToFood, 3);
        sViewsWithIds.put(R.id.cvHowToBGL, 4);
        sViewsWithIds.put(R.id.cvHowToWeight, 5);
        sViewsWithIds.put(R.id.cvHowToActivity, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHowToUseDroobiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the filled slot array, and the private
        // constructor casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHowToUseDroobiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order, not slot order. For example, slot
        // 6 becomes cvHowToActivity and slot 4 becomes cvHowToBGL. The 1 is the observed field
        // count, and the toolbar binding is local field 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.draverio.android.databinding.LayoutToolbarBinding) bindings[1]
            );
        // Registers the toolbar binding as a child of this binding, so it is handled together with
        // this one.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags start at all ones; this replaces them with the invalidate-all bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so the flags become exactly 0x2. The toolbar
                // is invalidated separately so that its views rebind as well.
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is pending, for example 0x3 after a toolbar change on top
            // of invalidation. With no bits set, the toolbar's own state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the toolbar binding, so the included views follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.draverio.android.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.draverio.android.databinding.LayoutToolbarBinding LayoutToolbar, int fieldId) {
        // Field id 0 ORs in 0x1 and returns true so that a rebind is requested; for example, 0x2
        // becomes 0x3. Other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the toolbar rebinds, so a change reported during that
            // rebind sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so running the toolbar's pending bindings is
        // the only work done here.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
