/*
 * Holds a user's profile as exchanged through Gson: each @Expose field maps to the JSON key named
 * in its @SerializedName, and derived display values are built on top of the raw fields. The unit
 * getters go through Mapper.localize, while getWeightInKG and getHeightInCM convert measures based
 * on the stored unit. The name getters split fullName on single spaces, and getLastName relies on
 * getFirstName. Most derived getters catch their own exceptions and fall back to an empty string
 * or null rather than throw. equals and hashCode read the same 23 values through the getters, so
 * profiles compare by their mapped and formatted forms, not only by their raw fields.
 */
package com.draverio.android.model;

import com.draverio.android.common.Mapper;
import com.draverio.android.utils.DateTimeUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Boxed Long and Double fields stay null when the JSON omits them, while int and boolean fields
 * fall back to 0 and false, so a missing age, duration or ID cannot be told apart from zero.
 */
public class Profile {
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("fullName")
    private String fullName;

    /**
     * Raw date-of-birth text; getDob does not read it and formats dobTimeStamp instead.
     */
    @Expose
    @SerializedName("dob")
    private String dob;

    @Expose
    @SerializedName("userId")
    private int userId;

    @Expose
    @SerializedName("typeOfDiabetes")
    private String typeOfDiabetes;

    @Expose
    @SerializedName("durationOfDiabetesYears")
    private int durationOfDiabetesYears;

    @Expose
    @SerializedName("durationOfDiabetesMonths")
    private int durationOfDiabetesMonths;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("surveyFilled")
    private boolean surveyFilled;

    @Expose
    @SerializedName("hypertension")
    private boolean hypertension;

    @Expose
    @SerializedName("coronaryKidneyDisease")
    private boolean coronaryKidneyDisease;

    @Expose
    @SerializedName("coronaryArteryDisease")
    private boolean coronaryArteryDisease;

    /**
     * Boxed so that an absent value stays null; it is returned exactly as stored, with no
     * formatting.
     */
    @Expose
    @SerializedName("planStartDate")
    private Long planStartDate;

    @Expose
    @SerializedName("hasComplication")
    private boolean hasComplication;

    @Expose
    @SerializedName("updateTimestamp")
    private String updateTimestamp;

    @Expose
    @SerializedName("diabetesTimeStamp")
    private Long diabetesTimeStamp;

    @Expose
    @SerializedName("hospitalLogo")
    private String hospitalLogo;

    @Expose
    @SerializedName("hospitalId")
    private int hospitalId;

    @Expose
    @SerializedName("diabetesDiagnoseDate")
    private String diabetesDiagnoseDate;

    /**
     * Source for getDob, and part of equals and hashCode both as the raw number and through its
     * formatted text.
     */
    @Expose
    @SerializedName("dobTimeStamp")
    private Long dobTimeStamp;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * Each entry pairs an int type with an on flag; the list reference is stored and returned as
     * given and is null when the JSON omits it.
     */
    @Expose
    @SerializedName("triggerList")
    private List<TriggerList> triggerList;
    @Expose
    @SerializedName("profilePicture")
    private String profilePicture;
    @Expose
    @SerializedName("weight")
    private Double weight;
    /**
     * Unit for weight; getWeightInKG compares it case-insensitively with KG to decide whether to
     * convert.
     */
    @Expose
    @SerializedName("weightUnit")
    private String weightUnit;
    @Expose
    @SerializedName("height")
    private Double height;
    /**
     * Unit for height; getHeightInCM compares it case-insensitively with CM to decide whether to
     * convert.
     */
    @Expose
    @SerializedName("heightUnit")
    private String heightUnit;
    @Expose
    @SerializedName("hcNumber")
    private String hcNumber;
    @Expose
    @SerializedName("isStarred")
    private boolean isStarred;
    @Expose
    @SerializedName("ltgPlanStarted")
    private boolean ltgPlanStarted;
    @Expose
    @SerializedName("ageYears")
    private int ageYears;
    @Expose
    @SerializedName("ageMonths")
    private int ageMonths;
    @Expose
    @SerializedName("bloodPressureLow")
    private Double bloodPressureLow;
    @Expose
    @SerializedName("bloodPressureHigh")
    private Double bloodPressureHigh;
    @Expose
    @SerializedName("ldl")
    private Double ldl;
    @Expose
    @SerializedName("hba1c")
    private Double hba1c;
    @Expose
    @SerializedName("retinopathy")
    private boolean retinopathy;
    @Expose
    @SerializedName("others")
    private String others;


