/*
 * Connects the item_portion_target layout to a LoggableReading, writing only the reading's name
 * into tvPortionName. Construction looks up the views and requests a first pass.
 * setLoggableReading stores the reading, sets dirty bit 0x1 and asks for a rebind. executeBindings
 * takes and clears the flags under a lock, and writes the name when either bit 0x1 or the
 * full-rebind bit 0x2 is set.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemPortionTargetBindingImpl extends ItemPortionTargetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view ids map to slots 1 to 3 of the bindings array; slot 0 is the root, which is why
        // the array size below is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tvPortionName, 2);
        sViewsWithIds.put(R.id.tvQuantity, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPortionTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPortionTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the superclass expects: image, then name text, then
        // quantity text.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees a first pass, so the name text is written even when no reading has been set
        // (it is null in that case).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than adds to, any pending bits; 0x2 alone is enough to pass the
                // 0x3 mask.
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
        // Id 20 matches the id passed to notifyPropertyChanged in setLoggableReading; any other id
        // returns false.
        if (20 == variableId) {
            setLoggableReading((com.draverio.android.model.LoggableReading) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoggableReading(@Nullable com.draverio.android.model.LoggableReading LoggableReading) {
        this.mLoggableReading = LoggableReading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 20 are notified before the rebind is requested.
        notifyPropertyChanged(20);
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
            // Taking and zeroing the flags in one synchronized block means a setter that runs
            // after this point is not lost; it schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loggableReadingGetName = null;
        com.draverio.android.model.LoggableReading loggableReading = mLoggableReading;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null reading the name stays null and is still written below.
                if (loggableReading != null) {
                    // read loggableReading.getName()
                    loggableReadingGetName = loggableReading.getName();
                }
        }
        // Example: after setLoggableReading only 0x1 is set, and 0x1 & 0x3 = 1, so tvPortionName
        // receives the new name.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPortionName, loggableReadingGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loggableReading
        flag 1 (0x2L): null
    flag mapping end*/
}
