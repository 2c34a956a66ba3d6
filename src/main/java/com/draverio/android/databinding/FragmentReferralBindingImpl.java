/*
 * Concrete binding for fragment_referral. It locates all seventeen ID-tagged views plus the
 * NestedScrollView root in one mapping pass during construction and hands them to the parent's
 * final fields. The instance is then stored on the root view and marked dirty. With no variables
 * held, a rebind only clears the pending bit, and this class sets no text, listener or visibility
 * on any view.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentReferralBindingImpl extends FragmentReferralBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the tagged views take 1 to 17, for example lyt1 at 1 and btnDone
        // at 17; adding a tagged view needs a new slot here and a larger count below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt1, 1);
        sViewsWithIds.put(R.id.btnYes, 2);
        sViewsWithIds.put(R.id.btnNo, 3);
        sViewsWithIds.put(R.id.lyt2, 4);
        sViewsWithIds.put(R.id.etCode, 5);
        sViewsWithIds.put(R.id.tvError, 6);
        sViewsWithIds.put(R.id.btnVerify, 7);
        sViewsWithIds.put(R.id.btnSkip, 8);
        sViewsWithIds.put(R.id.lyt3, 9);
        sViewsWithIds.put(R.id.tvHospital, 10);
        sViewsWithIds.put(R.id.btnSelectDoctor, 11);
        sViewsWithIds.put(R.id.btnNext, 12);
        sViewsWithIds.put(R.id.lyt4, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.btnDocNotFound, 15);
        sViewsWithIds.put(R.id.lyt5, 16);
        sViewsWithIds.put(R.id.btnDone, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentReferralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root at slot 0 plus seventeen mapped slots, so it must exceed
        // the highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentReferralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, so btnDocNotFound from slot 15 and
        // btnDone from slot 17 come first; a wrong slot with a matching type binds the wrong view
        // without error.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, and invalidateAll
        // then requests the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to the single bit 0x1.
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
            // Only clears the pending bit under the lock, so hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
