/*
 * Fills in the plans binding: it maps the layout's eight views into an array, passes the cards and
 * step container to the parent, and keeps the root and three image views in private fields. It has
 * no variables and observes no fields, so the only dirty bit is 0x1, set by invalidateAll. Each
 * bind pass clears the flags and, when that bit is set, mirrors the three images horizontally for
 * right-to-left locales.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.utils.LocaleManager;

public class FragmentPlansBindingImpl extends FragmentPlansBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the four id-only views take slots 4 to 7, after the root and the
        // three images in slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytStep1, 4);
        sViewsWithIds.put(R.id.cvMealPlans, 5);
        sViewsWithIds.put(R.id.cvHealthPlans, 6);
        sViewsWithIds.put(R.id.cvWeeklyPlans, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public FragmentPlansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the bindings array for slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields agrees with onFieldChange, which always returns false; the cards
        // are passed in the parent's parameter order, so slot 6 comes before slot 5.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The three images are not in the id table, so these fields are the only handles this
        // binding has on them.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x1, the one bit executeBindings acts on here.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset under the lock, so a request that arrives during the pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            dirtyFlags |= ((LocaleManager.isRTL()) ? (0x4L) : (0x2L));
        }
        // mirror the images for right-to-left locales
        if ((dirtyFlags & 0x1L) != 0 && getBuildSdkInt() >= 11) {
            // A scaleX of -1 flips each image; the third uses a negated test but gets the same
            // values, 1 for left-to-right and -1 for right-to-left, and the SDK 11 check guards
            // setScaleX.
            this.mboundView1.setScaleX((LocaleManager.isRTL()) ? (-1) : (1));
            this.mboundView2.setScaleX((LocaleManager.isRTL()) ? (-1) : (1));
            this.mboundView3.setScaleX((!LocaleManager.isRTL()) ? (1) : (-1));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
