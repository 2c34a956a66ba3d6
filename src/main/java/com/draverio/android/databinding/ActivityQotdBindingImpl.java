/*
 * Builds the question-of-the-day binding by mapping thirteen view ids into slots 1 to 13 of a
 * fourteen-slot array, with the NestedScrollView root in slot 0. The private constructor casts
 * each slot to the field type that the superclass expects. No variables or observed fields exist,
 * so the dirty-flag methods only track whether a pass is pending, and executeBindings simply
 * resets them.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ActivityQotdBindingImpl extends ActivityQotdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered 1 to 13; slot 0 is left for the root that mapBindings places there.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.labelTimer, 2);
        sViewsWithIds.put(R.id.countdown, 3);
        sViewsWithIds.put(R.id.tvQuestion, 4);
        sViewsWithIds.put(R.id.options, 5);
        sViewsWithIds.put(R.id.labelAnswered, 6);
        sViewsWithIds.put(R.id.btnSubmit, 7);
        sViewsWithIds.put(R.id.lytCorrectAnswer, 8);
        sViewsWithIds.put(R.id.tvCorrectAnswer, 9);
        sViewsWithIds.put(R.id.tvExplanation, 10);
        sViewsWithIds.put(R.id.tvCorrectAnswerPercentage, 11);
        sViewsWithIds.put(R.id.lytEarnedPoint, 12);
        sViewsWithIds.put(R.id.lytGoToLeaderboard, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityQotdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers slots 0 through 13; a new view id needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityQotdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view classes in the layout, for example slot 3 must really be a
        // CountDownView; a mismatch throws ClassCastException when the binding is constructed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (com.draverio.android.views.CountDownView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // The root here is a NestedScrollView, unlike the LinearLayout or RelativeLayout roots of
        // the other bindings.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value with the single defined flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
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
            // A pass does no view work here; it only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
