/*
 * Models one health reading as Gson reads it from JSON, and turns its raw numbers into display
 * text and range codes. The value getters format the primary value, plus valueTwo for blood
 * pressure, with the unit from UnitHelper and Mapper. The date getters format readingTimestamp
 * through DateTimeUtils. getRange and isInRange compare value against target and maxTarget, while
 * getBloodPressureRange uses fixed limits adjusted by the profile age from AppState. The caller
 * sets position and size so that isFirst and isLast can mark the ends of a list.
 */
package com.draverio.android.model;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.common.Mapper;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reading {
    @SerializedName("categoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;
    @SerializedName("createdByName")
    @Expose
    private String createdByName;
    @SerializedName("createdByRole")
    @Expose
    private String createdByRole;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("maxTarget")
    @Expose
    private Double maxTarget;
    @SerializedName("patientId")
    @Expose
    private Integer patientId;
    @SerializedName("patientLtgPlanId")
    @Expose
    private Integer patientLtgPlanId;
    @SerializedName("readingTimestamp")
    @Expose
    private Long readingTimestamp;
    @SerializedName("required")
    @Expose
    private boolean required;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("target")
    @Expose
    private Double target;
    @SerializedName("typeId")
    @Expose
    private Integer typeId;
    @SerializedName("typeTitle")
    @Expose
    private TypeTitle typeTitle;
    @SerializedName("unitId")
    @Expose
    private Integer unitId;
    @SerializedName("updatedAt")
    @Expose
    private Long updatedAt;
    @SerializedName("updatedByName")
    @Expose
    private String updatedByName;
    @SerializedName("updatedByRole")
    @Expose
    private String updatedByRole;
    @SerializedName("value")
    @Expose
    private Double value;
    @SerializedName("valueTwo")
    @Expose
    private Double valueTwo;
    @SerializedName("weekNo")
    @Expose
    private Integer weekNo;
    @SerializedName("zoneReadingDate")
    @Expose
    private Long zoneReadingDate;
    /**
     * position and size are plain fields changed only through setPosition and setSize. With their
     * defaults of 0 and 0, isFirst is true and isLast is false.
     */
    int position = 0;
    int size = 0;

    /**
     * Sets only the unit, timestamp and creator role. Every other object field stays null and
     * required stays false, so getValue returns 0.0 until setValue is called.
     */
    public Reading(Integer unitId,
                   Long readingTimestamp, String createdByRole) {
        this.unitId = unitId;
        this.readingTimestamp = readingTimestamp;
        this.createdByRole = createdByRole;
    }

    /**
     * Only readings whose creator role equals ROLE_PATIENT, ignoring case, are editable; a null
     * role gives false.
     */
    public boolean canEdit(){
        return createdByRole != null && createdByRole.equalsIgnoreCase("ROLE_PATIENT");
    }

    public String getDate() {
        return DateTimeUtils.formatDateWithLocale(readingTimestamp);
    }

    public String getTime() {
        return DateTimeUtils.formatTime(readingTimestamp);
    }

    public String getDateTime() {
        return DateTimeUtils.formatTimeWithLocale(readingTimestamp);
    }

    /**
     * Looks up the unit record for unitId through UnitHelper and then localizes it with Mapper.
     */
    public String getUnit() {
        return Mapper.localize(UnitHelper.get(unitId));
    }

    public String getCreatedBy() {
        return Mapper.get(createdByRole);
    }
    /**
     * Joins the role label, the localized word for "on" and the formatted date with single spaces.
     */
    public String getCreatedByAt() {
        return Mapper.get(createdByRole) + " " + LocaleManager.getString(R.string.on) + " " + getDate();
    }

    /**
     * A null value is reported as 0.0, so the range checks below never unbox null through this
     * getter.
     */
    public Double getValue() {
        return this.value == null ? 0.0 : this.value;
    }

    /**
     * Rounds to two places, then deletes any ".00" in the text so a whole number shows with no
     * decimals; for example, 70.00 becomes 70. A null value gives an empty string.
     */
    public String getWeight() {
        return value != null ? String.valueOf(NumberUtil.round(value, 2)).replace(".00", "") : "";
    }

    public String getWeightWithUnit() {
        return value == null ? "" : NumberUtil.getBestValueToShow(value) + " " + getUnit();
    }

    /**
     * Rounds to one place and appends " %", turning any ".00" in the text into ".0". A null value
     * gives an empty string.
     */
    public String getHba1c() {
        return value == null ? "" : String.valueOf(NumberUtil.roundAsDouble(value, 1)).replace(".00", ".0") + " %";
    }

    /**
     * Systolic comes from value and diastolic from valueTwo, and NumberUtil.getInt converts both
     * to int.
     */
    public String getSystolic() {
        return String.valueOf(NumberUtil.getInt(value));
    }

    public String getDiastolic() {
        return String.valueOf(NumberUtil.getInt(valueTwo));
    }

    /**
     * Formats systolic/diastolic followed by a space and the unit, for example 120/80 and then the
     * unit text.
     */
    public String getBP() {
        return getSystolic() + "/" + getDiastolic() + " " + getUnit();
    }

    public String getBGL() {
        return NumberUtil.getBestValueToShow(getValue()) + " " + getUnit();
    }

    public Integer getTarget() {
        // Throws NullPointerException when target is null.
        return target.intValue();
    }

    /**
     * As with getTarget, a null maxTarget throws NullPointerException. intValue drops the
     * fraction, so 7.9 becomes 7.
     */
    public Integer getMaxTarget() {
        return maxTarget.intValue();
    }

    /**
     * Returns -1 below target, 0 from target to maxTarget inclusive, and 1 above. With target 70
     * and maxTarget 140, a value of 150 gives 1, and a missing value counts as 0.0 and gives -1. A
     * null target, or a null maxTarget once value reaches target, throws when unboxed.
     */
    public int getRange() {
        return getValue() < target ? -1 : (getValue() >= target && getValue() <= maxTarget) ? 0 : 1;
    }

    /**
     * Returns 2 when systolic is 180 or more or diastolic is 120 or more. It returns -1 when
     * systolic is at most 85 or diastolic is at most 60, and 0 when systolic is below the age
     * limit and diastolic is under 90. Otherwise it returns 1.
     */
    public int getBloodPressureRange() {
        // Age stays 45 when there is no profile, when the profile age is under 17, or when reading
        // it throws, so the 130 limit applies in all those cases.
        int age = 45;
        try {
            if (AppState.getProfile() != null) {
                age = AppState.getProfile().getAgeYears();
                if (age < 17) {
                    age = 45;
                }
            }
        } catch (Exception e) {

        }
        // From here on, age holds the systolic upper limit for that age
        age = age >= 65 ? 140 : 130;
        // Example: age 70 gives a limit of 140, so 135/85 returns 0. The same reading at age 40
        // meets the 130 limit and returns 1.
        int sys = NumberUtil.getInt(getValue());
        int dias = NumberUtil.getInt(getValueTwo());
        if(sys < 180 && dias < 120){
            if(sys > 85 && dias > 60){
                return sys < age && dias < 90 ? 0 : 1;
            }else{
                return -1;
            }
        }else {
            return 2;
        }

    }

    public boolean isInRange() {
        try {
            // The unrounded bounds are compared, as in getRange. Any exception, such as a missing
            // target, gives false.
            if (getValue() != null && getValue() >= target && getValue() <= maxTarget) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public Integer getCategoryId() {
        return categoryId;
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

    public Integer getId() {
        return id;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public Integer getPatientLtgPlanId() {
        return patientLtgPlanId;
    }

    public int getPosition() {
        return position;
    }

    public Long getReadingTimestamp() {
        return readingTimestamp;
    }

    public boolean getRequired() {
        return required;
    }

    public int getSize() {
        return size;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public TypeTitle getTypeTitle() {
        return typeTitle;
    }

    public Integer getUnitId() {
        return unitId;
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

    public Double getValueTwo() {
        return valueTwo;
    }

    public Integer getWeekNo() {
        return weekNo;
    }

    public Long getZoneReadingDate() {
        return zoneReadingDate;
    }

    public boolean isFirst() {
        return position == 0;
    }

    /**
     * position is compared with size - 1, so when size is 0 no position of 0 or more counts as
     * last.
     */
    public boolean isLast() {
        return (position == (size - 1));
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMaxTarget(Double maxTarget) {
        this.maxTarget = maxTarget;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setPatientLtgPlanId(Integer patientLtgPlanId) {
        this.patientLtgPlanId = patientLtgPlanId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReadingTimestamp(Long readingTimestamp) {
        this.readingTimestamp = readingTimestamp;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTarget(Double target) {
        this.target = target;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setTypeTitle(TypeTitle typeTitle) {
        this.typeTitle = typeTitle;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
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

    public void setValue(Double value) {
        this.value = value;
    }

    public void setValueTwo(Double valueTwo) {
        this.valueTwo = valueTwo;
    }

    public void setWeekNo(Integer weekNo) {
        this.weekNo = weekNo;
    }

    public void setZoneReadingDate(Long zoneReadingDate) {
        this.zoneReadingDate = zoneReadingDate;
    }

    /**
     * Holds the title text under the JSON keys ar and en. Nothing in this class chooses between
     * the two.
     */
    public static class TypeTitle {
        @SerializedName("ar")
        @Expose
        private String ar;
        @SerializedName("en")
        @Expose
        private String en;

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
