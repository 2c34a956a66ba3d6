/*
 * Describes a user's subscription as delivered in JSON: the phone number, product, store and
 * receipt of the purchase, start and renewal timestamps, result and state strings, and the user
 * id. It also records whether the subscription came through a hospital, with that hospital's
 * record nested as Hospital. Gson maps each field by its @SerializedName key, so Java field names
 * can change but the annotation strings must match the incoming keys. Everything here is plain
 * getters and setters, with no validation or derived values.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionDetails {
    /**
     * A primitive boolean, so a missing key leaves it false rather than null.
     */
    @Expose
    @SerializedName("fromHospital")
    private boolean fromHospital;

    /**
     * Null when the JSON has no hospital object or sends it as null.
     */
    @Expose
    @SerializedName("hospital")
    private Hospital hospital;

    @Expose
    @SerializedName("msisdn")
    private String msisdn;

    @Expose
    @SerializedName("ooredooStep")
    private String ooredooStep;

    @Expose
    @SerializedName("product")
    private String product;

    @Expose
    @SerializedName("purchaseStore")
    private String purchaseStore;

    @Expose
    @SerializedName("receipt")
    private String receipt;

    /**
     * Boxed Long, unlike the primitive userId, so an absent or null value stays null; callers
     * unboxing it into a long must check first or get a NullPointerException.
     */
    @Expose
    @SerializedName("renewalDate")
    private Long renewalDate;

    /**
     * Same boxed type as renewalDate, with the same null check needed before arithmetic.
     */
    @Expose
    @SerializedName("subscriptionDate")
    private Long subscriptionDate;

    @Expose
    @SerializedName("subscriptionResult")
    private String subscriptionResult;

    @Expose
    @SerializedName("subscriptionState")
    private String subscriptionState;

    /**
     * Primitive int, so an absent userId reads back as 0, which cannot be told apart from a real
     * id of 0.
     */
    @Expose
    @SerializedName("userId")
    private int userId;

    public boolean getFromHospital() {
        return fromHospital;
    }

    public Hospital getHospital() {
        return hospital;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getOoredooStep() {
        return ooredooStep;
    }

    public String getProduct() {
        return product;
    }

    public String getPurchaseStore() {
        return purchaseStore;
    }

    public String getReceipt() {
        return receipt;
    }

    /**
     * Returns the boxed value as stored; it may be null.
     */
    public Long getRenewalDate() {
        return renewalDate;
    }

    public Long getSubscriptionDate() {
        return subscriptionDate;
    }

    public String getSubscriptionResult() {
        return subscriptionResult;
    }

    public String getSubscriptionState() {
        return subscriptionState;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Setters only store values; nothing here keeps the state, result and dates consistent with
     * one another.
     */
    public void setFromHospital(boolean fromHospital) {
        this.fromHospital = fromHospital;
    }

    public void setHospital(Hospital hospital) {
        this.hospital = hospital;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOoredooStep(String ooredooStep) {
        this.ooredooStep = ooredooStep;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setPurchaseStore(String purchaseStore) {
        this.purchaseStore = purchaseStore;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setRenewalDate(Long renewalDate) {
        this.renewalDate = renewalDate;
    }

    public void setSubscriptionDate(Long subscriptionDate) {
        this.subscriptionDate = subscriptionDate;
    }

    public void setSubscriptionResult(String subscriptionResult) {
        this.subscriptionResult = subscriptionResult;
    }

    public void setSubscriptionState(String subscriptionState) {
        this.subscriptionState = subscriptionState;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The record of the hospital a subscription came from. It is static, so it can be built and
     * deserialized without an outer SubscriptionDetails.
     */
    public static class Hospital {
        @Expose
        @SerializedName("address")
        private String address;

        /**
         * Boxed, so null when absent; createdAt is held as a String while this and updatedAt are
         * Long values.
         */
        @Expose
        @SerializedName("consentExpiryDate")
        private Long consentExpiryDate;

        @Expose
        @SerializedName("consentFormName")
        private String consentFormName;

        @Expose
        @SerializedName("createdAt")
        private String createdAt;

        @Expose
        @SerializedName("description")
        private String description;

        /**
         * Primitive id and status default to 0 when their keys are missing.
         */
        @Expose
        @SerializedName("id")
        private int id;

        /**
         * The four availability flags are primitive booleans that default to false. Their getters
         * and setters keep the is-prefix inside the name, as in getIsDoctorAvailable.
         */
        @Expose
        @SerializedName("isDieticianAvailable")
        private boolean isDieticianAvailable;

        @Expose
        @SerializedName("isDoctorAvailable")
        private boolean isDoctorAvailable;

        @Expose
        @SerializedName("isEducatorAvailable")
        private boolean isEducatorAvailable;

        @Expose
        @SerializedName("isHealthCoachAvailable")
        private boolean isHealthCoachAvailable;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("status")
        private int status;

        @Expose
        @SerializedName("updatedAt")
        private Long updatedAt;

        public String getAddress() {
            return address;
        }

        public Long getConsentExpiryDate() {
            return consentExpiryDate;
        }

        public String getConsentFormName() {
            return consentFormName;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public boolean getIsDieticianAvailable() {
            return isDieticianAvailable;
        }

        public boolean getIsDoctorAvailable() {
            return isDoctorAvailable;
        }

        public boolean getIsEducatorAvailable() {
            return isEducatorAvailable;
        }

        public boolean getIsHealthCoachAvailable() {
            return isHealthCoachAvailable;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the status code exactly as received; no meaning is attached to its values here.
         */
        public int getStatus() {
            return status;
        }

        /**
         * Null when the key is absent, like the other boxed timestamps.
         */
        public Long getUpdatedAt() {
            return updatedAt;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setConsentExpiryDate(Long consentExpiryDate) {
            this.consentExpiryDate = consentExpiryDate;
        }

        public void setConsentFormName(String consentFormName) {
            this.consentFormName = consentFormName;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDieticianAvailable(boolean isDieticianAvailable) {
            this.isDieticianAvailable = isDieticianAvailable;
        }

        public void setIsDoctorAvailable(boolean isDoctorAvailable) {
            this.isDoctorAvailable = isDoctorAvailable;
        }

        public void setIsEducatorAvailable(boolean isEducatorAvailable) {
            this.isEducatorAvailable = isEducatorAvailable;
        }

        public void setIsHealthCoachAvailable(boolean isHealthCoachAvailable) {
            this.isHealthCoachAvailable = isHealthCoachAvailable;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdatedAt(Long updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
