/*
 * Gson model of a shop product. Each field is filled from the same-named JSON key; the name,
 * description and benefits arrive as LocalizedText and are turned into display strings by their
 * getters. Two getters build price labels from the preferred currency fields, and getTotalInQAR
 * adds up the charge fields into one total.
 */
package com.draverio.android.features.ecommerce;

import com.draverio.android.model.LocalizedText;
import com.draverio.android.utils.NumberUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    /**
     * getBenefits calls localize on this without a null check, so the JSON must include it; the
     * same holds for description and name.
     */
    @SerializedName("benefits")
    @Expose
    private LocalizedText benefits;
    @SerializedName("btoc")
    @Expose
    private boolean btoc;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("createdAt")
    @Expose
    private long createdAt;
    /**
     * One of the four amounts summed by getTotalInQAR, together with devicePrice,
     * subscriptionCharges and transactionCharges.
     */
    @SerializedName("deliveryCharges")
    @Expose
    private double deliveryCharges;
    @SerializedName("description")
    @Expose
    private LocalizedText description;
    @SerializedName("devicePrice")
    @Expose
    private double devicePrice;
    @SerializedName("extraImage")
    @Expose
    private String extraImage;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name")
    @Expose
    private LocalizedText name;
    /**
     * Used with preferredCurrencyPrice only to build the display labels; neither field takes part
     * in getTotalInQAR.
     */
    @SerializedName("preferredCurrencyCode")
    @Expose
    private String preferredCurrencyCode;
    @SerializedName("preferredCurrencyPrice")
    @Expose
    private double preferredCurrencyPrice;
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Held as an int while the other charges are doubles; it is widened to double when summed.
     */
    @SerializedName("subscriptionCharges")
    @Expose
    private int subscriptionCharges;
    @SerializedName("subscriptionValidity")
    @Expose
    private int subscriptionValidity;
    @SerializedName("transactionCharges")
    @Expose
    private double transactionCharges;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("validEndDate")
    @Expose
    private long validEndDate;
    @SerializedName("validStartDate")
    @Expose
    private long validStartDate;
    @SerializedName("vendorEmail")
    @Expose
    private String vendorEmail;
    @SerializedName("vendorName")
    @Expose
    private String vendorName;

    /**
     * Returns the text chosen by LocalizedText.localize, not the raw object.
     */
    public String getBenefits() {
        return benefits.localize();
    }

    public String getDescription() {
        return description.localize();
    }

    public String getName() {
        return name.localize();
    }

    /**
     * The label is the currency code, one space, then NumberUtil's display form of the
     * preferred-currency price.
     */
    public String getOriginalPriceInPreferredCurrency() {
        return preferredCurrencyCode + " " + NumberUtil.getBestValueToShow(preferredCurrencyPrice);
    }

    /**
     * Same label followed by two spaces and "(~ QAR x)", where x is getTotalInQAR formatted the
     * same way. The two amounts come from different fields, so they are not converted from each
     * other here.
     */
    public String getOriginalPriceInPreferredCurrencyWithQAR() {
        return preferredCurrencyCode + " " + NumberUtil.getBestValueToShow(preferredCurrencyPrice) +
                "  (~ QAR " + NumberUtil.getBestValueToShow(getTotalInQAR()) + ")";
    }

    public boolean getBtoc() {
        return btoc;
    }

    public void setBtoc(boolean _btoc) {
        this.btoc = _btoc;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String _code) {
        this.code = _code;
    }


    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Takes an int that is widened into the long field, unlike setUpdatedAt, which takes a long.
     */
    public void setCreatedAt(int _createdAt) {
        this.createdAt = _createdAt;
    }


    public double getDeliveryCharges() {
        return deliveryCharges;
    }

    public void setDeliveryCharges(double _deliveryCharges) {
        this.deliveryCharges = _deliveryCharges;
    }


    public double getDevicePrice() {
        return devicePrice;
    }

    /**
     * Takes an int that is widened to the double field, so fractional prices cannot be set through
     * this setter; setPreferredCurrencyPrice does the same.
     */
    public void setDevicePrice(int _devicePrice) {
        this.devicePrice = _devicePrice;
    }


    public String getExtraImage() {
        return extraImage;
    }

    public void setExtraImage(String _extraImage) {
        this.extraImage = _extraImage;
    }


    public int getId() {
        return id;
    }

    public void setId(int _id) {
        this.id = _id;
    }


    public String getImage() {
        return image;
    }

    public void setImage(String _image) {
        this.image = _image;
    }


    public String getPreferredCurrencyCode() {
        return preferredCurrencyCode;
    }

    public void setPreferredCurrencyCode(String _preferredCurrencyCode) {
        this.preferredCurrencyCode = _preferredCurrencyCode;
    }


    public double getPreferredCurrencyPrice() {
        return preferredCurrencyPrice;
    }

    public void setPreferredCurrencyPrice(int _preferredCurrencyPrice) {
        this.preferredCurrencyPrice = _preferredCurrencyPrice;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int _status) {
        this.status = _status;
    }


    public int getSubscriptionCharges() {
        return subscriptionCharges;
    }

    public void setSubscriptionCharges(int _subscriptionCharges) {
        this.subscriptionCharges = _subscriptionCharges;
    }


    public int getSubscriptionValidity() {
        return subscriptionValidity;
    }

    public void setSubscriptionValidity(int _subscriptionValidity) {
        this.subscriptionValidity = _subscriptionValidity;
    }

    /**
     * Plain sum of the four charge fields with no rounding. For example, 100 + 20 + 2.5 + 10 gives
     * 132.5.
     */
    public double getTotalInQAR() {
        return devicePrice + subscriptionCharges + transactionCharges + deliveryCharges;
    }


    public double getTransactionCharges() {
        return transactionCharges;
    }

    public void setTransactionCharges(double _transactionCharges) {
        this.transactionCharges = _transactionCharges;
    }


    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long _updatedAt) {
        this.updatedAt = _updatedAt;
    }


    public long getValidEndDate() {
        return validEndDate;
    }

    public void setValidEndDate(long _validEndDate) {
        this.validEndDate = _validEndDate;
    }


    public long getValidStartDate() {
        return validStartDate;
    }

    public void setValidStartDate(long _validStartDate) {
        this.validStartDate = _validStartDate;
    }


    public String getVendorEmail() {
        return vendorEmail;
    }

    public void setVendorEmail(String _vendorEmail) {
        this.vendorEmail = _vendorEmail;
    }


    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String _vendorName) {
        this.vendorName = _vendorName;
    }

    /**
     * These setters take the LocalizedText objects themselves, while the matching getters return
     * localized strings.
     */
    public void setBenefits(LocalizedText benefits) {
        this.benefits = benefits;
    }

    public void setDescription(LocalizedText description) {
        this.description = description;
    }

    public void setName(LocalizedText name) {
        this.name = name;
    }
}
