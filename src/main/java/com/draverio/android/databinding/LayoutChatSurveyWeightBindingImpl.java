/*
 * Concrete binding for the weight-survey layout, which has views but no variables or expressions.
 * The constructor gathers the views into a 13-slot array through mapBindings and hands them to the
 * parent's fields, then marks itself dirty. The later rebind only clears the dirty flags, because
 * there is nothing to evaluate. mDirtyFlags is read and written inside synchronized(this), so
 * hasPendingBindings sees a consistent value across threads.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draverio.android.R;

public class LayoutChatSurveyWeightBindingImpl extends LayoutChatSurveyWeightBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 has no entry
        // here; it receives the tagged view that becomes main. Example: R.id.spinner maps to 9,
        // and bindings[9] is passed as the spinner argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.tvError, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.lytQuestions, 4);
        sViewsWithIds.put(R.id.rgAddWeightTarget, 5);
        sViewsWithIds.put(R.id.rbTargetYes, 6);
        sViewsWithIds.put(R.id.rbTargetNo, 7);
        sViewsWithIds.put(R.id.lytTargetWeight, 8);
        sViewsWithIds.put(R.id.spinner, 9);
        sViewsWithIds.put(R.id.tvWeightLossError, 10);
        sViewsWithIds.put(R.id.tvWeightLossErrorDescription, 11);
        sViewsWithIds.put(R.id.btnDoneWeightTarget, 12);
    }

    public LayoutChatSurveyWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutChatSurveyWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable-field count, since the layout binds none; the argument order
        // follows the parent constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag that mapBindings used to find this view; setRootTag then tags the root
        // with this binding so the binding can be found from the view.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; one bit is enough because there
                // are no separate expressions to track.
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
            // There are no expressions to evaluate, so executing bindings only clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 before the first
     * rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
