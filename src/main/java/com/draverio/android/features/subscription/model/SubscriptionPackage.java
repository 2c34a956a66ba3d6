/*
 * Models one subscription offer and turns its billing price data into display strings such as sale
 * ribbons, pre-discount prices and per-month costs. The sku-based constructors feed the price
 * logic, while the title/tag constructors carry ready-made display text and leave sku null. The
 * price methods read skuDetails, so setSkuDetails must run first, and updateSalePercent also needs
 * setCost1MonthPackage for yearly plans. Prices are parsed back out of the formatted billing
 * strings, and the parsing and formatting methods catch failures and fall back to an empty string,
 * null or 1.0 instead of throwing.
 */
package com.draverio.android.features.subscription.model;

import com.android.billingclient.api.SkuDetails;
import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.model.LocalizedText;
import com.draverio.android.model.Promotion;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;

public class SubscriptionPackage {

    String sku;
    /**
     * Either a percent figure without the sign or, once updateSalePercent sees an introductory
     * price, a full start-from label, which is why the ribbon methods return it unchanged in that
     * case.
     */
    String sale;
    String skuIdFor1Month;
    String price;

    SkuDetails skuDetails;

    String trialLength;
    boolean trialPeriod;
    LocalizedText title;
    String cost1MonthPackage = "";
    LocalizedText perMonthYearTag;
    LocalizedText monthlyYearlyTag;
    LocalizedText originalCost;
    LocalizedText originalPerMonthCost;

    int duration;
    boolean isSelected;
    boolean isCurrentPackage;
    int discountPercentage=0;
    double priceWithoutDiscount=0;

    public SubscriptionPackage(String sku, String sale, String skuIdFor1Month, int duration) {
        this.sku = sku;
        this.sale = sale;
        this.skuIdFor1Month = skuIdFor1Month;
        this.duration = duration;
    }

    public SubscriptionPackage(String sku, String sale, String skuIdFor1Month, int duration, boolean isSelected) {
        this.sku = sku;
        this.sale = sale;
        this.skuIdFor1Month = skuIdFor1Month;
        this.duration = duration;
        this.isSelected = isSelected;
    }

    /**
     * Display-only form: sku, sale and duration stay unset, and isTrialPeriod needs a sku, which
     * these constructors never set.
     */
    public SubscriptionPackage(String tKey, String t, String c_key, String content, String price) {
        this.title = new LocalizedText(tKey, t);
        this.perMonthYearTag = new LocalizedText(c_key, content);

        this.price = price;
    }

    public SubscriptionPackage(String tKey, String t, String c_key, String content, String price, boolean isSelected) {
        this.title = new LocalizedText(tKey, t);
        this.perMonthYearTag = new LocalizedText(c_key, content);
        this.price = price;
        this.isSelected = isSelected;
    }

    public String getCost1MonthPackage() {
        // Drops every ".00" occurrence, so "9.00" becomes "9" while "9.50" stays.
        return cost1MonthPackage.replace(".00","");
    }

    /**
     * With an introductory price the start-from label is shown as is. Otherwise a sale percent
     * gets "%" appended inside the localized sale text, and no sale gives an empty ribbon.
     */
    public String getDiscountRibbon() {
        if(hasIntroPrice())
            return sale;
        if (sale != null)
            return LocaleManager.getString(R.string.sale_x,getSale()+"%");
        else
            return "";
    }


    public String getCurrentPrice() {
        // Prefers the introductory price string when present. skuDetails must be non-null here,
        // because this method does not repeat the null check in hasIntroPrice.
        return StringUtil.isNullOrEmpty(skuDetails.getIntroductoryPrice())? skuDetails.getPrice(): skuDetails.getIntroductoryPrice();
    }

    public boolean hasIntroPrice() {
        if (skuDetails!=null)
            return !StringUtil.isNullOrEmpty(skuDetails.getIntroductoryPrice());
        else
            return false;
    }

    public boolean isTrialPeriod() {
        // Derived from the sku containing "trial", not from the trialPeriod field that
        // setTrialPeriod writes.
        return sku.contains("trial");
    }


