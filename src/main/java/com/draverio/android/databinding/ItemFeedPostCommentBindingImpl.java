/*
 * Locates the comment layout's views into a 10-slot array, passes nine of them to
 * ItemFeedPostCommentBinding, and keeps the root LinearLayout as mboundView0. Construction clears
 * the root's tag, attaches this binding to the root and calls invalidateAll, which sets the 0x2
 * bit and requests a rebind. executeBindings then zeroes mDirtyFlags, after which
 * hasPendingBindings reports false.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.feed.model.FeedCommentItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemFeedPostCommentBindingImpl extends ItemFeedPostCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 come from these ids, with slot 0 for the root. For example,
        // R.id.like_text_count goes to slot 8 and becomes likeTextCount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvInitials, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.lytCommentNameDate, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.post_date, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.like_section, 7);
        sViewsWithIds.put(R.id.like_text_count, 8);
        sViewsWithIds.put(R.id.like_text, 9);
    }
    /**
     * The root layout, which the base class has no field for.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ItemFeedPostCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFeedPostCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[2]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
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
        // Accepts only id 16 and casts the value to FeedCommentItem; other ids return false and
        // change nothing.
        if (16 == variableId) {
            setItem((FeedCommentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FeedCommentItem Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // 0x2L marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
