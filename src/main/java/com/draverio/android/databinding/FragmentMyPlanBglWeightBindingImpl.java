/*
 * Concrete binding for fragment_my_plan_bgl_weight with a NestedScrollView root. One tree walk
 * collects the ten views with ids, and the private constructor casts them into the superclass
 * fields. The remaining methods only track a dirty flag, since there are no variables or view
 * values to set.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentMyPlanBglWeightBindingImpl extends FragmentMyPlanBglWeightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the ids take slots 1 to 10, so mapBindings is asked for 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
        sViewsWithIds.put(R.id.cvBGL, 3);
        sViewsWithIds.put(R.id.lytTimings, 4);
        sViewsWithIds.put(R.id.cvWeight, 5);
        sViewsWithIds.put(R.id.tvWeightGoal, 6);
        sViewsWithIds.put(R.id.lytGraph, 7);
        sViewsWithIds.put(R.id.tvUnitWeight, 8);
        sViewsWithIds.put(R.id.chart, 9);
        sViewsWithIds.put(R.id.tvUnitWeek, 10);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    public FragmentMyPlanBglWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMyPlanBglWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order: chart comes first from slot 9, and
        // tvWeightGoal comes last from slot 6.
        super(bindingComponent, root, 0
            , (lecho.lib.hellocharts.view.LineChartView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared so that setRootTag can store this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a single flag bit, and construction and invalidateAll are the only
                // places that set it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, because the flags start as all ones, until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
