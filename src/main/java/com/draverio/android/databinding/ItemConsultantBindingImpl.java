/*
 * Builds the consultant card binding by mapping the CardView root and twelve views by id into a
 * 13-slot array and passing the twelve views to the parent constructor. Nothing is bound from
 * data. The dirty flag only marks that a pass is due, and executeBindings clears it without
 * reading it or touching any view.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemConsultantBindingImpl extends ItemConsultantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 12 in order. Slot 0 is left for the CardView root.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tvCoachName, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvLanguagesString, 4);
        sViewsWithIds.put(R.id.showProfile, 5);
        sViewsWithIds.put(R.id.ivShowProfile, 6);
        sViewsWithIds.put(R.id.lytProfile, 7);
        sViewsWithIds.put(R.id.tvQualification, 8);
        sViewsWithIds.put(R.id.tvBackground, 9);
        sViewsWithIds.put(R.id.tvShowMore, 10);
        sViewsWithIds.put(R.id.lytCertificateImages, 11);
        sViewsWithIds.put(R.id.bookConsultation, 12);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemConsultantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemConsultantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: the button in slot 12 comes first and the title
        // in slot 3 last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root's tag is cleared before setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag and asks for a pass, replacing the all-ones starting value.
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
        // No field stores the variable, and any id is reported as set.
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
            // The flag is zeroed without being read, because no view depends on it.
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
