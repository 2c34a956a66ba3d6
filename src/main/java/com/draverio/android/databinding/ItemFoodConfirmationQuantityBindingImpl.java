/*
 * Binds one row of the food confirmation list. It maps the row's root and six views by id, keeps
 * the LogMealRecognitionResult passed in through setFood or setVariable, and shows that result's
 * name in tvName. setFood and invalidateAll set bits in mDirtyFlags under the lock and request a
 * rebind. executeBindings takes and clears those bits in one step and updates tvName only when one
 * of them was set. The other five views are only referenced, never written.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemFoodConfirmationQuantityBindingImpl extends ItemFoodConfirmationQuantityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 6, and slot 0 is the root LinearLayout, so mapBindings needs 7
        // entries.
        sViewsWithIds.put(R.id.lytName, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.lytQuantityUnit, 3);
        sViewsWithIds.put(R.id.tilValue, 4);
        sViewsWithIds.put(R.id.etValue, 5);
        sViewsWithIds.put(R.id.etUnit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFoodConfirmationQuantityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFoodConfirmationQuantityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not slot order: the unit text in slot 6 comes
        // first and the name text in slot 2 last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything. It replaces any pending bits because the 0x3 mask
                // in executeBindings reacts to either one.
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
        // 11 is the only id accepted, and it is the same id setFood reports through
        // notifyPropertyChanged. Any other id returns false.
        if (11 == variableId) {
            setFood((com.draverio.android.features.food.model.LogMealRecognitionResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFood(@Nullable com.draverio.android.features.food.model.LogMealRecognitionResult Food) {
        // The value is stored before the lock is taken. The 0x1 bit set inside the lock makes the
        // next pass read it.
        this.mFood = Food;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setFood call made during the pass leaves
        // a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String foodGetName = null;
        com.draverio.android.features.food.model.LogMealRecognitionResult food = mFood;

        // Example: flags of 0x1 from setFood give 0x1 & 0x3 = 1, so the name is read. Flags of 0x2
        // from invalidateAll give 2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null food the name stays null, and that null is what tvName receives.
                if (food != null) {
                    // read food.getName()
                    foodGetName = food.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, foodGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): food
        flag 1 (0x2L): null
    flag mapping end*/
}
