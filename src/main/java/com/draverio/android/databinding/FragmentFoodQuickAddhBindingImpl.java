/*
 * Builds the concrete binding for a layout whose root is a RelativeLayout. A static table gives
 * each view id a slot, mapBindings fills a 21-slot array from the inflated tree, and the private
 * constructor casts those slots into the superclass's view fields. No bound values are evaluated,
 * so the dirty flag is the only state: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports it, each under the instance lock.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draverio.android.R;

public class FragmentFoodQuickAddhBindingImpl extends FragmentFoodQuickAddhBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cvSearch, 1);
        sViewsWithIds.put(R.id.etFoodName, 2);
        sViewsWithIds.put(R.id.etCalories, 3);
        sViewsWithIds.put(R.id.cvPhotos, 4);
        sViewsWithIds.put(R.id.lytAddPhoto, 5);
        sViewsWithIds.put(R.id.lytPhotosPager, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.indicator, 8);
        sViewsWithIds.put(R.id.ivAddPhotoIcon, 9);
        sViewsWithIds.put(R.id.tvPhotoEncouragement, 10);
        sViewsWithIds.put(R.id.ivAddPhotoIcon2, 11);
        sViewsWithIds.put(R.id.tvAddMoreDetails, 12);
        sViewsWithIds.put(R.id.lytAddMore, 13);
        sViewsWithIds.put(R.id.etFoodCategory, 14);
        sViewsWithIds.put(R.id.etQuantity, 15);
        sViewsWithIds.put(R.id.etUnit, 16);
        sViewsWithIds.put(R.id.etProtein, 17);
        sViewsWithIds.put(R.id.etCarbs, 18);
        sViewsWithIds.put(R.id.etFats, 19);
        sViewsWithIds.put(R.id.tvNext, 20);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentFoodQuickAddhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root at index 0 plus the 20 ids registered above, so it must
        // stay at least the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentFoodQuickAddhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order; swapping
        // two slots of the same type, such as two EditText views, would still compile but expose
        // the wrong view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (com.duolingo.open.rtlviewpager.RtlViewPager) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared first, and then setRootTag associates this binding with the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every flag bit, leaving only bit 0 set so
        // the first executeBindings pass still happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (localFieldId) {
        }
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
}
