/*
 * Fills an item_challenge row from two values: the challenge text goes to tvChallenge and the
 * number, turned into a string, goes to tvChallengeNo. Each setter sets its own dirty bit and
 * requests a rebind, while invalidateAll sets a third bit. executeBindings takes and clears the
 * bits under the lock and writes only the views whose bit, or the rebind-everything bit, is set.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChallengeBindingImpl extends ItemChallengeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by id; both text views are located only through their bound
        // expressions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, tvChallengeNo 1, tvChallenge 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to tvChallenge and slot 1 to tvChallengeNo, matching the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChallengeNo.setTag(null);
        this.tvChallenge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-everything flag; both masks in executeBindings, 0x5 and 0x6,
                // include it.
                mDirtyFlags = 0x4L;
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
        // Id 2 selects the challenge text and 3 its number; any other id returns false.
        if (2 == variableId) {
            setChallenge((java.lang.String) variable);
        }
        else if (3 == variableId) {
            // safeUnbox turns a null Integer into 0, so passing null for the number shows "0".
            setChallengeNo(safeUnbox((java.lang.Integer) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChallenge(@Nullable java.lang.String Challenge) {
        // Bit 0x1 marks only the text, so the number view is not rewritten for this change.
        this.mChallenge = Challenge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 2, that setVariable accepts for this property.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setChallengeNo(int ChallengeNo) {
        this.mChallengeNo = ChallengeNo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 3 matches the number variable accepted by setVariable.
        notifyPropertyChanged(3);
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
            // Flags are taken and cleared under the lock; bits set after this point wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String challenge = mChallenge;
        int challengeNo = mChallengeNo;
        java.lang.String stringValueOfChallengeNo = null;

        // Example: after setChallengeNo(7) the flags are 0x2, and 0x2 & 0x6 is non-zero, so the
        // string "7" is built here.
        if ((dirtyFlags & 0x6L) != 0) {

                // read String.valueOf(challengeNo)
                stringValueOfChallengeNo = java.lang.String.valueOf(challengeNo);
        }
        // In the same example 0x2 & 0x5 is zero, so tvChallenge keeps its text; only setChallenge
        // (0x1) or invalidateAll (0x4) reaches this branch.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChallenge, challenge);
        }
        // Uses the string built under the same mask above, so it is never null when this branch
        // runs.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChallengeNo, stringValueOfChallengeNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): challenge
        flag 1 (0x2L): challengeNo
        flag 2 (0x4L): null
    flag mapping end*/
}
