/*
 * Binds a plan screen whose root holds a header image and a container with five included
 * sub-layouts, each with its own child binding. Construction maps the view tree into an
 * eleven-slot array, hands the typed views and child bindings to the parent constructor, registers
 * the children, and marks everything dirty so the first pass runs. A single long, mDirtyFlags,
 * guarded by synchronized(this), records what needs rebinding: bits 0x1 to 0x10 for the five
 * children and 0x20 for a full refresh. executeBindings drains those flags, mirrors the header for
 * right-to-left locales on a full refresh, and then runs each child's pending bindings.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.BR;
import com.draverio.android.utils.LocaleManager;

public class FragmentPlanBindingImpl extends FragmentPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has eleven slots, one per entry in the bindings array; slot 2, the
        // LinearLayout container, lists the five included layouts, whose bindings land in slots 3
        // to 7 in the same order as the layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"layout_plan_0", "layout_plan_1_weight", "layout_plan_2_food", "layout_plan_3_activity", "layout_plan_4_bgl"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {com.draverio.android.R.layout.layout_plan_0, com.draverio.android.R.layout.layout_plan_1_weight,
                    com.draverio.android.R.layout.layout_plan_2_food, com.draverio.android.R.layout.layout_plan_3_activity,
                    com.draverio.android.R.layout.layout_plan_4_bgl});
        // Views that have ids but no expressions get slots 8 to 10, so they appear in the bindings
        // array and can be passed to the parent as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.draverio.android.R.id.lytHeader, 8);
        sViewsWithIds.put(com.draverio.android.R.id.tvHi, 9);
        sViewsWithIds.put(com.draverio.android.R.id.lytPadder, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an 11-element array, large enough for every slot
        // named in the static tables, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per included binding, matching the ids
        // 0 to 4 that onFieldChange handles; each array index here must agree with the slots set
        // up in the static block.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (com.draverio.android.databinding.LayoutPlan0Binding) bindings[3]
            , (com.draverio.android.databinding.LayoutPlan1WeightBinding) bindings[4]
            , (com.draverio.android.databinding.LayoutPlan2FoodBinding) bindings[5]
            , (com.draverio.android.databinding.LayoutPlan3ActivityBinding) bindings[6]
            , (com.draverio.android.databinding.LayoutPlan4BglBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.ivHeader.setTag(null);
        // Registering each included binding as contained ties it to this binding's rebind cycle.
        setContainedBinding(this.lyt0);
        setContainedBinding(this.lyt1);
        setContainedBinding(this.lyt2);
        setContainedBinding(this.lyt3);
        setContainedBinding(this.lyt4);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called last because it reaches into lyt0 to lyt4 and requests a rebind, so every field
        // must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any child bits with the full-refresh bit 0x20 alone, then invalidates each
        // child so its own views refresh too, before one rebind is scheduled.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        lyt0.invalidateAll();
        lyt1.invalidateAll();
        lyt2.invalidateAll();
        lyt3.invalidateAll();
        lyt4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding has any dirty bit or any child still has pending work; the children
        // are checked in order and the first hit returns.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lyt0.hasPendingBindings()) {
            return true;
        }
        if (lyt1.hasPendingBindings()) {
            return true;
        }
        if (lyt2.hasPendingBindings()) {
            return true;
        }
        if (lyt3.hasPendingBindings()) {
            return true;
        }
        if (lyt4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to every included binding, so observation inside the children
        // follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        lyt0.setLifecycleOwner(lifecycleOwner);
        lyt1.setLifecycleOwner(lifecycleOwner);
        lyt2.setLifecycleOwner(lifecycleOwner);
        lyt3.setLifecycleOwner(lifecycleOwner);
        lyt4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids map to the children in reverse: id 0 is lyt4 and sets 0x1, id 4 is lyt0 and
        // sets 0x10; an unknown id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLyt4((com.draverio.android.databinding.LayoutPlan4BglBinding) object, fieldId);
            case 1 :
                return onChangeLyt3((com.draverio.android.databinding.LayoutPlan3ActivityBinding) object, fieldId);
            case 2 :
                return onChangeLyt2((com.draverio.android.databinding.LayoutPlan2FoodBinding) object, fieldId);
            case 3 :
                return onChangeLyt1((com.draverio.android.databinding.LayoutPlan1WeightBinding) object, fieldId);
            case 4 :
                return onChangeLyt0((com.draverio.android.databinding.LayoutPlan0Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLyt4(com.draverio.android.databinding.LayoutPlan4BglBinding Lyt4, int fieldId) {
        // Only a change reported as BR._all marks the child dirty and returns true; a change to
        // any single field id leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyt3(com.draverio.android.databinding.LayoutPlan3ActivityBinding Lyt3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyt2(com.draverio.android.databinding.LayoutPlan2FoodBinding Lyt2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyt1(com.draverio.android.databinding.LayoutPlan1WeightBinding Lyt1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyt0(com.draverio.android.databinding.LayoutPlan0Binding Lyt0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            dirtyFlags |= ((LocaleManager.isRTL()) ? (0x80L) : (0x40L));
        }
        // mirror the header image for right-to-left locales
        if ((dirtyFlags & 0x20L) != 0 && getBuildSdkInt() >= 11) {
            // A scaleX of -1 flips the image horizontally, 1 restores it; the SDK 11 check guards
            // setScaleX, which that API level introduced. This runs only on a full refresh, so a
            // later locale change shows after invalidateAll.
            this.ivHeader.setScaleX((LocaleManager.isRTL()) ? (-1) : (1));
        }
        // Every pass runs each child's pending bindings after this one's, whether or not the
        // child's bit was set here.
        executeBindingsOn(lyt0);
        executeBindingsOn(lyt1);
        executeBindingsOn(lyt2);
        executeBindingsOn(lyt3);
        executeBindingsOn(lyt4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
