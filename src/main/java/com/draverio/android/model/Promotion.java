/*
 * Holds promotion settings read through Gson: a seasonal flag with start and end dates,
 * per-package discount percentages and localized subtext. isRamadan combines the flag with the
 * current time, parsing the stored yyyy-MM-dd strings through DateTimeUtils.parseDate on every
 * call. getDiscount looks up a package by name in the discount list.
 */
package com.draverio.android.model;

import com.draverio.android.utils.DateTimeUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Promotion {
    /**
     * The start and end dates are kept as strings and parsed only by the getters below, so the
     * stored text must match the yyyy-MM-dd pattern they use.
     */
    @Expose
    @SerializedName("ramadan_Start_Date")
    private String ramadan_Start_Date;
    @Expose
    @SerializedName("ramadan_End_Date")
    private String ramadan_End_Date;
    @Expose
    @SerializedName("ramadan")
    private boolean ramadan;
    @Expose
    @SerializedName("packages_discount")
    private List<Packages_discount> packages_discount;

    @Expose
    @SerializedName("promotion_subtext_sub_page")
    private LocalizedText promotion_subtext_sub_page;

    /**
     * Because && short-circuits, the dates are parsed only when the flag is true. The window check
     * is inclusive at both ends and compares millisecond times against a single fresh Date.
     */
    public boolean isRamadan() {
        Date now = new Date();
        return ramadan && now.getTime() >= getRamadan_Start_Date().getTime() && now.getTime() <= getRamadan_End_Date().getTime();
    }

    public void setRamadan_Start_Date(String ramadan_Start_Date) {
        this.ramadan_Start_Date = ramadan_Start_Date;
    }

    public void setRamadan_End_Date(String ramadan_End_Date) {
        this.ramadan_End_Date = ramadan_End_Date;
    }

    public Date getRamadan_Start_Date() {
        return DateTimeUtils.parseDate(ramadan_Start_Date, "yyyy-MM-dd");
    }

    public Date getRamadan_End_Date() {
        return DateTimeUtils.parseDate(ramadan_End_Date, "yyyy-MM-dd");
    }

    public void setRamadan(boolean ramadan) {
        this.ramadan = ramadan;
    }

    public boolean getRamadan() {
        return ramadan;
    }

    /**
     * Scans the entries in order and returns the percentage of the first one whose package_name
     * equals packageName. For example, entries basic 10 and premium 25 give 25 for premium and 0
     * for an unlisted name; a null list also gives 0. equals is called on each scanned entry's
     * name, so every entry reached needs a non-null name.
     */
    public int getDiscount(String packageName) {
        if (getPackages_discount() != null) {
            for (int i = 0; i < getPackages_discount().size(); i++) {
                if (getPackages_discount().get(i).getPackage_name().equals(packageName))
                    return getPackages_discount().get(i).getDiscount_percentage();
            }
        }

        return 0;
    }

    /**
     * Declared among the methods but serialized like the other fields; it is only stored and
     * returned.
     */
    @Expose
    @SerializedName("discount_upto")
    private int discount_upto;

    public int getDiscount_upto() {
        return discount_upto;
    }

    public void setDiscount_upto(int discount_upto) {
        this.discount_upto = discount_upto;
    }

    public List<Packages_discount> getPackages_discount() {
        return packages_discount;
    }

    public void setPackages_discount(List<Packages_discount> packages_discount) {
        this.packages_discount = packages_discount;
    }

    public LocalizedText getPromotion_subtext_sub_page() {
        return promotion_subtext_sub_page;
    }

    public void setPromotion_subtext_sub_page(LocalizedText promotion_subtext_sub_page) {
        this.promotion_subtext_sub_page = promotion_subtext_sub_page;
    }

    /**
     * One JSON entry pairing a package name with its whole-number discount percentage, as read by
     * getDiscount.
     */
    public static class Packages_discount {
        @Expose
        @SerializedName("discount_percentage")
        private int discount_percentage;

        @Expose
        @SerializedName("package_name")
        private String package_name;

        public int getDiscount_percentage() {
            return discount_percentage;
        }

        public void setDiscount_percentage(int discount_percentage) {
            this.discount_percentage = discount_percentage;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }
    }
}
