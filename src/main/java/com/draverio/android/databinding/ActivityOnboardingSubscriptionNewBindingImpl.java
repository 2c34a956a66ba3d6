/*
 * Concrete binding for the onboarding subscription layout. It resolves the root plus 40 views with
 * ids into a 41-slot array and gives each slot to the parent constructor. The static block fixes
 * which slot each view id lands in. mapBindings fills the array from the root view, and the
 * private constructor casts every slot to its field type. With no includes, variables or observed
 * fields, the dirty-flag methods only track the invalidate-all bit, and executeBindings has
 * nothing to apply beyond clearing it.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ActivityOnboardingSubscriptionNewBindingImpl extends ActivityOnboardingSubscriptionNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slots run from 1 to 40, and slot 0 stays free for the root. Each number must match the
        // bindings index the constructor casts for that field. For example, R.id.ivBack goes to
        // slot 1, and bindings[1] is the argument passed in the ivBack position. Renumbering here
        // means changing both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.titlePremium, 3);
        sViewsWithIds.put(R.id.titleBenefits, 4);
        sViewsWithIds.put(R.id.tvYourPremiumFeatures, 5);
        sViewsWithIds.put(R.id.tvProductBundles, 6);
        sViewsWithIds.put(R.id.lytScrollingOnboarding, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.lytPagerOnboarding, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.lytIndicator, 11);
        sViewsWithIds.put(R.id.ivPrevious, 12);
        sViewsWithIds.put(R.id.indicator, 13);
        sViewsWithIds.put(R.id.ivNext, 14);
        sViewsWithIds.put(R.id.staticBottom, 15);
        sViewsWithIds.put(R.id.lytSubscribedOrHaveHospitalAlready, 16);
        sViewsWithIds.put(R.id.tvYouAreSubscribed, 17);
        sViewsWithIds.put(R.id.btnSubscribeWithinTrial, 18);
        sViewsWithIds.put(R.id.enterCode2, 19);
        sViewsWithIds.put(R.id.tvHospitalAssociated, 20);
        sViewsWithIds.put(R.id.tvExpiresIn, 21);
        sViewsWithIds.put(R.id.cvMySubscription, 22);
        sViewsWithIds.put(R.id.lytData, 23);
        sViewsWithIds.put(R.id.separatorCoach, 24);
        sViewsWithIds.put(R.id.lblType, 25);
        sViewsWithIds.put(R.id.tvType, 26);
        sViewsWithIds.put(R.id.lblMemberSince, 27);
        sViewsWithIds.put(R.id.tvJoined, 28);
        sViewsWithIds.put(R.id.tvRenewal, 29);
        sViewsWithIds.put(R.id.tvCancelExplanation, 30);
        sViewsWithIds.put(R.id.lytSubscribeOrUseCode, 31);
        sViewsWithIds.put(R.id.lytSubscribe, 32);
        sViewsWithIds.put(R.id.btnSubscribe, 33);
        sViewsWithIds.put(R.id.lytFreeTrial, 34);
        sViewsWithIds.put(R.id.btnStartTrial, 35);
        sViewsWithIds.put(R.id.enterCode, 36);
        sViewsWithIds.put(R.id.connectedToFreeHospital, 37);
        sViewsWithIds.put(R.id.tvHospital, 38);
        sViewsWithIds.put(R.id.btnGoHome, 39);
        sViewsWithIds.put(R.id.bottomTabs, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the tree under root and stores each view whose id appears in sViewsWithIds
     * at its slot. 41 is the array size, one more than the highest slot, 40.
     */
    public ActivityOnboardingSubscriptionNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root layout, and the other indices follow sViewsWithIds. The 0 passed to
     * super means no observable local fields are registered.
     */
    private ActivityOnboardingSubscriptionNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.draverio.android.views.BottomTabs) bindings[40]
            , (android.widget.Button) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (com.duolingo.open.rtlviewpager.RtlViewPager) bindings[10]
            );
        // The root is kept apart because no public field refers to it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then links this binding to the root view, so
        // lookups that start from the view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    /**
     * Assigns only bit 0x1, the invalidate-all flag in the mapping below, replacing any earlier
     * bits rather than OR-ing them. requestRebind then schedules executeBindings. The lock keeps
     * this write from racing with executeBindings clearing the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from any invalidateAll until executeBindings clears the flags back to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, since this binding has no variable fields to
     * assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero local fields registered, no field change is tracked. Returning false asks for no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the same lock used by invalidateAll. There are no expressions
     * here, so no view property is updated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
