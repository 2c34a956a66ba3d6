/*
 * Concrete binding for item_homeboard_grid: it finds the views, then copies a HomeboardItem's
 * title, description and badge text into text views and shows or hides the progress, last-reading,
 * badge and percentage views. setItem and invalidateAll set bits in mDirtyFlags under the instance
 * lock and call requestRebind. executeBindings later takes and clears those bits, reads each item
 * getter once, and updates the views only if bit 0x1 (item changed) or 0x2 (full refresh) was set.
 * Views mapped only by id, in slots 7 to 18, are never written here.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemHomeboardGridBindingImpl extends ItemHomeboardGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Ids take slots 7 to 18 because
        // slots 0 to 6 hold the root and the six views written in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytBG, 7);
        sViewsWithIds.put(R.id.lytHeader, 8);
        sViewsWithIds.put(R.id.iv, 9);
        sViewsWithIds.put(R.id.ivPlus, 10);
        sViewsWithIds.put(R.id.tvProgressDecription, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.tvLastReading, 13);
        sViewsWithIds.put(R.id.tvLastReadingDate, 14);
        sViewsWithIds.put(R.id.lytComingSoon, 15);
        sViewsWithIds.put(R.id.tvComingSoon, 16);
        sViewsWithIds.put(R.id.tvStayTuned, 17);
        sViewsWithIds.put(R.id.tvPlus, 18);
    }

    public ItemHomeboardGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 19-slot array, one slot per view
        // index from 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemHomeboardGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects. If the layout and these indexes
        // ever disagree, the mismatch surfaces here as a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the root and the views in slots 1 to 6.
        this.cvWeeklyTargets.setTag(null);
        this.lytLastReading.setTag(null);
        this.lytProgress.setTag(null);
        this.tvBadge.setTag(null);
        this.tvDescription.setTag(null);
        this.tvPercentageProgress.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first binding pass, so the views reflect the still-null item even before
        // setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full refresh and replaces any pending bits. executeBindings
                // treats it the same as 0x1, since both fall inside mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is routed to setItem; any other id returns false, which tells the
        // caller the id was not handled. A value that is not a HomeboardItem throws
        // ClassCastException.
        if (16 == variableId) {
            setItem((com.draverio.android.features.homeboard.HomeboardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.draverio.android.features.homeboard.HomeboardItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. It is OR-ed in so that a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property-change listeners that id 16 changed, then schedules the
        // pass that runs executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock. A setItem that runs during this pass sets
        // new bits, which trigger the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemBadgeString = null;
        boolean itemHasProgress = false;
        int itemBadge = 0;
        int lytLastReadingVISIBLEGONE = 0;
        int lytProgressVISIBLEGONE = 0;
        boolean itemBadgeIsZero = false;
        boolean PercentDescriptionIsNullOrEmpty = false;
        java.lang.String itemPercentDescription = null;
        java.lang.String itemDescription = null;
        // Reads mItem once, so the whole pass works on one item even if setItem runs meanwhile.
        com.draverio.android.features.homeboard.HomeboardItem item = mItem;
        int tvBadgeVisibility = 0;
        int tvPercentageProgressVisibility = 0;
        boolean itemHasLastReading = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the getters are skipped and every local keeps its default:
                // false, 0 or null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.badgeString
                    itemBadgeString = item.getBadgeString();
                    // read item.hasProgress
                    itemHasProgress = item.hasProgress();
                    // read item.badge
                    itemBadge = item.getBadge();
                    // read item.percentDescription
                    itemPercentDescription = item.getPercentDescription();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.hasLastReading
                    itemHasLastReading = item.hasLastReading();
                }
            // Bits 0x4 to 0x200 record, on the local copy only, which side of each condition was
            // taken. They are never written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasProgress) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasLastReading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.badge == 0
                itemBadgeIsZero = itemBadge == 0;
                // read StringUtil.isNullOrEmpty(item.percentDescription)
                PercentDescriptionIsNullOrEmpty = com.draverio.android.utils.StringUtil.isNullOrEmpty(itemPercentDescription);


                // read item.hasProgress ? View.VISIBLE : View.GONE
                lytProgressVISIBLEGONE = ((itemHasProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.hasLastReading ? View.VISIBLE : View.GONE
                lytLastReadingVISIBLEGONE = ((itemHasLastReading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A badge of exactly 0 hides tvBadge. Any other value, negative included, shows it
            // with badgeString as its text.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBadgeIsZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // tvPercentageProgress is hidden whenever StringUtil.isNullOrEmpty returns true
                // for percentDescription.
                if(PercentDescriptionIsNullOrEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read item.badge == 0 ? View.GONE : View.VISIBLE
                tvBadgeVisibility = ((itemBadgeIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read StringUtil.isNullOrEmpty(item.percentDescription) ? View.GONE : View.VISIBLE
                tvPercentageProgressVisibility = ((PercentDescriptionIsNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: an item with hasProgress true, hasLastReading false and badge 0 shows
        // lytProgress and hides lytLastReading and tvBadge. tvPercentageProgress then shows only
        // if isNullOrEmpty returned false.
        if ((dirtyFlags & 0x3L) != 0) {

            this.lytLastReading.setVisibility(lytLastReadingVISIBLEGONE);
            this.lytProgress.setVisibility(lytProgressVISIBLEGONE);
            this.tvBadge.setVisibility(tvBadgeVisibility);
            // TextViewBindingAdapter.setText leaves a TextView alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadge, itemBadgeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, itemDescription);
            this.tvPercentageProgress.setVisibility(tvPercentageProgressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
