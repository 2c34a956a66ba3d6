/*
 * Binds a LogMealRecognitionResult to the food confirmation row: its name goes into tvName, and
 * its selected state picks the ivSelected icon. setFood stores the value, sets bit 0x1, notifies
 * observers and requests a rebind. executeBindings then snapshots and clears the flags, and
 * updates both views when bit 0x1 or the full-rebind bit 0x2 is set. The constructor calls
 * invalidateAll, so the first pass also writes the views.
 */
package com.draverio.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draverio.android.R;
import com.draverio.android.features.food.model.LogMealRecognitionResult;

public class ItemFoodConfirmationBindingImpl extends ItemFoodConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only lytName is found by id; the root, tvName and ivSelected fill slots 0 to 2 through
        // the layout's binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.lytName, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemFoodConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFoodConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            );
        // Removes the tags used to find the bound views before setRootTag records this binding on
        // the root.
        this.ivSelected.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (11 == variableId) {
            setFood((LogMealRecognitionResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFood(@Nullable LogMealRecognitionResult Food) {
        this.mFood = Food;
        synchronized(this) {
            // Marks the food as changed under the same lock that executeBindings uses to read and
            // reset the flags, so the change cannot fall between that read and the reset.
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
        // Copying and then zeroing the flags inside one lock means a setFood call during this pass
        // sets a fresh bit and causes another pass, instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogMealRecognitionResult food = mFood;
        String foodName = null;
        boolean foodSelected = false;
        Drawable ivSelectedAndroidDrawableIcTickNewIvSelectedAndroidDrawableIcPlusHome = null;

        // Mask 0x3 combines the food bit and the full-rebind bit. After setFood the flags are 0x1,
        // and after invalidateAll they are 0x2; either value enters this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null food, the name stays null and selected stays false, so tvName is
                // cleared and the plus icon is shown.
                if (food != null) {
                    // read food.selected
                    foodSelected = food.isSelected();
                    // read food.name
                    foodName = food.getName();
                }


            if((dirtyFlags & 0x3L) != 0) {
                if(foodSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read foodSelected ? R.drawable.ic_tick_new : R.drawable.ic_plus_home
                ivSelectedAndroidDrawableIcTickNewIvSelectedAndroidDrawableIcPlusHome = foodSelected ? AppCompatResources.getDrawable(ivSelected.getContext(), R.drawable.ic_tick_new) : AppCompatResources.getDrawable(ivSelected.getContext(), R.drawable.ic_plus_home);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together from the values computed above; a selected food
            // shows the tick icon beside its name.
            ImageViewBindingAdapter.setImageDrawable(this.ivSelected, ivSelectedAndroidDrawableIcTickNewIvSelectedAndroidDrawableIcPlusHome);
            TextViewBindingAdapter.setText(this.tvName, foodName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): food
        flag 1 (0x2L): full rebind
        flag 2 (0x4L): food not selected
        flag 3 (0x8L): food selected
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
