/*
 * Turns one SubscriptionPackage into the texts, visibilities and ribbon background of a
 * subscription row. setPkg stores the package, marks bit 0x1 and requests a rebind, and
 * invalidateAll marks bit 0x2. executeBindings snapshots and clears those bits under the object
 * lock, reads each package getter once, and derives visibilities from the discount, the sale, the
 * trial flag and the selected flag. It then writes all bound views. A full invalidation also sets
 * the sale ribbon's rotation from LocaleManager.isRTL().
 */
package com.draverio.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.draverio.android.R;
import com.draverio.android.features.subscription.model.SubscriptionPackage;
import com.draverio.android.model.LocalizedText;
import com.draverio.android.utils.LocaleManager;

public class ItemSubscriptionNewBindingImpl extends ItemSubscriptionNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids of views with no bound values, mapped to array slots 13 to 17; slots 0 to 12 hold
        // the views that bindings write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytBG, 13);
        sViewsWithIds.put(R.id.ivUnchecked, 14);
        sViewsWithIds.put(R.id.ivSelected, 15);
        sViewsWithIds.put(R.id.lytPricing, 16);
        sViewsWithIds.put(R.id.rvDescriptions, 17);
    }
    /**
     * Views that the bindings use but the parent class does not expose: the root, the text view
     * for the pay-monthly/yearly tag, and the container whose visibility follows showPricing.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    public ItemSubscriptionNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 through 17, as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not index order: for example slot 15
        // is ivSelected, 13 is lytBG and 1 is tvDiscountPercentage.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvDiscountPercentage.setTag(null);
        this.tvFreeTrial.setTag(null);
        this.tvMonthlyCostStriked.setTag(null);
        this.tvMonthlyCostWithAnnual.setTag(null);
        this.tvMonthlyYearly.setTag(null);
        this.tvOldSale.setTag(null);
        this.tvPerMonth.setTag(null);
        this.tvSale.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleStriked.setTag(null);
        setRootTag(root);
        // Bit 0x2 alone makes the first pass run both the package bindings (with pkg null if none
        // is set yet) and the rotation.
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
        // Variable id 25 is the package. A value of another type fails the cast with
        // ClassCastException, and other ids return false.
        if (25 == variableId) {
            setPkg((com.draverio.android.features.subscription.model.SubscriptionPackage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPkg(@Nullable SubscriptionPackage Pkg) {
        this.mPkg = Pkg;
        synchronized(this) {
            // Sets only bit 0x1, so a new package rebinds texts and visibilities but does not
            // re-apply the ribbon rotation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a concurrent setPkg mark its bit for the next pass
            // rather than lose it.
            mDirtyFlags = 0;
        }
        SubscriptionPackage pkg = mPkg;
        if ((dirtyFlags & 0x2L) != 0) {
            dirtyFlags |= LocaleManager.isRTL() ? 0x80L : 0x40L;
        }
        Drawable freeTrialBackground;
        boolean discountZero;
        boolean discountNonZero;
        String originalPerMonthCostText;
        String discountedPerMonthCost;
        String perMonthYearTagText;
        String discountRibbon;
        String payMonthlyYearlyTagText;
        String discountPercentageString;
        String priceWithoutDiscount;
        int freeTrialVisibility;
        String titleText;
        int titleStrikedVisibility;

        // Either bit, a new package or a full invalidation, recomputes every package-derived
        // value.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean selected;
            int discountPercentage;
            LocalizedText originalPerMonthCost;
            LocalizedText perMonthYearTag;
            LocalizedText payMonthlyYearlyTag;
            boolean trialPeriod;
            LocalizedText title;
            // A null package falls back to defaults: not selected, discount 0, no trial and all
            // texts null.
            if (pkg != null) {
                selected = pkg.isSelected();
                discountPercentage = pkg.getDiscountPercentage();
                originalPerMonthCost = pkg.getOriginalPerMonthCost();
                discountedPerMonthCost = pkg.getDiscountedPerMonthCost();
                perMonthYearTag = pkg.getPerMonthYearTag();
                discountRibbon = pkg.getDiscountRibbon();
                payMonthlyYearlyTag = pkg.getPayMonthlyYearlyTag();
                discountPercentageString = pkg.getDiscountPercentageString();
                priceWithoutDiscount = pkg.getPriceWithoutDiscount();
                trialPeriod = pkg.isTrialPeriod();
                title = pkg.getTitle();
            }
            else {
                selected = false;
                discountPercentage = 0;
                originalPerMonthCost = null;
                discountedPerMonthCost = null;
                perMonthYearTag = null;
                discountRibbon = null;
                payMonthlyYearlyTag = null;
                discountPercentageString = null;
                priceWithoutDiscount = null;
                trialPeriod = false;
                title = null;
            }
            dirtyFlags |= selected ? 0x8000L : 0x4000L;
            dirtyFlags |= trialPeriod ? 0x20000L : 0x10000L;

            // The ribbon background follows selection: bg_filled_sub_ribbon when selected, the
            // grey variant otherwise, loaded through AppCompatResources with the free-trial view's
            // context.
            freeTrialBackground = AppCompatResources.getDrawable(tvFreeTrial.getContext(),
                    selected ? R.drawable.bg_filled_sub_ribbon : R.drawable.bg_filled_sub_ribbon_grey);
            discountZero = discountPercentage == 0;
            discountNonZero = discountPercentage != 0;
            freeTrialVisibility = trialPeriod ? View.VISIBLE : View.GONE;
            // Bits 0x8 here and 0x1000 from 0x1400 are set only when discountPercentage is 0; the
            // sale check below keys on mask 0x1008.
            dirtyFlags |= discountZero ? 0x8L : 0x4L;
            dirtyFlags |= discountNonZero ? 0x2800L : 0x1400L;

            // Each LocalizedText is localized at bind time, so a locale change shows only after
            // the next rebind; a null text stays null.
            originalPerMonthCostText = originalPerMonthCost != null ? originalPerMonthCost.localize() : null;
            perMonthYearTagText = perMonthYearTag != null ? perMonthYearTag.localize() : null;
            payMonthlyYearlyTagText = payMonthlyYearlyTag != null ? payMonthlyYearlyTag.localize() : null;
            titleText = title != null ? title.localize() : null;
            // The striked title shows only for a nonzero discount: 20 gives VISIBLE, 0 gives GONE.
            titleStrikedVisibility = discountNonZero ? View.VISIBLE : View.GONE;
        }
        else {
            // Defaults for when neither bit is set; no view is written in that case.
            payMonthlyYearlyTagText = null;
            discountPercentageString = null;
            freeTrialBackground = null;
            originalPerMonthCostText = null;
            discountedPerMonthCost = null;
            perMonthYearTagText = null;
            discountRibbon = null;
            discountZero = false;
            discountNonZero = false;
            priceWithoutDiscount = null;
            freeTrialVisibility = 0;
            titleText = null;
            titleStrikedVisibility = 0;
        }
        // pkg.sale is only read when a branch depending on it is flagged
        boolean pkgSaleNotNull = (dirtyFlags & 0x1008L) != 0
                && (pkg != null ? pkg.getSale() : null) != null;

        int pricingVisibility;
        int discountPercentageVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // Cases: discount 0 with a sale shows both the pricing block and the percentage.
            // Discount 0 without a sale hides pricing (GONE) and makes the percentage INVISIBLE,
            // so it keeps its space. Discount 15 shows the percentage and hides pricing whatever
            // the sale is, because getSale is not read then.
            boolean showPricing = discountZero && pkgSaleNotNull;
            boolean showDiscountPercentage = discountNonZero || pkgSaleNotNull;
            dirtyFlags |= showPricing ? 0x200L : 0x100L;
            dirtyFlags |= showDiscountPercentage ? 0x20L : 0x10L;
            discountPercentageVisibility = showDiscountPercentage ? View.VISIBLE : View.INVISIBLE;
            pricingVisibility = showPricing ? View.VISIBLE : View.GONE;
        }
        else {
            pricingVisibility = 0;
            discountPercentageVisibility = 0;
        }
        // All package-derived views are written together; with a null pkg their texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, payMonthlyYearlyTagText);
            this.mboundView8.setVisibility(pricingVisibility);
            TextViewBindingAdapter.setText(this.tvDiscountPercentage, discountPercentageString);
            this.tvDiscountPercentage.setVisibility(discountPercentageVisibility);
            ViewBindingAdapter.setBackground(this.tvFreeTrial, freeTrialBackground);
            this.tvFreeTrial.setVisibility(freeTrialVisibility);
            TextViewBindingAdapter.setText(this.tvMonthlyCostStriked, originalPerMonthCostText);
            TextViewBindingAdapter.setText(this.tvMonthlyCostWithAnnual, discountedPerMonthCost);
            // tvMonthlyYearly and tvPerMonth get the same tag text, and tvOldSale and tvSale below
            // get the same ribbon text.
            TextViewBindingAdapter.setText(this.tvMonthlyYearly, perMonthYearTagText);
            TextViewBindingAdapter.setText(this.tvOldSale, discountRibbon);
            TextViewBindingAdapter.setText(this.tvPerMonth, perMonthYearTagText);
            TextViewBindingAdapter.setText(this.tvSale, discountRibbon);
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
            TextViewBindingAdapter.setText(this.tvTitleStriked, priceWithoutDiscount);
            this.tvTitleStriked.setVisibility(titleStrikedVisibility);
        }
        // Rotation is applied only on full invalidation, so it reflects isRTL at that moment;
        // setPkg does not refresh it.
        if ((dirtyFlags & 0x2L) != 0) {
            // View.setRotation exists from API level 11.
            if (getBuildSdkInt() >= 11) {

                // The ribbon tilts 40 degrees, mirrored to -40 for right-to-left layouts.
                this.tvOldSale.setRotation((float) (LocaleManager.isRTL() ? -40 : 40));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pkg
        flag 1 (0x2L): null
    flag mapping end*/
}
