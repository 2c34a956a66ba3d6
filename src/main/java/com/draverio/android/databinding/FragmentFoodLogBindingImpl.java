/*
 * Concrete binding for fragment_food_log. Its two static tables tell the base class's mapBindings
 * where each view of the tree goes in a 55-slot array, and the private constructor casts those
 * slots into the parent class's fields. The layout has no binding expressions of its own, so the
 * only live state is mDirtyFlags and the included portions binding. invalidateAll and whole-object
 * changes reported for portions set flags and request a rebind; executeBindings clears the flags
 * and runs the pending bindings of portions. The constructor ends with invalidateAll, which
 * schedules the first pass.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFoodLogBindingImpl extends FragmentFoodLogBinding {

    /**
     * Sizes the mapping array at 55 entries. It records that the view at index 1 contains an
     * include of layout_portions, and that this include's binding is stored at index 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        sIncludes.setIncludes(1, 
            new String[] {"layout_portions"},
            new int[] {2},
            new int[] {com.draverio.android.R.layout.layout_portions});
        // Maps each view id to its slot in the array. Indices 0, 1 and 2 are absent because the
        // root and the breakdown container are found by tag, and the included binding comes from
        // sIncludes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.draverio.android.R.id.swiperefresh, 3);
        sViewsWithIds.put(com.draverio.android.R.id.scroller, 4);
        sViewsWithIds.put(com.draverio.android.R.id.cvPhotos, 5);
        sViewsWithIds.put(com.draverio.android.R.id.lytAddPhoto, 6);
        sViewsWithIds.put(com.draverio.android.R.id.lytPhotosPager, 7);
        sViewsWithIds.put(com.draverio.android.R.id.viewPager, 8);
        sViewsWithIds.put(com.draverio.android.R.id.indicator, 9);
        sViewsWithIds.put(com.draverio.android.R.id.ivAddPhotoIcon, 10);
        sViewsWithIds.put(com.draverio.android.R.id.tvPhotoEncouragement, 11);
        sViewsWithIds.put(com.draverio.android.R.id.radioTabs, 12);
        sViewsWithIds.put(com.draverio.android.R.id.lytMeals, 13);
        sViewsWithIds.put(com.draverio.android.R.id.seekbar, 14);
        sViewsWithIds.put(com.draverio.android.R.id.ivAddPhotoIcon2, 15);
        sViewsWithIds.put(com.draverio.android.R.id.recyclerViewSelectedItems, 16);
        sViewsWithIds.put(com.draverio.android.R.id.recyclerViewSelectedQuickItems, 17);
        sViewsWithIds.put(com.draverio.android.R.id.recyclerViewRecognizedItems, 18);
        sViewsWithIds.put(com.draverio.android.R.id.lblAddFromLibrary, 19);
        sViewsWithIds.put(com.draverio.android.R.id.tvAddMoreFood, 20);
        sViewsWithIds.put(com.draverio.android.R.id.cvDescription, 21);
        sViewsWithIds.put(com.draverio.android.R.id.etDescription, 22);
        sViewsWithIds.put(com.draverio.android.R.id.cvCoachComments, 23);
        sViewsWithIds.put(com.draverio.android.R.id.lytComments, 24);
        sViewsWithIds.put(com.draverio.android.R.id.lytNoComments, 25);
        sViewsWithIds.put(com.draverio.android.R.id.ivDummyCoach, 26);
        sViewsWithIds.put(com.draverio.android.R.id.tvNoComments, 27);
        sViewsWithIds.put(com.draverio.android.R.id.rvComments, 28);
        sViewsWithIds.put(com.draverio.android.R.id.lytSubscribe, 29);
        sViewsWithIds.put(com.draverio.android.R.id.btnSubscribe, 30);
        sViewsWithIds.put(com.draverio.android.R.id.cvBreakdown, 31);
        sViewsWithIds.put(com.draverio.android.R.id.lytNoBreakdown, 32);
        sViewsWithIds.put(com.draverio.android.R.id.ivDummyCoach2, 33);
        sViewsWithIds.put(com.draverio.android.R.id.tvNoBreakdown, 34);
        sViewsWithIds.put(com.draverio.android.R.id.tvTotalCalories, 35);
        sViewsWithIds.put(com.draverio.android.R.id.consumptionPercent, 36);
        sViewsWithIds.put(com.draverio.android.R.id.tvCaloriesOfTotal, 37);
        sViewsWithIds.put(com.draverio.android.R.id.caloriesBar, 38);
        sViewsWithIds.put(com.draverio.android.R.id.lytNutritions, 39);
        sViewsWithIds.put(com.draverio.android.R.id.rvNutritions, 40);
        sViewsWithIds.put(com.draverio.android.R.id.lytShowHideNutrients, 41);
        sViewsWithIds.put(com.draverio.android.R.id.tvShowHideNutrients, 42);
        sViewsWithIds.put(com.draverio.android.R.id.lblDate, 43);
        sViewsWithIds.put(com.draverio.android.R.id.lblTime, 44);
        sViewsWithIds.put(com.draverio.android.R.id.tvDate, 45);
        sViewsWithIds.put(com.draverio.android.R.id.tvTime, 46);
        sViewsWithIds.put(com.draverio.android.R.id.cvSubscribeOrWaitForResults, 47);
        sViewsWithIds.put(com.draverio.android.R.id.lytComments2, 48);
        sViewsWithIds.put(com.draverio.android.R.id.lytNoComments2, 49);
        sViewsWithIds.put(com.draverio.android.R.id.ivDummyCoach22, 50);
        sViewsWithIds.put(com.draverio.android.R.id.tvNoComments2, 51);
        sViewsWithIds.put(com.draverio.android.R.id.lytSubscribe2, 52);
        sViewsWithIds.put(com.draverio.android.R.id.btnSubscribe2, 53);
        // Index 54 is the last slot, matching the 55 passed to IncludedLayouts and to mapBindings.
        // Adding a slot means raising both counts.
        sViewsWithIds.put(com.draverio.android.R.id.tvDone, 54);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks root and fills a 55-slot array using the two tables; the private
     * constructor then consumes that array.
     */
    public FragmentFoodLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent declares. Slot 0 is the root RelativeLayout, which
     * is kept here rather than in the parent. The 1 passed to super is the single observed local
     * field, portions, which appears as localFieldId 0 in onFieldChange.
     */
    private FragmentFoodLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[53]
            , (com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar) bindings[38]
            , (antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[47]
            , (android.widget.EditText) bindings[22]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[26]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[33]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[50]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[52]
            , (com.draverio.android.databinding.LayoutPortionsBinding) bindings[2]
            , (com.draverio.android.views.RadioTabs) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.SeekBar) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[35]
            , (com.duolingo.open.rtlviewpager.RtlViewPager) bindings[8]
            );
        // Clears the plain tags by which mapBindings located this view and the root, since neither
        // has an id in sViewsWithIds.
        this.lytBreakdown.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of portions, so a rebind requested by portions is
        // routed through this binding.
        setContainedBinding(this.portions);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Field initialisation has just set mDirtyFlags to all ones; this call replaces that with
        // the invalidate-all bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets only bit 1 (0x2), the invalidate-all flag, under the same lock executeBindings uses.
     * portions is invalidated as well, because the only work a pass does is run portions.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        portions.invalidateAll();
        // Posts a pass rather than binding at once; calls made before that pass runs share it.
        requestRebind();
    }

    /**
     * Reports pending work if any own flag is set or if portions has pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (portions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is accepted and ignored: the value is not
     * stored, no rebind is requested, and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Forwards the owner to portions, so the included layout observes with the same lifecycle
     * owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        portions.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the only observed field, portions; any other id returns false, meaning no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePortions((com.draverio.android.databinding.LayoutPortionsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the data-binding id for a change to the whole object. It sets bit 0 (0x1) and
     * returns true so the base class requests a rebind. Any property-specific id returns false and
     * leaves the flags untouched.
     */
    private boolean onChangePortions(com.draverio.android.databinding.LayoutPortionsBinding Portions, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are cleared under the lock before the work starts, so a change arriving during the
     * pass sets them again for a later pass. No bit is inspected, because the only work is
     * delegating to portions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings now, inside this pass.
        executeBindingsOn(portions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): portions
        flag 1 (0x2L): null
    flag mapping end*/
}
