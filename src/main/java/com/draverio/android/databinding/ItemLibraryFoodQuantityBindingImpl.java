/*
 * Writes a Food's name into the tvName view of the item_library_food_quantity layout; the value,
 * unit and layout views are only looked up and passed to the base class. setFood stores the food,
 * raises dirty bit 0x1 and requests a rebind. executeBindings copies and clears the bits under the
 * lock, reads the name when bit 0x1 or 0x2 is set, and writes it. The constructor finishes with
 * invalidateAll so the name view is written even before any food is set.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemLibraryFoodQuantityBindingImpl extends ItemLibraryFoodQuantityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are found by id; slots 0 and 1 (the root and tvName) come from the layout's
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytName, 2);
        sViewsWithIds.put(R.id.lytQuantityUnit, 3);
        sViewsWithIds.put(R.id.tilValue, 4);
        sViewsWithIds.put(R.id.etValue, 5);
        sViewsWithIds.put(R.id.etUnit, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemLibraryFoodQuantityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLibraryFoodQuantityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor: etUnit (slot 6), etValue (5), lytName (2),
        // lytQuantityUnit (3), tilValue (4), tvName (1).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and tvName were tagged for binding, so they are the only views untagged
        // here.
        this.tvName.setTag(null);
        setRootTag(root);
        // Must follow the field assignments, since the scheduled pass writes tvName.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones initial value and still passes the 0x3 test, so the
                // next pass writes tvName.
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
        // Id 11 must equal the id given to notifyPropertyChanged in setFood; other ids return
        // false.
        if (11 == variableId) {
            setFood((com.draverio.android.features.food.model.Food) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFood(@Nullable com.draverio.android.features.food.model.Food Food) {
        // The field is set before the bit, so the pass already scheduled reads the new food.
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
        synchronized(this) {
            // The copy and clear are done as one locked step, so a concurrent setFood is not
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String foodName = null;
        com.draverio.android.features.food.model.Food food = mFood;

        // Example: setFood gives 0x1, and 0x1 & 0x3 = 1, so the name is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null food, foodName stays null and tvName receives null.
                if (food != null) {
                    // read food.name
                    foodName = food.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, foodName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): food
        flag 1 (0x2L): null
    flag mapping end*/
}
