/*
 * Concrete binding for the subscription intro layout. The constructor maps the hierarchy into a
 * 17-slot array, hands eleven views to the parent's fields and keeps five more plus an optional
 * nested binding. It then calls invalidateAll, which sets dirty bit 0x1 and requests a rebind.
 * executeBindings consumes that bit once, orienting the illustration and both ribbons by
 * LocaleManager.isRTL() and filling readyText from string resources and the first name from
 * AppState.getPatient(). No variables or observable fields are bound, and no method here other
 * than invalidateAll sets a dirty bit.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.utils.LocaleManager;

public class FragmentSubscriptionIntroBindingImpl extends FragmentSubscriptionIntroBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids are listed, at slots 7 to 16; slots 0 to 6 hold the root and other
        // views that the constructor reads directly by index, such as readyText at slot 1 and
        // ivLady at slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 7);
        sViewsWithIds.put(R.id.tvTitleCoach, 8);
        sViewsWithIds.put(R.id.tvDescriptionCoach, 9);
        sViewsWithIds.put(R.id.separatorCoach, 10);
        sViewsWithIds.put(R.id.btnNextPremium, 11);
        sViewsWithIds.put(R.id.tvTitleFree, 12);
        sViewsWithIds.put(R.id.separator, 13);
        sViewsWithIds.put(R.id.btnNextFree, 14);
        sViewsWithIds.put(R.id.tvAlreadySubscribed, 15);
        sViewsWithIds.put(R.id.tvRestore, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;
    @NonNull
    private final android.widget.TextView readyText;
    @NonNull
    private final android.widget.TextView ribbonBottom;
    @NonNull
    private final android.widget.LinearLayout guidedProgramContainer;
    @Nullable
    private final com.draverio.android.databinding.LayoutCoachGuidedProgramBinding guidedProgramBinding;
    @NonNull
    private final android.widget.TextView ribbonTop;

    public FragmentSubscriptionIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.ivLady.setTag(null);
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.readyText = (android.widget.TextView) bindings[1];
        this.readyText.setTag(null);
        this.ribbonBottom = (android.widget.TextView) bindings[3];
        this.ribbonBottom.setTag(null);
        this.guidedProgramContainer = (android.widget.LinearLayout) bindings[4];
        this.guidedProgramContainer.setTag(null);
        Object containedBinding0 = bindings[6];
        // Slot 6 may be empty, in which case guidedProgramBinding stays null; otherwise a
        // LayoutCoachGuidedProgramBinding is bound to that view.
        this.guidedProgramBinding = containedBinding0 != null ? com.draverio.android.databinding.LayoutCoachGuidedProgramBinding.bind((android.view.View) containedBinding0) : null;
        this.ribbonTop = (android.widget.TextView) bindings[5];
        this.ribbonTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so an invalidateAll arriving during this
            // pass sets a fresh bit for another pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            dirtyFlags |= LocaleManager.isRTL() ? 20L : 10L;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // mirror the image and ribbons for right-to-left locales
            if (getBuildSdkInt() >= 11) {
                // isRTL() is queried separately for each property; a scaleX of -1 flips ivLady
                // about its vertical axis, and 1 leaves it as drawn.
                this.ivLady.setScaleX(LocaleManager.isRTL() ? -1 : 1);
                this.ribbonBottom.setRotation(LocaleManager.isRTL() ? -40 : 40);
                // This test negates isRTL and swaps the branches, so both ribbons end up at the
                // same angle: 40 degrees in a left-to-right locale and -40 in a right-to-left one.
                this.ribbonTop.setRotation(!LocaleManager.isRTL() ? 40 : -40);
            }
            // Concatenates your_plan_is_ready, a single space, the patient's first name, then
            // lets_connect with no separator, so any spacing or punctuation before that last part
            // must come from its string resource.
            TextViewBindingAdapter.setText(this.readyText,
                    readyText.getResources().getString(R.string.your_plan_is_ready) + " "
                    + AppState.getPatient().getFirstName() + readyText.getResources().getString(R.string.lets_connect));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
