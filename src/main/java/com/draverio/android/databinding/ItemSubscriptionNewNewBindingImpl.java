/*
 * Concrete binding for a subscription item layout. The constructor resolves twelve views and
 * passes the RelativeLayout root itself to the superclass as lytBG. setPkg stores a
 * SubscriptionPackage and marks it dirty. Dirty state is one long guarded by synchronized(this),
 * with 0x1 for the package and 0x2 for a full rebind. executeBindings clears the flags without
 * writing any view, so every view here is filled by whoever holds the binding, through the
 * superclass fields.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemSubscriptionNewNewBindingImpl extends ItemSubscriptionNewNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven ids occupy slots 1 to 11 and the root takes slot 0, so the array below holds 12
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSelected, 1);
        sViewsWithIds.put(R.id.ivUnchecked, 2);
        sViewsWithIds.put(R.id.lytPricing, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvTitleStriked, 5);
        sViewsWithIds.put(R.id.tvSale, 6);
        sViewsWithIds.put(R.id.tvOldSale, 7);
        sViewsWithIds.put(R.id.tvPerMonth, 8);
        sViewsWithIds.put(R.id.tvDiscountPercentage, 9);
        sViewsWithIds.put(R.id.tvFreeTrial, 10);
        sViewsWithIds.put(R.id.rvDescriptions, 11);
    }

    public ItemSubscriptionNewNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionNewNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed in as a view field, which is why lytBG (not a separate root
        // field) has its tag cleared below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the root's tag and then calling setRootTag leaves the root tagged with this
        // binding.
        this.lytBG.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending package bit with the full-rebind bit.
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
        // 25 is the same id that setPkg passes to notifyPropertyChanged; any other id returns
        // false.
        if (25 == variableId) {
            setPkg((com.draverio.android.features.subscription.model.SubscriptionPackage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPkg(@Nullable com.draverio.android.features.subscription.model.SubscriptionPackage Pkg) {
        // The package is stored before the flag is set, so a later pass sees the new package.
        this.mPkg = Pkg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 25 are notified first, and then a rebind is scheduled.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are cleared and nothing else happens; afterwards hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pkg
        flag 1 (0x2L): null
    flag mapping end*/
}
