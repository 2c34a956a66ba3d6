/*
 * Binds one notification row: the title, description and time strings of the bound
 * NotificationMessage go into the three TextViews, while the icon is only located. setItem and
 * setVariable set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes the bits,
 * clears them under the lock and, if either bit was set, reads all three getters and writes the
 * results.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemNotificationBindingImpl extends ItemNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, and it goes into slot 4. Slots 1 to 3 are the three
        // TextViews found by their tags, and slot 0 is the root, which gives the size of 5 passed
        // below.
        sViewsWithIds.put(R.id.iv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: icon from slot 4, then description from 2, time
        // from 3 and title from 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three TextViews are bound views, so their marker tags are cleared just like the
        // root's.
        this.tvTitle.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the bit replaces the all-ones start value, leaving only the refresh
                // bit 0x2 after construction.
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
        // 16 is the id that setItem reports through notifyPropertyChanged. Other ids return false.
        if (16 == variableId) {
            setItem((com.draverio.android.model.NotificationMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.draverio.android.model.NotificationMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending refresh: 0x2 becomes 0x3, and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a setItem call during the rest of this pass sets a new
            // bit and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemGetTitle = null;
        java.lang.String itemGetDescription = null;
        java.lang.String itemGetTime = null;
        // The field is read once, so all three getters use the same object even if setItem runs
        // meanwhile.
        com.draverio.android.model.NotificationMessage item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all three strings null, and null is then written to every
                // TextView.
                if (item != null) {
                    // read item.getTitle()
                    itemGetTitle = item.getTitle();
                    // read item.getDescription()
                    itemGetDescription = item.getDescription();
                    // read item.getTime()
                    itemGetTime = item.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, itemGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemGetTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
