/*
 * Shows a Lesson in a list item: the title text comes from the lesson's LocalizedText through
 * localize(), the description text comes straight from the lesson, and a separate plain view is
 * hidden when the week number compares equal to the boxed 1. setItem stores the lesson, raises
 * dirty bit 0x1 and asks for a rebind. executeBindings then takes and clears the dirty bits under
 * the object lock, reads the lesson once and writes all three views. The constructor builds a
 * five-slot view array from the inflated hierarchy, untags the bound views and ends with
 * invalidateAll, so the first pass always writes every view.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemLessonBindingImpl extends ItemLessonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the iv view is found by id, and it goes in slot 4; the other slots are filled from
        // the layout's binding tags, with the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ItemLessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must be one more than the highest slot read below (4), or indexing the
        // bindings array fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false; slot 4 becomes iv, slot 3 tvDescription and slot 2 tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Must come last, after every view field is assigned, because the rebind it schedules
        // writes to those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 on its own still hits the 0x3 mask in
                // executeBindings, so every view is rewritten even when no item has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setItem or invalidateAll until the next executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is handled, and it must match the id that setItem passes to
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (16 == variableId) {
            setItem((com.draverio.android.features.lessons.model.Lesson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.draverio.android.features.lessons.model.Lesson Item) {
        // The field is written before the bit is raised, so the pass that requestRebind triggers
        // reads the new lesson.
        this.mItem = Item;
        synchronized(this) {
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
            // Copying and clearing the bits in one locked step means a setItem that arrives during
            // this pass raises a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemWeekNumber1 = null;
        java.lang.String itemGetDescription = null;
        com.draverio.android.features.lessons.model.Lesson item = mItem;
        boolean ifEqual = false;
        com.draverio.android.model.LocalizedText itemTitle = null;
        int ifVisibility = 0;
        java.lang.String itemTitleLocalize = null;

        // Example: after setItem the bits are 0x1, and 0x1 & 0x3 = 1, so the lesson is read; after
        // invalidateAll, 0x2 & 0x3 = 2 gives the same result.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three reads stay null, ifEqual is false and the view ends
                // up VISIBLE.
                if (item != null) {
                    // read item.weekNumber
                    itemWeekNumber1 = item.getWeekNumber();
                    // read item.description
                    itemGetDescription = item.getDescription();
                    // read item.title
                    itemTitle = item.getTitle();
                }
                // read (item.weekNumber) == (1), compared by reference against the boxed 1
                ifEqual = (itemWeekNumber1 == java.lang.Integer.valueOf(1));
            if ((dirtyFlags & 0x3L) != 0) {
                if (ifEqual) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // A lesson may have a null title; the title text view then receives null.
                if (itemTitle != null) {
                    // read item.title.localize()
                    itemTitleLocalize = itemTitle.localize();
                }

                // read (item.weekNumber) == (1) ? View.GONE : View.VISIBLE
                ifVisibility = ((ifEqual) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(ifVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, itemGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitleLocalize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.weekNumber == 1 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): item.weekNumber == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
