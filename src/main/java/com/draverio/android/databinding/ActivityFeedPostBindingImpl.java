/*
 * Connects the activity_feed_post view tree to ActivityFeedPostBinding, including an included
 * toolbar layout that has a binding of its own. The constructor maps the tree, makes this binding
 * the toolbar's container and marks itself dirty. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass their work on to the toolbar binding as well.
 * Two dirty bits exist: 0x1 when the toolbar reports a change and 0x2 for a full invalidation.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draverio.android.R;

public class ActivityFeedPostBindingImpl extends ActivityFeedPostBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 14 is the slot count. setIncludes records that the view at index 0 contains a
        // layout_toolbar include whose binding goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
                , new String[]{"layout_toolbar"}
                , new int[]{1}
                , new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgView, 2);
        sViewsWithIds.put(R.id.tvInitials, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.lytNameCategory, 5);
        sViewsWithIds.put(R.id.tvUserName, 6);
        sViewsWithIds.put(R.id.cvCategory, 7);
        sViewsWithIds.put(R.id.category_label, 8);
        sViewsWithIds.put(R.id.etPostText, 9);
        sViewsWithIds.put(R.id.post_image, 10);
        sViewsWithIds.put(R.id.post_options, 11);
        sViewsWithIds.put(R.id.switchAnonymous, 12);
        sViewsWithIds.put(R.id.btnSubmit, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFeedPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots are 0 for the root LinearLayout, 1 for the toolbar binding, and 2 to 13 for
        // the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityFeedPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the toolbar binding, which is the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (android.widget.Button) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.EditText) bindings[9]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (androidx.appcompat.widget.SwitchCompat) bindings[12]
                , (com.draverio.android.databinding.LayoutToolbarBinding) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so rebind requests from the toolbar are
        // handled here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so one rebind refreshes both bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so lifecycle-aware data in the toolbar follows the same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((com.draverio.android.databinding.LayoutToolbarBinding) object, fieldId);
            }
        }
        return false;
    }
    /**
     * For example, fieldId 0 turns the flags from 0x0 into 0x1, hasPendingBindings then returns
     * true, and executeBindings clears them again. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeToolbar(com.draverio.android.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the toolbar runs its own pending bindings in the same
        // pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
