/*
 * Finds every view of the feed item layout, hands them to ItemFeedBinding, and tracks a dirty-flag
 * word for pending bindings. The constructor maps views into a 19-slot array, clears the root's
 * tag, tags the root with this binding and calls invalidateAll. invalidateAll sets the full-rebind
 * bit and requests a rebind. executeBindings later clears the flags, and setVariable and setItem
 * route the item variable into mItem.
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

import com.draverio.android.R;
import com.draverio.android.features.feed.model.FeedItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemFeedBindingImpl extends ItemFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to a fixed slot in the array built by mapBindings. For example,
        // R.id.post_date lands in slot 5, which the private constructor casts to TextView and
        // passes as postDate. Slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvInitials, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvCategory, 4);
        sViewsWithIds.put(R.id.post_date, 5);
        sViewsWithIds.put(R.id.ivShare, 6);
        sViewsWithIds.put(R.id.ivDelete, 7);
        sViewsWithIds.put(R.id.tvContent, 8);
        sViewsWithIds.put(R.id.post_image, 9);
        sViewsWithIds.put(R.id.like_button_count, 10);
        sViewsWithIds.put(R.id.reactions, 11);
        sViewsWithIds.put(R.id.comments_count, 12);
        sViewsWithIds.put(R.id.like_section, 13);
        sViewsWithIds.put(R.id.like_icon, 14);
        sViewsWithIds.put(R.id.like_text, 15);
        sViewsWithIds.put(R.id.comment_section, 16);
        sViewsWithIds.put(R.id.comment_icon, 17);
        sViewsWithIds.put(R.id.comment_text, 18);
    }

    public ItemFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots cover the root at index 0 plus the 18 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing zero local fields means no observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[12]
            , (SimpleDraweeView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (SimpleDraweeView) bindings[9]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // The root doubles as sharableView; its layout tag is cleared before setRootTag attaches
        // this binding to it.
        this.sharableView.setTag(null);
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
        // Only id 16 is accepted; any other id leaves state unchanged and returns false, so the
        // caller knows this layout has no such variable.
        if (16 == variableId) {
            setItem((FeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FeedItem Item) {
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