    /**
     * Looks up the current promotion's discount for this sku on every call, returning 0 when no
     * promotion is set.
     */
    public int getDiscountPercentage(){
        Promotion promotion = AppState.getPromotion();
        if (promotion != null) {
            return promotion.getDiscount(sku);
        }
        else
            return 0;
    }

    /**
     * Precedence is the introductory price label, then a positive promotion discount, then the
     * stored sale percent, each localized through NumberUtil.getNumbersInLocale. Unlike
     * getDiscountRibbon, no "%" is appended here.
     */
    public String getDiscountPercentageString(){
        if(hasIntroPrice())
            return sale;
        if(getDiscountPercentage()>0)
            return NumberUtil.getNumbersInLocale(LocaleManager.getString(R.string.sale_x,getDiscountPercentage()));
        if (sale != null)
            return NumberUtil.getNumbersInLocale(LocaleManager.getString(R.string.sale_x,getSale()));
        else
            return "";
    }

    /**
     * Undoes a promotion discount: with current price 80 and discount 20, 80 / 80 * 100 = 100,
     * rounded to "100.00", trimmed to "100" and shown after the currency code. No discount or any
     * exception yields an empty string.
     */
    public String getPriceWithoutDiscount(){
        try {
            int dis = getDiscountPercentage();
            if (dis > 0) {
                double pri = getDoublePriceValue() / (100 - dis) * 100;
                return skuDetails.getPriceCurrencyCode()+" " + NumberUtil.format(NumberUtil.round(pri, 2).replace(".00", ""));
            } else
                return "";
        }
        catch (Exception e){
            return "";
        }
    }
    /**
     * Without an introductory price, spreads the current price over 12: 120 becomes "10" followed
     * by "/" and the localized month word. With one, it shows the renews-at text and the full
     * regular price, not divided by 12. A price of 0 or less, or any exception, gives an empty
     * string.
     */
    public String getDiscountedPerMonthCost(){
        try {
            double pri;
            if (getDoublePriceValue() > 0) {
                pri = getDoublePriceValue() / 12;
                if(hasIntroPrice())
                    return LocaleManager.getString(R.string.renews_at)+" " +skuDetails.getPriceCurrencyCode()+" " + NumberUtil.format(NumberUtil.round(getDoubleOriginalPriceValue(), 2).replace(".00", ""))+"/"+LocaleManager.getString(R.string.month);
                else
                    return skuDetails.getPriceCurrencyCode()+" " + NumberUtil.format(NumberUtil.round(pri, 2).replace(".00", ""))+"/"+LocaleManager.getString(R.string.month);
            } else return "";
        }catch (Exception e){
            return "";
        }

    }
    /**
     * Strips the currency code, no-break spaces and commas, then parses. If that fails, for
     * example on "$1,299.50", whose symbol is not the code, it keeps the digits before the first
     * dot, giving 1299.0 and losing the cents. With no digits at all it returns 1.0.
     */
    public Double getDoublePriceValue() {
        String str = getCurrentPrice();
        try {
            return Double.valueOf(str
                    .replace(skuDetails.getPriceCurrencyCode(), "")
                    .replace("\u00A0", "")
                    .replace(",", "").trim());
        } catch (Exception e) {
            try {
                return Double.valueOf(str.split("\\.")[0].replaceAll("[^0-9]", ""));
            } catch (Exception e1) {
                return 1.0;
            }
        }
    }
    /**
     * Same parsing for any string. If skuDetails is null the first attempt fails, but the digit
     * fallback still works because it needs no currency code.
     */
    public Double getDoublePriceValueFor(String str) {
        try {
            return Double.valueOf(str
                    .replace(skuDetails.getPriceCurrencyCode(), "")
                    .replace("\u00A0", "")
                    .replace(",", "").trim());
        } catch (Exception e) {
            try {
                return Double.valueOf(str.split("\\.")[0].replaceAll("[^0-9]", ""));
            } catch (Exception e1) {
                return 1.0;
            }
        }
    }

