/*
 * Shows a OneTouchDevice's name in tvName and its model number in tvType. setGlucometer stores the
 * device, sets flag 0x1 and schedules a rebind. executeBindings copies and clears mDirtyFlags
 * under the lock and writes both texts when flag 0x1 or 0x2 is set. The constructor calls
 * invalidateAll, which sets 0x2, so the first pass runs even before a device is set. The swipe
 * layout, ibRemove, ivGluco and tvConnect are only exposed as fields.
 */
package com.draverio.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemScannedGlucometerBindingImpl extends ItemScannedGlucometerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 3 to 6. From the superclass argument order, slot 0 is the root, slot 1
     * tvName and slot 2 tvType, the three views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeRevealLayout, 3);
        sViewsWithIds.put(R.id.ibRemove, 4);
        sViewsWithIds.put(R.id.ivGluco, 5);
        sViewsWithIds.put(R.id.tvConnect, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    public ItemScannedGlucometerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 matches the slots 0 to 6 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemScannedGlucometerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone suffices because executeBindings tests the mask 0x3.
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
        // Id 14 is the one setGlucometer passes to notifyPropertyChanged; other ids return false,
        // and a value of the wrong type fails the cast.
        if (14 == variableId) {
            setGlucometer((com.fenvevik.devicesync.model.OneTouchDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGlucometer(@Nullable com.fenvevik.devicesync.model.OneTouchDevice Glucometer) {
        this.mGlucometer = Glucometer;
        synchronized(this) {
            // Under the lock, so it cannot be lost between the snapshot and clear in
            // executeBindings; after the constructor's 0x2 the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so changes inside the device reach the views only through
        // setGlucometer or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear in one locked step; flags set during the pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String glucometerModelNumber = null;
        java.lang.String glucometerName = null;
        com.fenvevik.devicesync.model.OneTouchDevice glucometer = mGlucometer;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null device leaves both strings null, and they are still written below.
                if (glucometer != null) {
                    // read glucometer.modelNumber
                    glucometerModelNumber = glucometer.getModelNumber();
                    // read glucometer.name
                    glucometerName = glucometer.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, glucometerName);
            // tvType receives the model number, not a type field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, glucometerModelNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): glucometer
        flag 1 (0x2L): null
    flag mapping end*/
}
