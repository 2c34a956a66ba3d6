/*
 * Fills a subscription package row from the bound package. setPkg and invalidateAll set dirty bits
 * and schedule a rebind, and executeBindings later reads and clears those bits under the lock
 * before choosing which views to update. Bit 0x1 marks a new package and bit 0x2 a full
 * invalidation. All view updates run when either bit is set, while the ribbon rotation runs only
 * after invalidateAll. The remaining bits are branch markers set during the pass; only 0x80 is
 * read back.
 */
package com.draverio.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.draverio.android.R;
import com.draverio.android.features.subscription.model.SubscriptionPackage;
import com.draverio.android.model.LocalizedText;
import com.draverio.android.utils.LocaleManager;

public class ItemSubscriptionBindingImpl extends ItemSubscriptionBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lytBG, 7);
        sViewsWithIds.put(R.id.ivUnchecked, 8);
        sViewsWithIds.put(R.id.ivSelected, 9);
        sViewsWithIds.put(R.id.lytPricing, 10);
        sViewsWithIds.put(R.id.rvDescriptions, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout cardRoot;
    /**
     * Not exposed by the parent type. It shows either the struck-through original cost or the
     * per-month tag, as chosen in executeBindings.
     */
    @NonNull
    private final TextView tvOriginalCost;

    public ItemSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order: ivSelected 9, ivUnchecked 8, lytBG 7,
        // lytPricing 10, rvDescriptions 11, tvFreeTrial 6, tvOldSale 1, tvPerMonth 5, tvSale 2 and
        // tvTitle 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.cardRoot = (android.widget.RelativeLayout) bindings[0];
        // Each view that a package expression writes to has its mapping tag cleared once found;
        // the id-only views in slots 7 to 11 are left alone.
        this.cardRoot.setTag(null);
        this.tvOriginalCost = (TextView) bindings[4];
        this.tvOriginalCost.setTag(null);
        this.tvFreeTrial.setTag(null);
        this.tvOldSale.setTag(null);
        this.tvPerMonth.setTag(null);
        this.tvSale.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x2 alone. That is enough for a full redraw,
        // because every view block tests 0x3 or 0x2.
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
        // 25 is the id for the pkg variable, the same number setPkg passes to
        // notifyPropertyChanged; a non-package value for it throws ClassCastException.
        if (25 == variableId) {
            setPkg((SubscriptionPackage) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPkg(@Nullable SubscriptionPackage Pkg) {
        this.mPkg = Pkg;
        synchronized(this) {
            // ORed rather than assigned, so a pending invalidation bit 0x2 survives and the
            // rotation still runs on the next pass.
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
            // Copying and clearing under the lock means a setPkg that races this pass sets a fresh
            // bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptionPackage pkg = mPkg;
        boolean pkgSelected = false;
        boolean pkgIsTrialPeriod = false;
        String pkgDiscountRibbon = null;
        LocalizedText pkgOriginalCost = null;
        String pkgSale = null;
        LocalizedText pkgTitle = null;
        LocalizedText pkgPerMonthYearTag = null;
        boolean pkgOriginalCostNotNull = false;
        boolean pkgSaleNotNull = false;
        String pkgTitleLocalized = null;
        String pkgPerMonthYearTagLocalized = null;
        String pkgOriginalCostLocalized = null;
        String tvOriginalCostText = null;
        Drawable tvFreeTrialBackground = null;
        Drawable tvOriginalCostBackground = null;
        int pkgIsTrialPeriodViewVISIBLEViewGONE = 0;
        int tvOriginalCostVisibility = 0;
        int tvSaleVisibility = 0;

        // The branch bits 0x400 and 0x800 record the layout direction, but nothing below reads
        // them; the rotation calls isRTL again.
        if ((dirtyFlags & 0x2L) != 0) {
            if (LocaleManager.isRTL()) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A null package leaves every value at its default: not selected, no trial, no
                // sale, no cost and no texts.
                if (pkg != null) {
                    pkgSelected = pkg.isSelected();
                    pkgDiscountRibbon = pkg.getDiscountRibbon();
                    pkgOriginalCost = pkg.getOriginalCost();
                    pkgSale = pkg.getSale();
                    pkgIsTrialPeriod = pkg.isTrialPeriod();
                    pkgTitle = pkg.getTitle();
                    pkgPerMonthYearTag = pkg.getPerMonthYearTag();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(pkgSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(pkgIsTrialPeriod) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // Also runs for a null package, and then picks the grey ribbon because pkgSelected
                // defaults to false.
                tvFreeTrialBackground = AppCompatResources.getDrawable(tvFreeTrial.getContext(), pkgSelected ? R.drawable.bg_filled_sub_ribbon : R.drawable.bg_filled_sub_ribbon_grey);
                pkgOriginalCostNotNull = (pkgOriginalCost) != (null);
                pkgSaleNotNull = (pkgSale) != (null);
                pkgIsTrialPeriodViewVISIBLEViewGONE = ((pkgIsTrialPeriod) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(pkgOriginalCostNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // 0x80a0 contains 0x80, which gates localizing the original cost below; the 0x4050
            // branch leaves it out.
            if((dirtyFlags & 0x3L) != 0) {
                if(pkgSaleNotNull) {
                        dirtyFlags |= 0x80a0L;
                }
                else {
                        dirtyFlags |= 0x4050L;
                }
            }
                if (pkgTitle != null) {
                    pkgTitleLocalized = pkgTitle.localize();
                }
                if (pkgPerMonthYearTag != null) {
                    pkgPerMonthYearTagLocalized = pkgPerMonthYearTag.localize();
                }
                // Example: with an original cost and no sale, tvOriginalCost is visible, has no
                // background and shows the per-month tag. With a null original cost it is hidden
                // whatever the sale.
                tvOriginalCostVisibility = ((pkgOriginalCostNotNull) ? (View.VISIBLE) : (View.GONE));
                tvSaleVisibility = ((pkgSaleNotNull) ? (View.VISIBLE) : (View.GONE));
                tvOriginalCostBackground = pkgSaleNotNull ? AppCompatResources.getDrawable(tvOriginalCost.getContext(), R.drawable.strike_through) : null;
        }
        // 0x80 is set above when the package has a sale
        if ((dirtyFlags & 0x80L) != 0) {
            // Even with a sale, a null original cost leaves the text null; the view is GONE
            // anyway, since its visibility follows pkgOriginalCost.
            if (pkgOriginalCost != null) {
                pkgOriginalCostLocalized = pkgOriginalCost.localize();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a sale, the localized original cost is shown on the strike-through background;
            // without one, the per-month tag text is shown instead.
            tvOriginalCostText = pkgSaleNotNull ? pkgOriginalCostLocalized : pkgPerMonthYearTagLocalized;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvOriginalCost, tvOriginalCostText);
            ViewBindingAdapter.setBackground(this.tvOriginalCost, tvOriginalCostBackground);
            this.tvOriginalCost.setVisibility(tvOriginalCostVisibility);
            this.tvFreeTrial.setVisibility(pkgIsTrialPeriodViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.tvFreeTrial, tvFreeTrialBackground);
            // tvOldSale and tvSale both show the discount ribbon text, but only tvSale's
            // visibility follows the sale.
            TextViewBindingAdapter.setText(this.tvOldSale, pkgDiscountRibbon);
            TextViewBindingAdapter.setText(this.tvPerMonth, pkgPerMonthYearTagLocalized);
            TextViewBindingAdapter.setText(this.tvSale, pkgDiscountRibbon);
            this.tvSale.setVisibility(tvSaleVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, pkgTitleLocalized);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                // Tilts the ribbon 40 degrees clockwise, mirrored to -40 in right-to-left layouts.
                // Only bit 0x2 reaches here, so a later direction change needs invalidateAll to
                // re-tilt it.
                this.tvOldSale.setRotation(LocaleManager.isRTL() ? -40f : 40f);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
