/*
 * Wires the item_portion_progress_new layout to a LoggableReading. The constructor finds the
 * views, setLoggableReading stores the reading and marks it dirty, and a later executeBindings
 * copies the reading's name, current value, nutrient grams and grams left into four text views.
 * The shared long mDirtyFlags, always touched under synchronized(this), records what changed: bit
 * 0x1 for the reading and bit 0x2 for a full rebind. Setters and invalidateAll only set bits and
 * request a rebind; executeBindings reads and clears the bits in one step before it touches any
 * view.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemPortionProgressNewBindingImpl extends ItemPortionProgressNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id from the layout to its slot in the bindings array. Slot 0 is
        // kept for the root, so five ids give the array size 6 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPortionName, 1);
        sViewsWithIds.put(R.id.tvLoggedPortions, 2);
        sViewsWithIds.put(R.id.tvLoggedPortionsTotal, 3);
        sViewsWithIds.put(R.id.progressPortion, 4);
        sViewsWithIds.put(R.id.tvLoggedPortionsLeft, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPortionProgressNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view hierarchy once and returns an array of 6 views, placed
        // by the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPortionProgressNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: slot 4
        // (progressPortion) goes first, then slots 2, 5, 3 and 1.
        super(bindingComponent, root, 0
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes the texts even if no reading is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending 0x1 bit is replaced by 0x2, which
                // still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter or invalidateAll call until the next executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the same id that setLoggableReading passes to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false, so the caller knows the variable was not
        // taken.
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
        // The field is written before the flag is set, so the next executeBindings reads the new
        // reading.
        this.mLoggableReading = LoggableReading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 20 are notified first; the rebind is then scheduled rather than run
        // immediately.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock. A setter that runs after this point sets
        // a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loggableReadingGetName = null;
        java.lang.String loggableReadingGetCurrentValue = null;
        java.lang.String loggableReadingGetNutrientGrams = null;
        java.lang.String loggableReadingGetGramsLeft = null;
        // The reading is copied to a local, so one pass works on a single reading even if the
        // setter swaps it meanwhile.
        com.draverio.android.model.LoggableReading loggableReading = mLoggableReading;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the values
        // are read. After a setLoggableReading call alone, 0x1 passes the mask as well.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null reading all four strings stay null, and those nulls are still passed
                // to setText below. The " / " prefix is added only for a non-null reading; for
                // example, a nutrient-grams value of 120 becomes " / 120".
                if (loggableReading != null) {
                    // read loggableReading.getName()
                    loggableReadingGetName = loggableReading.getName();
                    // read loggableReading.getCurrentValue()
                    loggableReadingGetCurrentValue = loggableReading.getCurrentValue();
                    // read " / " + loggableReading.getNutrientGrams() (maxValue is the share of the calories)
                    loggableReadingGetNutrientGrams = " / " + loggableReading.getNutrientGrams();
                    // read loggableReading.getGramsLeft()
                    loggableReadingGetGramsLeft = loggableReading.getGramsLeft();
                }
        }
        // This block uses the same mask as the one above and runs on the same pass, so all four
        // texts are always written together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPortionName, loggableReadingGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoggedPortions, loggableReadingGetCurrentValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoggedPortionsTotal, loggableReadingGetNutrientGrams);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoggedPortionsLeft, loggableReadingGetGramsLeft);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loggableReading
        flag 1 (0x2L): null
    flag mapping end*/
}
