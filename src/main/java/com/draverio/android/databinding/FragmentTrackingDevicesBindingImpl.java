/*
 * Builds the concrete tracking-devices binding in three steps. A static table maps each view id to
 * a slot, mapBindings walks the inflated tree once to fill a 15-slot array, and the private
 * constructor hands those slots to the abstract base as typed fields. There are no variables or
 * observed fields, so rebinding only tracks a dirty flag. invalidateAll sets the flag and asks for
 * a rebind, hasPendingBindings reports it, and executeBindings clears it without touching any
 * view.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draverio.android.R;

public class FragmentTrackingDevicesBindingImpl extends FragmentTrackingDevicesBinding  {

    /**
     * Null, so mapBindings handles no included layouts for this tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root view, so
     * the 14 ids take slots 1 through 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
        sViewsWithIds.put(R.id.tvHeadingRules, 3);
        sViewsWithIds.put(R.id.tvRules, 4);
        sViewsWithIds.put(R.id.cvDroobiStepTracker, 5);
        sViewsWithIds.put(R.id.ivDroobi, 6);
        sViewsWithIds.put(R.id.tickDroobi, 7);
        sViewsWithIds.put(R.id.cvFitbit, 8);
        sViewsWithIds.put(R.id.tickFitbit, 9);
        sViewsWithIds.put(R.id.cvGoogleFit, 10);
        sViewsWithIds.put(R.id.tickGoogleFit, 11);
        sViewsWithIds.put(R.id.cvHuawei, 12);
        sViewsWithIds.put(R.id.tickHuawei, 13);
        sViewsWithIds.put(R.id.btnNext, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The size 15 is one root slot plus the 14 mapped ids. For example, R.id.btnNext maps to 14,
     * so the button found in the tree lands in bindings[14].
     */
    public FragmentTrackingDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type and passed in the base constructor's parameter order, so
     * bindings[14] becomes btnNext and bindings[1] becomes tvTitle. The local field count of 0
     * means no observable fields are watched.
     */
    private FragmentTrackingDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried from inflation. setRootTag then attaches this binding to
        // the root, so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty, so the first rebind pass runs executeBindings and clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0 under the instance lock, replacing the all-bits-set start value. Either
        // value is nonzero, so hasPendingBindings stays true until executeBindings runs.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable fields exist here, so the value is discarded and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero local fields nothing is observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags, since no expressions exist to push into the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
