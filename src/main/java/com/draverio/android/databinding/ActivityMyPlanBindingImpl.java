/*
 * Concrete binding for activity_my_plan. The constructor walks the inflated tree once and puts the
 * root and ten id-tagged views into an eleven-slot array. It casts each slot into the matching
 * base field and schedules an initial pass. Nothing is included, observed or bound to a variable,
 * so the only state is a one-bit dirty flag, and a binding pass does nothing but clear it.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ActivityMyPlanBindingImpl extends ActivityMyPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null include table means mapBindings has no nested layout to handle.
        sIncludes = null;
        // Slots follow layout order from 1 to 10; slot 0 is kept for the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytTop, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.lytBottom, 4);
        sViewsWithIds.put(R.id.lytIndicators, 5);
        sViewsWithIds.put(R.id.tvBack, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.tvNext, 8);
        sViewsWithIds.put(R.id.lytButton, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMyPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 11 is the highest slot, 10, plus one; adding an id above needs a matching
        // increase here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. Arguments follow the base constructor's alphabetical order:
        // for example, btnNext comes from slot 10 and viewPager from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Clears the root's tag so it is not bound again; setRootTag then records this binding on
        // the root for bind(view).
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and has no variable behind it; setting it makes the
                // binding pending until the next pass.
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
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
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
