/*
 * Carries one plan block that Gson fills from JSON, together with its list of ReadingTimes entries
 * and each entry's Title. Fields with no @SerializedName take their JSON key from the field name,
 * unless the Gson instance sets another naming policy, so renaming such a field changes the key it
 * reads. Every value is a boxed type, so a key absent from the JSON leaves the field null, and a
 * caller that unboxes it throws a NullPointerException.
 */
package com.draverio.android.features.eligibility.eligible.model;

import com.draverio.android.utils.LocaleManager;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BGLMonitoring {

    Integer screenOrder;
    Boolean registeredWithHospital;
    Integer hypo;
    String longTermGoal;
    Integer hyper;
    Integer bglGroupId;
    Integer defaultMin;
    Long planStartDate;
    Integer defaultMax;
    /**
     * Gson fills this field from the JSON key "reading_DEFAULT_UNIT_BGL_MGDL", not from the field
     * name, so the field and the key can be renamed independently.
     */
    @SerializedName("reading_DEFAULT_UNIT_BGL_MGDL")
    Integer readingDefaultUnitBGL;
    /**
     * The annotation matches the field name, so it only keeps the key fixed if the field is
     * renamed; the list stays null when the JSON has no readingTimes key.
     */
    @SerializedName("readingTimes")
    List<ReadingTimes> readingTimes = null;

    public Integer getBglGroupId() {
        return bglGroupId;
    }

    public Integer getDefaultMax() {
        return defaultMax;
    }

    public Integer getDefaultMin() {
        return defaultMin;
    }

    public Integer getHyper() {
        return hyper;
    }

    public Integer getHypo() {
        return hypo;
    }

    public String getLongTermGoal() {
        return longTermGoal;
    }

    public Long getPlanStartDate() {
        return planStartDate;
    }

    public Integer getReadingDefaultUnitBGL() {
        return readingDefaultUnitBGL;
    }

    public List<ReadingTimes> getReadingTimes() {
        return readingTimes;
    }

    public Boolean getRegisteredWithHospital() {
        return registeredWithHospital;
    }

    public Integer getScreenOrder() {
        return screenOrder;
    }

    public void setBglGroupId(Integer bglGroupId) {
        this.bglGroupId = bglGroupId;
    }

    public void setDefaultMax(Integer defaultMax) {
        this.defaultMax = defaultMax;
    }

    public void setDefaultMin(Integer defaultMin) {
        this.defaultMin = defaultMin;
    }

    public void setHyper(Integer hyper) {
        this.hyper = hyper;
    }

    public void setHypo(Integer hypo) {
        this.hypo = hypo;
    }

    public void setLongTermGoal(String longTermGoal) {
        this.longTermGoal = longTermGoal;
    }

    public void setPlanStartDate(Long planStartDate) {
        this.planStartDate = planStartDate;
    }

    public void setReadingDefaultUnitBGL(Integer readingDefaultUnitBGL) {
        this.readingDefaultUnitBGL = readingDefaultUnitBGL;
    }

    public void setReadingTimes(List<ReadingTimes> readingTimes) {
        this.readingTimes = readingTimes;
    }

    public void setRegisteredWithHospital(Boolean registeredWithHospital) {
        this.registeredWithHospital = registeredWithHospital;
    }

    public void setScreenOrder(Integer screenOrder) {
        this.screenOrder = screenOrder;
    }

    /**
     * One entry of the readingTimes list; its title is stored as a Title object but is exposed
     * only as the single text chosen for the current layout direction.
     */
    public static class ReadingTimes {

        String frequency;
        Integer maxValue;
        Integer minValue;
        Title title;
        Integer typeId;
        Integer unitId;

        /**
         * Returns the ar text when LocaleManager.isRTL() reports a right-to-left layout and the en
         * text otherwise. title is read without a null check, so it must be set before this is
         * called, and either text may itself be null if its JSON key was missing.
         */
        public String getTitle() {
            if (LocaleManager.isRTL()) {
                return title.getAr();
            } else {
                return title.getEn();
            }
        }

        public String getFrequency() {
            return frequency;
        }

        public Integer getMaxValue() {
            return maxValue;
        }

        public Integer getMinValue() {
            return minValue;
        }

        public Integer getTypeId() {
            return typeId;
        }

        public Integer getUnitId() {
            return unitId;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public void setMaxValue(Integer maxValue) {
            this.maxValue = maxValue;
        }

        public void setMinValue(Integer minValue) {
            this.minValue = minValue;
        }

        public void setTitle(Title title) {
            this.title = title;
        }

        public void setTypeId(Integer typeId) {
            this.typeId = typeId;
        }

        public void setUnitId(Integer unitId) {
            this.unitId = unitId;
        }
    }

    /**
     * A pair of texts for one title; ReadingTimes.getTitle chooses between them, so a text field
     * added here is not shown unless that method changes too.
     */
    public static class Title {

        String ar;
        String en;

        public String getAr() {
            return ar;
        }

        public String getEn() {
            return en;
        }

        public void setAr(String ar) {
            this.ar = ar;
        }

        public void setEn(String en) {
            this.en = en;
        }

    }

}
