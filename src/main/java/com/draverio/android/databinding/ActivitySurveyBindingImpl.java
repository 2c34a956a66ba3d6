/*
 * Binds the activity_survey layout. Six slots are resolved once: the root, the included weight
 * layout's binding and four id views (top bar, back image, section text, ViewPager). The weight
 * binding is contained by this one and gets every invalidation, pending check, lifecycle owner and
 * execution pass. Bit 0x1 records a change reported by the weight binding and 0x2 a full
 * invalidate. No expressions are bound here, so executeBindings only clears the flags and runs the
 * weight binding.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ActivitySurveyBindingImpl extends ActivitySurveyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the weight include, and 2 to 5 are the id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The layout_survey_weight include is nested under the slot 0 root, and its binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_survey_weight"},
            new int[] {1},
            new int[] {R.layout.layout_survey_weight});
        sViewsWithIds = new SparseIntArray();
        // The id slots do not follow the superclass argument order. For example, ibBack is slot 3
        // but the constructor's first argument, and lytTop is slot 2 but its second.
        sViewsWithIds.put(R.id.lytTop, 2);
        sViewsWithIds.put(R.id.ibBack, 3);
        sViewsWithIds.put(R.id.tvSection, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 here must match the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is used to watch the weight binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.draverio.android.databinding.LayoutSurveyWeightBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Registers lytWeight as contained before invalidateAll passes on to it.
        setContainedBinding(this.lytWeight);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2, invalidates lytWeight and requests the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full invalidate also resets the weight layout's bindings.
        lytWeight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so pending work in either one returns true.
        if (lytWeight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the weight binding.
        lytWeight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, for lytWeight. Everything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLytWeight((com.draverio.android.databinding.LayoutSurveyWeightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytWeight(com.draverio.android.databinding.LayoutSurveyWeightBinding LytWeight, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and reports a change. Other ids return false.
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
            // Reset before executeBindingsOn, so a change raised while the weight layout runs is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the weight binding's pending work as part of this pass.
        executeBindingsOn(lytWeight);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytWeight
        flag 1 (0x2L): null
    flag mapping end*/
}
