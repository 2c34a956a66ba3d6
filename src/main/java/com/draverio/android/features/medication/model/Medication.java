/*
 * Maps one medication entry from server JSON, read by Gson through the serialized names, with
 * nested dosage options and their dosage times. Apart from getters and setters it builds two
 * derived strings. The first is the full image URL, made by putting the network base URL before
 * the stored path. The second is a multi-line dosage summary that joins each option's time and
 * title.
 */
package com.draverio.android.features.medication.model;

import com.draverio.android.model.LocalizedText;
import com.draverio.android.network.Network;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Medication {
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;
    @SerializedName("createdByName")
    @Expose
    private String createdByName;
    @SerializedName("createdByRole")
    @Expose
    private String createdByRole;
    @SerializedName("dosageOptions")
    @Expose
    private List<DosageOptions> dosageOptions;
    @SerializedName("medicationGroupId")
    @Expose
    private Integer medicationGroupId;
    /**
     * MedicationResponse.cleanData checks this field and drops entries where it is null.
     */
    @SerializedName("medicineId")
    @Expose
    private Integer medicineId;
    @SerializedName("medicineName")
    @Expose
    private String medicineName;
    /**
     * Holds a path relative to the server; the getter adds the base URL.
     */
    @SerializedName("medicineImageUrl")
    @Expose
    private String medicineImageUrl;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("updatedAt")
    @Expose
    private Long updatedAt;
    @SerializedName("updatedByName")
    @Expose
    private String updatedByName;
    @SerializedName("updatedByRole")
    @Expose
    private String updatedByRole;

    /**
     * Appends each option's line in list order, then trim removes the last newline and any outer
     * whitespace. For example, two options giving lines "Morning: 1 tablet" and "Night: 2 tablets"
     * produce those two lines joined by a single newline. An empty list gives an empty string.
     * dosageOptions must not be null.
     */
    public String getAllDosageInfo() {

        StringBuilder string = new StringBuilder();
        for (DosageOptions options : dosageOptions) {
            string.append(options.getCompleteDosageInfo());
        }

        return string.toString().trim();
    }

    /**
     * Plain concatenation, so the stored path must fit directly after the base URL; the adapter
     * and the activity both use this full form.
     */
    public String getMedicineImageUrl() {
        return Network.getBaseUrl() + medicineImageUrl;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public String getCreatedByRole() {
        return createdByRole;
    }

    public List<DosageOptions> getDosageOptions() {
        return dosageOptions;
    }

    public Integer getMedicationGroupId() {
        return medicationGroupId;
    }

    public Integer getMedicineId() {
        return medicineId;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedByName() {
        return updatedByName;
    }

    public String getUpdatedByRole() {
        return updatedByRole;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public void setCreatedByRole(String createdByRole) {
        this.createdByRole = createdByRole;
    }

    public void setDosageOptions(List<DosageOptions> dosageOptions) {
        this.dosageOptions = dosageOptions;
    }

    public void setMedicationGroupId(Integer medicationGroupId) {
        this.medicationGroupId = medicationGroupId;
    }

    public void setMedicineId(Integer medicineId) {
        this.medicineId = medicineId;
    }

    /**
     * Takes the relative path, not the full URL the getter returns; passing the getter's result
     * back here would add the base URL twice.
     */
    public void setMedicineImageUrl(String medicineImageUrl) {
        this.medicineImageUrl = medicineImageUrl;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedByName(String updatedByName) {
        this.updatedByName = updatedByName;
    }

    public void setUpdatedByRole(String updatedByRole) {
        this.updatedByRole = updatedByRole;
    }


    /**
     * One dosage entry of a medication; only dosageTime and title feed the summary, while the
     * quantity and potency fields are carried as received.
     */
    public static class DosageOptions {
        @SerializedName("dosageQuantityId")
        @Expose
        private Integer dosageQuantityId;
        @SerializedName("dosageQuantityValue")
        @Expose
        private String dosageQuantityValue;
        @SerializedName("dosageTime")
        @Expose
        private DosageTime dosageTime;
        @SerializedName("potencyUnit")
        @Expose
        private Integer potencyUnit;
        @SerializedName("potencyValue")
        @Expose
        private String potencyValue;
        @SerializedName("title")
        @Expose
        private LocalizedText title;

        /**
         * Builds one line from the time's localize() result, a colon and a space, the title's
         * localize() result and a newline; the newline separates lines when getAllDosageInfo joins
         * them. It throws if dosageTime, its time or title is null.
         */
        public String getCompleteDosageInfo() {
            return dosageTime.getTime().localize() + ": " + getTitle().localize() + "\n";
        }

        public Integer getDosageQuantityId() {
            return dosageQuantityId;
        }

        public String getDosageQuantityValue() {
            return dosageQuantityValue;
        }

        public DosageTime getDosageTime() {
            return dosageTime;
        }

        public Integer getPotencyUnit() {
            return potencyUnit;
        }

        public String getPotencyValue() {
            return potencyValue;
        }

        public LocalizedText getTitle() {
            return title;
        }

        public void setDosageQuantityId(Integer dosageQuantityId) {
            this.dosageQuantityId = dosageQuantityId;
        }

        public void setDosageQuantityValue(String dosageQuantityValue) {
            this.dosageQuantityValue = dosageQuantityValue;
        }

        public void setDosageTime(DosageTime dosageTime) {
            this.dosageTime = dosageTime;
        }

        public void setPotencyUnit(Integer potencyUnit) {
            this.potencyUnit = potencyUnit;
        }

        public void setPotencyValue(String potencyValue) {
            this.potencyValue = potencyValue;
        }

        public void setTitle(LocalizedText title) {
            this.title = title;
        }

    }

    /**
     * Time slot of a dosage: an id plus a localized label that starts each summary line.
     */
    public static class DosageTime {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("time")
        @Expose
        private LocalizedText time;

        public Integer getId() {
            return id;
        }

        public LocalizedText getTime() {
            return time;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setTime(LocalizedText time) {
            this.time = time;
        }
    }
}
