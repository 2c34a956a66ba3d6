/*
 * Concrete binding for the phone-number layout. It locates the views, hands them to the parent and
 * sets etPhoneNumber's text alignment on each rebind. Its only state is one dirty-flag word
 * guarded by synchronized(this). invalidateAll sets bit 0x1 and schedules a rebind, and
 * executeBindings takes and clears the flags before it applies the alignment. No variables or
 * observable fields are tracked, so a rebind does work only when bit 0x1 is set.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.utils.LocaleManager;

public class FragmentGetPhoneNumberBindingImpl extends FragmentGetPhoneNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root.
        // Slot 1, which is absent here, holds etPhoneNumber and is filled by mapBindings from the
        // view's binding tag rather than from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.phoneLayout, 3);
        sViewsWithIds.put(R.id.lytFlag, 4);
        sViewsWithIds.put(R.id.cvFlag, 5);
        sViewsWithIds.put(R.id.flag, 6);
        sViewsWithIds.put(R.id.tilCountryCode, 7);
        sViewsWithIds.put(R.id.etCountryCode, 8);
        sViewsWithIds.put(R.id.tilPhoneNumber, 9);
        sViewsWithIds.put(R.id.lytBottom, 10);
        sViewsWithIds.put(R.id.btnVerify, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGetPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 through 11. The array is built before the private
        // constructor runs so that the casts below can read from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGetPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tells the parent there are no observable fields to watch.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            );
        // Tags on bound views are cleared once the views sit in the array. setRootTag then stores
        // this binding on the root so that later bind calls for that view can find it.
        this.etPhoneNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind applies the alignment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any earlier flags with the single bit that
                // executeBindings checks.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps an invalidation that arrives during
            // the bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long dirtyFlags_0 = dirtyFlags;
        if (((dirtyFlags_0 & 0x1L) != 0)) {

                // Per the flag map at the end of the class, 0x4 records the RTL branch and 0x2 the
                // other one. For example, flags 0x1 with isRTL true become 0x5.
                dirtyFlags_0 |= (LocaleManager.isRTL()) ? 0x4L : 0x2L;
        }
        if ((dirtyFlags_0 & 0x1L) != 0) {
            // setTextAlignment exists from API 17 on, so builds with an older SDK level skip it.
            if (getBuildSdkInt() >= 17) {

                // Both outcomes of isRTL give TEXT_ALIGNMENT_GRAVITY, so the field aligns by its
                // gravity in either direction.
                this.etPhoneNumber.setTextAlignment(LocaleManager.isRTL() ? android.view.View.TEXT_ALIGNMENT_GRAVITY : android.view.View.TEXT_ALIGNMENT_GRAVITY);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): !LocaleManager.isRTL()
        flag 2 (0x4L): LocaleManager.isRTL()
    flag mapping end*/
}
