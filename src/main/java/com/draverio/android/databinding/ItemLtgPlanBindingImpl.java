/*
 * Writes an Eligibility.Plan's title and description into two text views of the item_ltg_plan
 * layout, which has a CardView at its root. setPlan stores the plan, raises dirty bit 0x1 and asks
 * for a rebind. executeBindings copies and clears the bits under the lock, reads both strings once
 * when bit 0x1 or 0x2 is set, and writes them. The constructor calls invalidateAll last, so both
 * texts are written before any plan is set.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemLtgPlanBindingImpl extends ItemLtgPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the parent layout is found by id, in slot 3; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.parent, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemLtgPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are enough because the highest index used is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLtgPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes parent (slot 3), tvPlanDescription (slot 2) and tvPlanTitle
        // (slot 1), in that order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlanDescription.setTag(null);
        this.tvPlanTitle.setTag(null);
        setRootTag(root);
        // This runs after the views are assigned, because the pass it schedules writes both text
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overwrites the all-ones start value and passes the 0x3 test, so the first
                // pass writes both texts.
                mDirtyFlags = 0x2L;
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
        // 26 must match the id that setPlan passes to notifyPropertyChanged; a value with this id
        // that is not a Plan fails at the cast.
        if (26 == variableId) {
            setPlan((com.draverio.android.model.Eligibility.Plan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(@Nullable com.draverio.android.model.Eligibility.Plan Plan) {
        // The plan is stored before it is marked dirty, so the scheduled pass reads the new value.
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen as one locked step, so a setPlan made during the pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planGetTitle = null;
        java.lang.String planGetDescription = null;
        com.draverio.android.model.Eligibility.Plan plan = mPlan;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null plan both strings stay null and both text views receive null.
                if (plan != null) {
                    // read plan.getTitle
                    planGetTitle = plan.getTitle();
                    // read plan.getDescription
                    planGetDescription = plan.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanDescription, planGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanTitle, planGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): null
    flag mapping end*/
}
