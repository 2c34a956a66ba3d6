/*
 * Renders one HomeboardItem into item_homeboard_flat, writing the same title, description, badge
 * text and visibility of badge, progress bar and split-view container as the item_homeboard
 * binding. setItem, or setVariable with id 16, stores the item, raises dirty bit 0x1 and requests
 * a rebind. executeBindings copies and clears the bits under the lock, reads the getters once,
 * derives three visibilities and writes the views together. The image view, found by id, receives
 * nothing from the item.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.draverio.android.R;
import com.draverio.android.features.homeboard.HomeboardItem;

public class ItemHomeboardFlatBindingImpl extends ItemHomeboardFlatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image view is mapped by id into slot 6, and no binding expression writes to it.
        sViewsWithIds.put(R.id.iv, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemHomeboardFlatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root layout, 1 badge, 2 title, 3 description, 4 progress bar, 5
        // split-view layout, 6 image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeboardFlatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, consistent with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (RoundCornerProgressBar) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the locating tag on each bound view after its reference is stored; the image is
        // left alone since it was found by id.
        this.lytSplitview.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvBadge.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Invoked after all view fields are set, so the first scheduled pass can reach every one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and replaces the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a set or invalidation is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted and sent to setItem; any other returns false with no change.
        if (16 == variableId) {
            setItem((com.draverio.android.features.homeboard.HomeboardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeboardItem Item) {
        // The new item is in place before bit 0x1 is raised, so the requested pass reads it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires a property change with the id 16 that setVariable recognises.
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
            // Taking and clearing the bits in one locked step keeps a concurrent setItem from
            // being lost; it raises a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draverio.android.features.homeboard.HomeboardItem Item = mItem;
        java.lang.String ItemBadgeString = null;
        java.lang.String ItemTitle = null;
        java.lang.String ItemDescription = null;
        int ItemBadge = 0;
        boolean ItemIsSplitview = false;
        int ItemIsSplitviewViewVISIBLEViewGONE = 0;
        boolean ItemHasProgress = false;
        boolean ItemBadgeEqualsZero = false;
        int ItemBadgeEqualsZeroViewGONEViewVISIBLE = 0;
        int ItemHasProgressViewVISIBLEViewGONE = 0;

        // Work happens only if bit 0x1 or 0x2 was set; otherwise the views keep their current
        // values.
        if ((dirtyFlags & 0x3L) != 0) {


            // For a null item the defaults stay: texts null, badge 0, both flags false, so badge,
            // progress bar and split view all become GONE.
            if (Item != null) {
                // read Item.badgeString
                ItemBadgeString = Item.getBadgeString();
                // read Item.title
                ItemTitle = Item.getTitle();
                // read Item.description
                ItemDescription = Item.getDescription();
                // read Item.badge
                ItemBadge = Item.getBadge();
                // read Item.isSplitview
                ItemIsSplitview = Item.isSplitview();
                // read Item.hasProgress
                ItemHasProgress = Item.hasProgress();
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(ItemIsSplitview) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read Item.badge == 0
            ItemBadgeEqualsZero = (ItemBadge) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemBadgeEqualsZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read Item.isSplitview ? View.VISIBLE : View.GONE
                ItemIsSplitviewViewVISIBLEViewGONE = ((ItemIsSplitview) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemHasProgress) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read Item.badge == 0 ? View.GONE : View.VISIBLE
                ItemBadgeEqualsZeroViewGONEViewVISIBLE = ((ItemBadgeEqualsZero) ? (View.GONE) : (View.VISIBLE));
                // read Item.hasProgress ? View.VISIBLE : View.GONE
                ItemHasProgressViewVISIBLEViewGONE = ((ItemHasProgress) ? (View.VISIBLE) : (View.GONE));
        }
        // The six writes share the computation's mask, so either every view is refreshed in a pass
        // or none is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.lytSplitview.setVisibility(ItemIsSplitviewViewVISIBLEViewGONE);
            this.progressBar.setVisibility(ItemHasProgressViewVISIBLEViewGONE);
            // Badge visibility follows the number while the text follows getBadgeString; for
            // example badge 0 hides tvBadge even when its string is non-empty.
            this.tvBadge.setVisibility(ItemBadgeEqualsZeroViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvBadge, ItemBadgeString);
            TextViewBindingAdapter.setText(this.tvDescription, ItemDescription);
            TextViewBindingAdapter.setText(this.tvTitle, ItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
