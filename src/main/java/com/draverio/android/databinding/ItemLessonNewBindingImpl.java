/*
 * Shows a Lesson in the item_lesson_new layout: the localized title and the description go into
 * two text views, and a plain view is hidden when the week number compares equal to the boxed 1.
 * The image container, image, overlay and iv views are only looked up by id and handed to the base
 * class; no lesson data is written to them. setItem records the lesson and raises dirty bit 0x1. A
 * later executeBindings takes and clears the bits under the lock, reads the lesson once and writes
 * the three bound views. The constructor ends with invalidateAll so the first pass writes
 * everything.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemLessonNewBindingImpl extends ItemLessonNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 are found by id; slots 0 to 3 come from the layout's binding tags, with the
        // root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytImage, 4);
        sViewsWithIds.put(R.id.ivImage, 5);
        sViewsWithIds.put(R.id.overlayImage, 6);
        sViewsWithIds.put(R.id.iv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ItemLessonNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots are needed because the highest index used below is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLessonNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, so onFieldChange always returns
        // false; the argument order must match the base constructor: iv, ivImage, lytImage,
        // overlayImage, tvDescription, tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        // Only views with bound expressions have their tags cleared; lytImage, ivImage,
        // overlayImage and iv are reached by id instead.
        this.mboundView1.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This runs after every view field is set, because the pass it schedules writes to
        // mboundView1, tvDescription and tvTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones initial value, and 0x2 alone passes the 0x3
                // check in executeBindings, so the first pass writes every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 must be the same id that setItem passes to notifyPropertyChanged; a non-Lesson value
        // with this id fails at the cast.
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
        // The lesson is stored first and only then marked dirty, so the scheduled pass sees the
        // new value.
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
            // The copy and clear happen together under the lock, so an update made during the pass
            // leaves a new bit set and triggers another pass.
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

        // Either bit 0x1 (new item) or bit 0x2 (invalidateAll) sends the pass through this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // If item is null, the week number, description and title all stay null, ifEqual
                // is false and the view stays VISIBLE.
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
                // A null title on a non-null lesson gives the title text view null.
                if (itemTitle != null) {
                    // read item.title.localize()
                    itemTitleLocalize = itemTitle.localize();
                }

                // read (item.weekNumber) == (1) ? View.GONE : View.VISIBLE
                ifVisibility = ((ifEqual) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // This uses the same 0x3 test as the read block, so values are written only when they were
        // just recomputed.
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
