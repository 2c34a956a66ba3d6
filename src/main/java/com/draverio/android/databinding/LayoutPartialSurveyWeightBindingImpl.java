/*
 * Concrete binding for layout_partial_survey_weight, with no variables. The constructor maps the
 * inflated tree into an eleven-slot array and reorders those slots into the superclass
 * constructor. It then schedules one rebind. The state of the binding is a single dirty flag,
 * which is set by invalidateAll and cleared by executeBindings, each time while holding the
 * object's lock.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class LayoutPartialSurveyWeightBindingImpl extends LayoutPartialSurveyWeightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are given slots 1 to 10 in the order listed here. Slot 0 is the root, main, which
        // has no entry here.
        sViewsWithIds.put(R.id.tvError, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.lytQuestions, 3);
        sViewsWithIds.put(R.id.rgAddWeightTarget, 4);
        sViewsWithIds.put(R.id.rbTargetYes, 5);
        sViewsWithIds.put(R.id.rbTargetNo, 6);
        sViewsWithIds.put(R.id.lytTargetWeight, 7);
        sViewsWithIds.put(R.id.spinner, 8);
        sViewsWithIds.put(R.id.tvWeightLossError, 9);
        sViewsWithIds.put(R.id.tvWeightLossErrorDescription, 10);
    }

    public LayoutPartialSurveyWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutPartialSurveyWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's alphabetical parameter order. For example, slot 3
        // (lytQuestions) comes first, slot 7 second, and slot 0, the root main, third.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the inflation tag on the root. setRootTag then records this binding on that view,
        // so later lookups return this instance.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the single flag 0x1 replaces the all-ones starting value, and
                // requestRebind schedules the pass that clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
