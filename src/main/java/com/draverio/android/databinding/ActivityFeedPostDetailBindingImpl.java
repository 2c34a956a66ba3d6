/*
 * Maps the 27 views of the feed post detail screen onto the fields of its binding. mapBindings
 * walks the inflated tree and fills the bindings array: slot 0 is the LinearLayout root, slot 1
 * the toolbar's nested binding and slots 2 to 26 the views listed by id. The constructor reorders
 * those slots into the parent constructor's parameter order, registers the toolbar and marks the
 * binding dirty. Afterwards mDirtyFlags, guarded by the object's lock, records whether the toolbar
 * changed or a full refresh is due. executeBindings clears the flags and runs only the toolbar's
 * bindings.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ActivityFeedPostDetailBindingImpl extends ActivityFeedPostDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 equals the slot count. The layout_toolbar include is nested in slot 0 and its binding
        // is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 26 follow the order of the puts here, which is the order mapBindings uses
        // when it stores views by id.
        sViewsWithIds.put(R.id.bgView, 2);
        sViewsWithIds.put(R.id.sharableView, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tvInitials, 5);
        sViewsWithIds.put(R.id.tvUserName, 6);
        sViewsWithIds.put(R.id.postDate, 7);
        sViewsWithIds.put(R.id.tvCategory, 8);
        sViewsWithIds.put(R.id.ivShare, 9);
        sViewsWithIds.put(R.id.tvContent, 10);
        sViewsWithIds.put(R.id.postImage, 11);
        sViewsWithIds.put(R.id.reactions, 12);
        sViewsWithIds.put(R.id.likeSection, 13);
        sViewsWithIds.put(R.id.likeIcon, 14);
        sViewsWithIds.put(R.id.likeText, 15);
        sViewsWithIds.put(R.id.likeButtonCount, 16);
        sViewsWithIds.put(R.id.commentSection, 17);
        sViewsWithIds.put(R.id.commentIcon, 18);
        sViewsWithIds.put(R.id.commentText, 19);
        sViewsWithIds.put(R.id.commentsCount, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
        sViewsWithIds.put(R.id.lytComment, 22);
        sViewsWithIds.put(R.id.ivComment, 23);
        sViewsWithIds.put(R.id.tvInitialsComment, 24);
        sViewsWithIds.put(R.id.etComment, 25);
        sViewsWithIds.put(R.id.btnSubmit, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFeedPostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root, the toolbar binding and 25 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityFeedPostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not the slot order, so
        // for example bindings[26] (btnSubmit) comes second. If a slot number and a cast disagree,
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[25]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (com.draverio.android.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the toolbar as a child binding before the root is tagged, so its rebinds are
        // driven by this one.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping marker tag from the root.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which overwrites both the all-ones starting value and any toolbar
                // bit.
                mDirtyFlags = 0x2L;
        }
        // The included toolbar gets the same full refresh.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts here, because executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables and returns true whatever is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar follows the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; other local ids return false.
                return onChangeToolbar((com.draverio.android.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.draverio.android.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Reacts only to field id 0; any other field change on the toolbar is ignored and returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1 while keeping the other bits, so after invalidateAll the
                        // flags read 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the pass, so a change during the pass sets
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // The toolbar's bindings are the only work this pass does.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