    /**
     * A null unit yields the literal KG without calling Mapper.localize; otherwise the lowercased
     * unit is passed to Mapper.localize, so the returned text depends on that mapping.
     */
    public String getWeightUnit() {
        if (weightUnit != null) {
            return Mapper.localize(weightUnit.toLowerCase());
        }
        return "KG";
    }

    /**
     * Any unit other than KG is treated as pounds and multiplied by 0.453592, so 150.0 becomes
     * 68.0388. A null unit throws inside the try block and the method returns null. A null weight
     * also gives null, either directly when the unit is KG or through the unboxing failure the
     * catch absorbs.
     */
    public Double getWeightInKG() {
        Double retVal;
        try {
            if (weightUnit.equalsIgnoreCase("KG")) {
                retVal = weight;
            } else {
                retVal = weight * 0.453592;
            }
        } catch (Exception e) {
            retVal = null;
        }
        return retVal;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }


    /**
     * Unlike getWeightUnit, a null unit gives null here, not a default.
     */
    public String getHeightUnit() {
        if (heightUnit != null) {
            return Mapper.localize(heightUnit.toLowerCase());
        }

        return null;
    }

    public void setHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
    }

    public Double getHeight() {
        return height;
    }

    /**
     * The constant comes first so that a null unit does not throw. Any unit other than CM, null
     * included, is treated as feet and multiplied by 30.48, so 6.0 becomes 182.88. A null height
     * with a non-CM unit fails on unboxing, and the catch returns null.
     */
    public Double getHeightInCM() {
        Double retVal;
        try {
            if ("CM".equalsIgnoreCase(heightUnit)) {
                retVal = height;
            } else {
                retVal = height * 30.48;
            }
        } catch (Exception e) {
            retVal = null;
        }
        return retVal;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public boolean getIsStarred() {
        return isStarred;
    }

    public void setIsStarred(boolean isStarred) {
        this.isStarred = isStarred;
    }

    public boolean getLtgPlanStarted() {
        return ltgPlanStarted;
    }

    public void setLtgPlanStarted(boolean ltgPlanStarted) {
        this.ltgPlanStarted = ltgPlanStarted;
    }

    /**
     * Returns whatever Mapper.get yields for the raw gender; getSex gives the lowercased raw value
     * and getGenderConstant gives the raw value unchanged.
     */
    public String getGender() {
        return Mapper.get(gender);
    }

    public String getSex() {
        if (gender != null) {
            return gender.toLowerCase();
        }
        // A null gender gives an empty string rather than null.
        return "";
    }

    public String getGenderConstant() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAgeYears() {
        return ageYears;
    }

    public void setAgeYears(int ageYears) {
        this.ageYears = ageYears;
    }

    public int getAgeMonths() {
        return ageMonths;
    }

    public void setAgeMonths(int ageMonths) {
        this.ageMonths = ageMonths;
    }

    /**
     * Sorts ageYears into bands with inclusive bounds, so 30 gives 25-34 and 64 gives 55-64.
     * Anything under 18, including 0 when the field was absent, falls through to Under age.
     */
    public String getAgeGroup() {
        if (ageYears >= 18 && ageYears <= 24) {
            return "18-24";
        } else if (ageYears >= 25 && ageYears <= 34) {
            return "25-34";
        } else if (ageYears >= 35 && ageYears <= 44) {
            return "35-44";
        } else if (ageYears >= 45 && ageYears <= 54) {
            return "45-54";
        } else if (ageYears >= 55 && ageYears <= 64) {
            return "55-64";
        } else if (ageYears >= 65) {
            return "65+";
        }
        return "Under age";
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Splits on a single space and keeps the first token, so "first middle last" gives "first". A
     * leading space makes that token empty, and a null name returns an empty string.
     */
    public String getFirstName() {
        try {
            if (fullName != null) {
                return fullName.split(" ")[0];
            }
        } catch (Exception e) {
            // Do nothing here.
        }
        return "";
    }

    /**
     * Drops as many leading characters as getFirstName returned and trims the rest, so "first
     * middle last" gives "middle last". A null fullName makes substring throw, which the catch
     * turns into an empty string.
     */
    public String getLastName() {
        try {
            return fullName.substring(getFirstName().length()).trim();
        } catch (Exception e) {
            return "";
        }
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Formats dobTimeStamp through DateTimeUtils.formatDateWithLocale rather than returning the
     * dob field, and returns an empty string if formatting throws.
     */
    public String getDob() {
        try {
            return DateTimeUtils.formatDateWithLocale(this.dobTimeStamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Appends a space and a percent sign, so 7.2 gives "7.2 %"; a null, zero or negative value
     * gives an empty string.
     */
    public String getHba1cPercentage() {
        return hba1c != null && hba1c > 0 ? this.hba1c + " %" : "";
    }

    /**
     * Builds the text only from the parts that are positive. For example, 2 years and 3 months
     * gives "2 Year(s) 3 Month(s)", 2 years alone gives "2 Year(s) " with a trailing space, and
     * zero for both gives an empty string.
     */
    public String getDiabetesDuration() {
        String format = "";
        if (durationOfDiabetesYears > 0) {
            format += durationOfDiabetesYears + " Year(s) ";
        }
        if (durationOfDiabetesMonths > 0) {
            format += durationOfDiabetesMonths + " Month(s)";
        }
        return format;
    }

    public void setDobTimeStamp(Long dob) {
        this.dobTimeStamp = dob;
    }

    public Long getDobTimeStamp() {
        return dobTimeStamp;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * Null is replaced by an empty string, and equals and hashCode see that replacement because
     * they read through this getter.
     */
    public String getTypeOfDiabetes() {
        return typeOfDiabetes == null ? "" : typeOfDiabetes;
    }

    public void setTypeOfDiabetes(String typeOfDiabetes) {
        this.typeOfDiabetes = typeOfDiabetes;
    }

    public int getDurationOfDiabetesYears() {
        return durationOfDiabetesYears;
    }

    public void setDurationOfDiabetesYears(int durationOfDiabetesYears) {
        this.durationOfDiabetesYears = durationOfDiabetesYears;
    }

    public int getDurationOfDiabetesMonths() {
        return durationOfDiabetesMonths;
    }

    public void setDurationOfDiabetesMonths(int durationOfDiabetesMonths) {
        this.durationOfDiabetesMonths = durationOfDiabetesMonths;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public boolean getSurveyFilled() {
        return surveyFilled;
    }


    public void setSurveyFilled(boolean surveyFilled) {
        this.surveyFilled = surveyFilled;
    }

    public boolean getHypertension() {
        return hypertension;
    }

    public void setHypertension(boolean hypertension) {
        this.hypertension = hypertension;
    }

    public boolean getCoronaryKidneyDisease() {
        return coronaryKidneyDisease;
    }

    public void setCoronaryKidneyDisease(boolean coronaryKidneyDisease) {
        this.coronaryKidneyDisease = coronaryKidneyDisease;
    }


    public boolean getCoronaryArteryDisease() {
        return coronaryArteryDisease;
    }

    public void setCoronaryArteryDisease(boolean coronaryArteryDisease) {
        this.coronaryArteryDisease = coronaryArteryDisease;
    }

    public Long getPlanStartDate() {
        return this.planStartDate;
    }

    public void setPlanStartDate(Long planStartDate) {
        this.planStartDate = planStartDate;
    }

    public boolean getHasComplication() {
        return hasComplication;
    }

    public void setHasComplication(boolean hasComplication) {
        this.hasComplication = hasComplication;
    }

    public String getHcNumber() {
        return hcNumber;
    }

    public void setHcNumber(String hcNumber) {
        this.hcNumber = hcNumber;
    }

    public String getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(String updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public Long getDiabetesTimeStamp() {
        return diabetesTimeStamp;
    }

    public void setDiabetesTimeStamp(Long diabetesTimeStamp) {
        this.diabetesTimeStamp = diabetesTimeStamp;
    }

    public String getDiabetesDiagnoseDate() {
        return diabetesDiagnoseDate;
    }

    public void setDiabetesDiagnoseDate(String diabetesDiagnoseDate) {
        this.diabetesDiagnoseDate = diabetesDiagnoseDate;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalLogo() {
        return hospitalLogo;
    }

    public void setHospitalLogo(String hospitalLogo) {
        this.hospitalLogo = hospitalLogo;
    }

    public void setTriggerList(List<TriggerList> myList) {
        this.triggerList = myList;
    }

    public List<TriggerList> getTriggerList() {
        return this.triggerList;
    }

    public String getProfilePicture() {
        return this.profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    /**
     * Takes the uppercased first letter of the first two space-separated tokens, so "first middle
     * last" gives FM, and a single word gives one letter. An empty token, such as one left by a
     * leading space or two spaces in a row, makes charAt throw, and the catch returns an empty
     * string. A null name also gives an empty string.
     */
    public String getInitials() {
        try {
            if (fullName != null) {
                String[] userdata = fullName.split(" ");
                String initialLetters = "";
                if (userdata.length >= 2) {
                    initialLetters += String.valueOf(userdata[0].toUpperCase().charAt(0));
                    initialLetters += String.valueOf(userdata[1].toUpperCase().charAt(0));
                } else if (userdata.length >= 1) {
                    initialLetters += String.valueOf(userdata[0].toUpperCase().charAt(0));
                }
                return initialLetters;
            }
        } catch (Exception e) {
            //Do Nothing
        }
        return "";
    }


    /**
     * Uses the same KG default as getWeightUnit, but returns the stored text without lowercasing
     * or Mapper.localize.
     */
    public String getWeightUnitRaw() {
        return weightUnit == null ? "KG" : weightUnit;
    }


    public Double getBloodPressureLow() {
        return bloodPressureLow;
    }

    public void setBloodPressureLow(Double bloodPressureLow) {
        this.bloodPressureLow = bloodPressureLow;
    }

    public Double getBloodPressureHigh() {
        return bloodPressureHigh;
    }

    public void setBloodPressureHigh(Double bloodPressureHigh) {
        this.bloodPressureHigh = bloodPressureHigh;
    }

    public Double getLdl() {
        return ldl;
    }

    public void setLdl(Double ldl) {
        this.ldl = ldl;
    }

    public Double getHba1c() {
        return hba1c;
    }

    public void setHba1c(Double hba1c) {
        this.hba1c = hba1c;
    }

    public boolean getRetinopathy() {
        return retinopathy;
    }

    public void setRetinopathy(boolean retinopathy) {
        this.retinopathy = retinopathy;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    /**
     * Compares 23 values through their getters, so the units, gender and date of birth are
     * compared in their mapped or formatted forms, and the Double fields through Objects.equals.
     * Email, phone, status, ldl, triggerList and the other fields not listed here do not affect
     * equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Profile profile = (Profile) o;
        return getUserId() == profile.getUserId() && getRetinopathy() == profile.getRetinopathy() && getHypertension() == profile.getHypertension() && getDurationOfDiabetesYears() == profile.getDurationOfDiabetesYears() && getDurationOfDiabetesMonths() == profile.getDurationOfDiabetesMonths() && getCoronaryKidneyDisease() == profile.getCoronaryKidneyDisease() && getCoronaryArteryDisease() == profile.getCoronaryArteryDisease() && Objects.equals(getBloodPressureLow(), profile.getBloodPressureLow()) && Objects.equals(getBloodPressureHigh(), profile.getBloodPressureHigh()) && getAgeYears() == profile.getAgeYears() && getAgeMonths() == profile.getAgeMonths() && Objects.equals(getWeightUnit(), profile.getWeightUnit()) && Objects.equals(getWeight(), profile.getWeight()) && Objects.equals(getTypeOfDiabetes(), profile.getTypeOfDiabetes()) && Objects.equals(getProfilePicture(), profile.getProfilePicture()) && Objects.equals(getHeightUnit(), profile.getHeightUnit()) && Objects.equals(getHeight(), profile.getHeight()) && Objects.equals(getHcNumber(), profile.getHcNumber()) && Objects.equals(getHba1c(), profile.getHba1c()) && Objects.equals(getGender(), profile.getGender()) && Objects.equals(getFullName(), profile.getFullName()) && Objects.equals(getDobTimeStamp(), profile.getDobTimeStamp()) && Objects.equals(getDob(), profile.getDob());
    }

    /**
     * Hashes the same 23 getter values that equals compares, which keeps equal profiles on equal
     * hashes; a field added to one method must also be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getWeightUnit(), getWeight(), getUserId(), getTypeOfDiabetes(), getRetinopathy(), getProfilePicture(), getHypertension(), getHeightUnit(), getHeight(), getHcNumber(), getHba1c(), getGender(), getFullName(), getDurationOfDiabetesYears(), getDurationOfDiabetesMonths(), getDobTimeStamp(), getDob(), getCoronaryKidneyDisease(), getCoronaryArteryDisease(), getBloodPressureLow(), getBloodPressureHigh(), getAgeYears(), getAgeMonths());
    }

    /**
     * One JSON entry pairing an int type code with an on flag; it has accessors only and no other
     * behaviour.
     */
    public static class TriggerList {
        @Expose
        @SerializedName("type")
        private int type;
        @Expose
        @SerializedName("on")
        private boolean on;

        public boolean getOn() {
            return this.on;
        }

        public int getType() {
            return this.type;
        }

        public void setOn(boolean on) {
            this.on = on;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