    /**
     * Parses the regular price even when an introductory price exists; the renews-at text in
     * getDiscountedPerMonthCost uses this value.
     */
    public Double getDoubleOriginalPriceValue() {
        try {
            return Double.valueOf(skuDetails.getPrice()
                    .replace(skuDetails.getPriceCurrencyCode(), "")
                    .replace("\u00A0", "")
                    .replace(",", "").trim());
        } catch (Exception e) {
            try {
                return Double.valueOf(skuDetails.getPrice().split("\\.")[0].replaceAll("[^0-9]", ""));
            } catch (Exception e1) {
                return 1.0;
            }
        }
    }
    //calculates and update sale%
    public String updateSalePercent() {
        // With an intro price, sale becomes start-from text with the currency code and the
        // introductory price as an int. For duration 12 it becomes the saving versus twelve
        // monthly payments: yearly 60 and monthly 10 give 100 - 60 / 120 * 100 = 50 before
        // rounding. An unset cost1MonthPackage parses as 1.0, so the comparison is then against
        // 12. Other durations keep sale, and an exception returns null with sale unchanged.
        try {
            if (hasIntroPrice()) {
                sale = LocaleManager.getString(R.string.start_from) + " " + skuDetails.getPriceCurrencyCode() + " " + NumberUtil.getInt(getDoublePriceValueFor(skuDetails.getIntroductoryPrice()));
            } else if (duration == 12) {
                sale = String.valueOf(NumberUtil.getRoundedFigure(100 - ((getDoublePriceValue() / (getDoublePriceValueFor(getCost1MonthPackage()) * 12)) * 100), 1));
            }
            return sale;
        } catch (Exception e) {
            return null;
        }
    }

    public int getDuration() {
        return duration;
    }

    public LocalizedText getOriginalCost() {
        return originalCost;
    }

    public LocalizedText getOriginalPerMonthCost() {
        return originalPerMonthCost;
    }

    public LocalizedText getPayMonthlyYearlyTag() {
        return monthlyYearlyTag;
    }

    public LocalizedText getPerMonthYearTag() {
        return perMonthYearTag;
    }

    public String getPrice() {
        return price;
    }

    public String getSale() {
        return sale;
    }

    public String getSku() {
        return sku;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public String getSkuIdFor1Month() {
        return skuIdFor1Month;
    }

    public LocalizedText getTitle() {
        return title;
    }

    public String getTrialLength() {
        return trialLength;
    }

    public boolean isCurrentPackage() {
        return isCurrentPackage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCost1MonthPackage(String cost1MonthPackage) {
        this.cost1MonthPackage = cost1MonthPackage;
    }

    public void setCurrentPackage(boolean currentPackage) {
        isCurrentPackage = currentPackage;
    }

    public void setDiscountPercentage(int discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMonthlyYearlyTag(LocalizedText monthlyYearlyTag) {
        this.monthlyYearlyTag = monthlyYearlyTag;
    }

    public void setOriginalCost(LocalizedText originalCost) {
        this.originalCost = originalCost;
    }

    public void setOriginalPerMonthCost(LocalizedText originalPerMonthCost) {
        this.originalPerMonthCost = originalPerMonthCost;
    }

    public void setPerMonthYearTag(LocalizedText perMonthYearTag) {
        this.perMonthYearTag = perMonthYearTag;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    public void setPriceWithoutDiscount(double priceWithoutDiscount) {
        this.priceWithoutDiscount = priceWithoutDiscount;
    }
    public void setSale(String sale) {
        this.sale = sale;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSkuDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public void setSkuIdFor1Month(String skuIdFor1Month) {
        this.skuIdFor1Month = skuIdFor1Month;
    }

    public void setTitle(LocalizedText title) {
        this.title = title;
    }

    public void setTrialLength(String trialLength) {
        this.trialLength = trialLength;
    }

    public void setTrialPeriod(boolean trialPeriod) {
        this.trialPeriod = trialPeriod;
    }

}
