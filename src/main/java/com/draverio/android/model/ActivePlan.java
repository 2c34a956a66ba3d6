/*
 * Holds a user's active plan as read from JSON. Gson maps each exposed field to the key named in
 * its @SerializedName, so the four top-level keys BEING_ACTIVE, BGL_MONITORING, EAT_HEALTHY and
 * LOOSE_WEIGHT each fill one nested object. The two diet keys share the HealthPlan type, and
 * getHealthPlan returns whichever of them is present, so callers reading diet targets need not
 * know which key the server used. HealthPlan also converts values as it returns them: nutrient
 * amounts are truncated to whole numbers, the weight difference is bounded above, and the target
 * weight loss can be converted into kilograms.
 */
package com.draverio.android.model;

import com.draverio.android.common.UnitHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level container in which any section missing from the JSON stays null. Only BEING_ACTIVE,
 * BGL_MONITORING and eatHealthy have setters, so weightLoss is filled only by deserialization.
 */
public class ActivePlan {
    /**
     * The field has the same name as its nested type. Java reads the first word of the declaration
     * as the type and the name in expressions as the field, so the getter and setter below refer
     * to the field.
     */
    @Expose
    @SerializedName("BEING_ACTIVE")
    private BEING_ACTIVE BEING_ACTIVE;

    /**
     * Filled from the BGL_MONITORING key and left null when the JSON lacks it. Unlike the two
     * HealthPlan fields, it has no fallback.
     */
    @Expose
    @SerializedName("BGL_MONITORING")
    private BGL_MONITORING BGL_MONITORING;

    /**
     * Filled from the EAT_HEALTHY key; when it is non-null, getHealthPlan returns it ahead of
     * weightLoss.
     */
    @Expose
    @SerializedName("EAT_HEALTHY")
    private HealthPlan eatHealthy;

    /**
     * Filled from the LOOSE_WEIGHT key and read only as the fallback in getHealthPlan, that is,
     * when eatHealthy is null.
     */
    @Expose
    @SerializedName("LOOSE_WEIGHT")
    private HealthPlan weightLoss;

    public BEING_ACTIVE getBEING_ACTIVE() {
        return BEING_ACTIVE;
    }

    public BGL_MONITORING getBGL_MONITORING() {
        return BGL_MONITORING;
    }

    /**
     * Returns eatHealthy when it is set, otherwise weightLoss. If both keys were absent the result
     * is null, so callers must check it. If the JSON carried both keys, the LOOSE_WEIGHT data is
     * never returned here.
     */
    public HealthPlan getHealthPlan() {
        return this.eatHealthy == null ? this.weightLoss : this.eatHealthy;
    }

    public void setBEING_ACTIVE(BEING_ACTIVE BEING_ACTIVE) {
        this.BEING_ACTIVE = BEING_ACTIVE;
    }

    public void setBGL_MONITORING(BGL_MONITORING BGL_MONITORING) {
        this.BGL_MONITORING = BGL_MONITORING;
    }

    /**
     * Replacing eatHealthy also changes what getHealthPlan returns, and passing null makes that
     * method fall back to weightLoss.
     */
    public void setEatHealthy(HealthPlan eatHealthy) {
        this.eatHealthy = eatHealthy;
    }

    /**
     * Activity targets section. Every value passes through exactly as Gson read it, and primitive
     * fields missing from the JSON keep the Java defaults of 0 or false rather than null.
     */
    public static class BEING_ACTIVE {
        @Expose
        @SerializedName("activityLevel")
        private String activityLevel;

        @Expose
        @SerializedName("dieticianRequired")
        private boolean dieticianRequired;

        @Expose
        @SerializedName("educatorRequired")
        private boolean educatorRequired;

        /**
         * Read through isDefaultPlan and written through setDefaultPlan rather than get/set
         * accessors, while the JSON key keeps the "is" prefix.
         */
        @Expose
        @SerializedName("isDefaultPlan")
        private boolean isDefaultPlan;

        @Expose
        @SerializedName("longTermGoal")
        private String longTermGoal;

        /**
         * This field and the three minute targets after it are independent. Nothing here derives a
         * weekly value from a daily one, so setting one leaves its counterpart unchanged.
         */
        @Expose
        @SerializedName("moderateMinsPerDay")
        private int moderateMinsPerDay;

        @Expose
        @SerializedName("moderateMinsPerWeek")
        private int moderateMinsPerWeek;

        /**
         * Stored as a long exactly as delivered; no conversion is done in this class.
         */
        @Expose
        @SerializedName("planStartDate")
        private long planStartDate;

        @Expose
        @SerializedName("screenOrder")
        private int screenOrder;

        @Expose
        @SerializedName("stepsTarget")
        private int stepsTarget;

        @Expose
        @SerializedName("vigorousMinsPerDay")
        private int vigorousMinsPerDay;

        @Expose
        @SerializedName("vigorousMinsPerWeek")
        private int vigorousMinsPerWeek;

        @Expose
        @SerializedName("week")
        private int week;

        /**
         * Taken directly from the JSON; the class never computes it from the step or minute
         * targets above.
         */
        @Expose
        @SerializedName("weeklyTargetMet")
        private boolean weeklyTargetMet;

        public String getActivityLevel() {
            return activityLevel;
        }

        public boolean getDieticianRequired() {
            return dieticianRequired;
        }

        public boolean getEducatorRequired() {
            return educatorRequired;
        }

        public String getLongTermGoal() {
            return longTermGoal;
        }

        public int getModerateMinsPerDay() {
            return moderateMinsPerDay;
        }

        public int getModerateMinsPerWeek() {
            return moderateMinsPerWeek;
        }

        public long getPlanStartDate() {
            return planStartDate;
        }

        public int getScreenOrder() {
            return screenOrder;
        }

        public int getStepsTarget() {
            return stepsTarget;
        }

        public int getVigorousMinsPerDay() {
            return vigorousMinsPerDay;
        }

        public int getVigorousMinsPerWeek() {
            return vigorousMinsPerWeek;
        }

        public int getWeek() {
            return week;
        }

        public boolean getWeeklyTargetMet() {
            return weeklyTargetMet;
        }

        public boolean isDefaultPlan() {
            return this.isDefaultPlan;
        }

        public void setActivityLevel(String activityLevel) {
            this.activityLevel = activityLevel;
        }

        public void setDefaultPlan(boolean defaultPlan) {
            this.isDefaultPlan = defaultPlan;
        }

        public void setDieticianRequired(boolean dieticianRequired) {
            this.dieticianRequired = dieticianRequired;
        }

        public void setEducatorRequired(boolean educatorRequired) {
            this.educatorRequired = educatorRequired;
        }

        public void setLongTermGoal(String longTermGoal) {
            this.longTermGoal = longTermGoal;
        }

        public void setModerateMinsPerDay(int moderateMinsPerDay) {
            this.moderateMinsPerDay = moderateMinsPerDay;
        }

        public void setModerateMinsPerWeek(int moderateMinsPerWeek) {
            this.moderateMinsPerWeek = moderateMinsPerWeek;
        }

        public void setPlanStartDate(long planStartDate) {
            this.planStartDate = planStartDate;
        }

        public void setScreenOrder(int screenOrder) {
            this.screenOrder = screenOrder;
        }

        public void setStepsTarget(int stepsTarget) {
            this.stepsTarget = stepsTarget;
        }

        public void setVigorousMinsPerDay(int vigorousMinsPerDay) {
            this.vigorousMinsPerDay = vigorousMinsPerDay;
        }

        public void setVigorousMinsPerWeek(int vigorousMinsPerWeek) {
            this.vigorousMinsPerWeek = vigorousMinsPerWeek;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public void setWeeklyTargetMet(boolean weeklyTargetMet) {
            this.weeklyTargetMet = weeklyTargetMet;
        }
    }

    /**
     * Monitoring section. The int bounds here and in each ReadingTimes entry are kept as given,
     * with no check that a minimum stays below its maximum.
     */
    public static class BGL_MONITORING {
        @Expose
        @SerializedName("bglGroupId")
        private int bglGroupId;

        @Expose
        @SerializedName("defaultMax")
        private int defaultMax;

        @Expose
        @SerializedName("defaultMin")
        private int defaultMin;

        @Expose
        @SerializedName("hyper")
        private int hyper;

        @Expose
        @SerializedName("hypo")
        private int hypo;

        @Expose
        @SerializedName("isDefaultPlan")
        private boolean isDefaultPlan;

        @Expose
        @SerializedName("longTermGoal")
        private String longTermGoal;

        @Expose
        @SerializedName("planStartDate")
        private long planStartDate;

        /**
         * One entry per reading time. It stays null, not empty, when the key is missing, and the
         * getter returns this same list, so changes made through that list appear here.
         */
        @Expose
        @SerializedName("readingTimes")
        private List<ReadingTimes> readingTimes;

        @Expose
        @SerializedName("reading_DEFAULT_UNIT_BGL_MGDL")
        private int reading_DEFAULT_UNIT_BGL_MGDL;

        @Expose
        @SerializedName("registeredWithHospital")
        private boolean registeredWithHospital;

        @Expose
        @SerializedName("screenOrder")
        private int screenOrder;

        public int getBglGroupId() {
            return bglGroupId;
        }

        public int getDefaultMax() {
            return defaultMax;
        }

        public int getDefaultMin() {
            return defaultMin;
        }

        public int getHyper() {
            return hyper;
        }

        public int getHypo() {
            return hypo;
        }

        public String getLongTermGoal() {
            return longTermGoal;
        }

        public long getPlanStartDate() {
            return planStartDate;
        }

        public List<ReadingTimes> getReadingTimes() {
            return readingTimes;
        }

        public int getReading_DEFAULT_UNIT_BGL_MGDL() {
            return reading_DEFAULT_UNIT_BGL_MGDL;
        }

        public boolean getRegisteredWithHospital() {
            return registeredWithHospital;
        }

        public int getScreenOrder() {
            return screenOrder;
        }

        public boolean isDefaultPlan() {
            return this.isDefaultPlan;
        }

        public void setBglGroupId(int bglGroupId) {
            this.bglGroupId = bglGroupId;
        }

        public void setDefaultMax(int defaultMax) {
            this.defaultMax = defaultMax;
        }

        public void setDefaultMin(int defaultMin) {
            this.defaultMin = defaultMin;
        }

        public void setDefaultPlan(boolean defaultPlan) {
            this.isDefaultPlan = defaultPlan;
        }

        public void setHyper(int hyper) {
            this.hyper = hyper;
        }

        public void setHypo(int hypo) {
            this.hypo = hypo;
        }

        public void setLongTermGoal(String longTermGoal) {
            this.longTermGoal = longTermGoal;
        }

        public void setPlanStartDate(long planStartDate) {
            this.planStartDate = planStartDate;
        }

        public void setReadingTimes(List<ReadingTimes> readingTimes) {
            this.readingTimes = readingTimes;
        }

        public void setReading_DEFAULT_UNIT_BGL_MGDL(int reading_DEFAULT_UNIT_BGL_MGDL) {
            this.reading_DEFAULT_UNIT_BGL_MGDL = reading_DEFAULT_UNIT_BGL_MGDL;
        }

        public void setRegisteredWithHospital(boolean registeredWithHospital) {
            this.registeredWithHospital = registeredWithHospital;
        }

        public void setScreenOrder(int screenOrder) {
            this.screenOrder = screenOrder;
        }
    }

    /**
     * Diet and weight targets shared by the EAT_HEALTHY and LOOSE_WEIGHT sections. Nutrient values
     * are stored as doubles but returned as ints, while the weight values stay boxed Doubles so
     * that a missing key remains null instead of becoming zero.
     */
    public static class HealthPlan {
        @Expose
        @SerializedName("calories")
        private double calories;

        @Expose
        @SerializedName("carbs")
        private double carbs;

        @Expose
        @SerializedName("fat")
        private double fat;

        @Expose
        @SerializedName("isDefaultPlan")
        private boolean isDefaultPlan;

        @Expose
        @SerializedName("longTermGoal")
        private String longTermGoal;

        @Expose
        @SerializedName("planStartDate")
        private long planStartDate;

        @Expose
        @SerializedName("protein")
        private double protein;

        @Expose
        @SerializedName("screenOrder")
        private int screenOrder;

        /**
         * Boxed so that an absent key stays null. Its unit comes from targetWeightLossUnit, which
         * getTargetWeightLossInKG compares with the pounds label.
         */
        @Expose
        @SerializedName("targetWeightLoss")
        private Double targetWeightLoss;

        @Expose
        @SerializedName("targetWeightLossUnit")
        private String targetWeightLossUnit;

        @Expose
        @SerializedName("weightDifference")
        private Double weightDifference;

        @Expose
        @SerializedName("weightLossOtherThanRecommended")
        private boolean weightLossOtherThanRecommended;

        // Capped at 8.0; null counts as 0.0
        public Double getWeightDifference() {
           // Given 9.5 the chain returns 8.0, and given 3.2 it returns 3.2. A negative value such
           // as -1.5 passes through unchanged, because only the upper bound is checked.
           return this.weightDifference == null ? 0.0 : this.weightDifference > 8.0 ? 8.0 : this.weightDifference;
        }

        /**
         * Compares the unit string, ignoring case, with the label UnitHelper returns for
         * Unit.POUNDS. On a match the amount is multiplied by 0.453592, so 10 lb gives 4.53592 kg.
         * Any other unit, including a null unit (equalsIgnoreCase returns false for null), returns
         * the stored value unchanged.
         */
        public Double getTargetWeightLossInKG() {
            return (UnitHelper.get(Unit.POUNDS)).equalsIgnoreCase(this.targetWeightLossUnit) ?  Double.valueOf(0.453592 * this.targetWeightLoss) : this.targetWeightLoss;
        }

        /**
         * The cast truncates toward zero, so 1850.9 calories comes back as 1850. Carbs, fat and
         * protein below are truncated the same way.
         */
        public int getCalories() {
            return (int) this.calories;
        }

        public int getCarbs() {
            return  (int) this.carbs;
        }

        public int getFat() {
            return  (int) this.fat;
        }

        public String getLongTermGoal() {
            return this.longTermGoal;
        }

        public long getPlanStartDate() {
            return this.planStartDate;
        }

        public int getProtein() {
            return (int) this.protein;
        }

        public int getScreenOrder() {
            return this.screenOrder;
        }

        public Double getTargetWeightLoss() {
            return this.targetWeightLoss;
        }

        /**
         * Returns the stored amount without unit conversion, unlike getTargetWeightLossInKG, so
         * for a plan in pounds the value is still in pounds.
         */
        public Double getTargetWeightLossInKG_Experimental() {
            return this.targetWeightLoss;
        }

        public String getTargetWeightLossUnit() {
            return this.targetWeightLossUnit;
        }

        public boolean getWeightLossOtherThanRecommended() {
            return this.weightLossOtherThanRecommended;
        }

        public boolean isDefaultPlan() {
            return this.isDefaultPlan;
        }

        /**
         * Returns the same field as getWeightLossOtherThanRecommended.
         */
        public boolean isWeightLossOtherThanRecommended() {
            return this.weightLossOtherThanRecommended;
        }

        public void setCalories(double calories) {
            this.calories = calories;
        }

        public void setCarbs(double carbs) {
            this.carbs = carbs;
        }

        public void setDefaultPlan(boolean defaultPlan) {
            this.isDefaultPlan = defaultPlan;
        }

        public void setFat(double fat) {
            this.fat = fat;
        }

        public void setLongTermGoal(String longTermGoal) {
            this.longTermGoal = longTermGoal;
        }

        public void setPlanStartDate(long planStartDate) {
            this.planStartDate = planStartDate;
        }

        public void setProtein(double protein) {
            this.protein = protein;
        }

        public void setScreenOrder(int screenOrder) {
            this.screenOrder = screenOrder;
        }

        /**
         * Setting the amount without its unit keeps the previous unit, and getTargetWeightLossInKG
         * decides whether to convert based on that unit.
         */
        public void setTargetWeightLoss(Double targetWeightLoss) {
            this.targetWeightLoss = targetWeightLoss;
        }

        public void setTargetWeightLossUnit(String targetWeightLossUnit) {
            this.targetWeightLossUnit = targetWeightLossUnit;
        }

        public void setWeightDifference(Double weightDifference) {
            this.weightDifference = weightDifference;
        }

        public void setWeightLossOtherThanRecommended(boolean weightLossOtherThanRecommended) {
            this.weightLossOtherThanRecommended = weightLossOtherThanRecommended;
        }
    }

    /**
     * One scheduled reading within BGL_MONITORING. typeId and unitId are raw ints, and the title
     * is a LocalizedText rather than a plain String.
     */
    public static class ReadingTimes {
        @Expose
        @SerializedName("frequency")
        private int frequency;

        @Expose
        @SerializedName("maxValue")
        private int maxValue;

        @Expose
        @SerializedName("minValue")
        private int minValue;

        @Expose
        @SerializedName("title")
        private LocalizedText title;

        @Expose
        @SerializedName("typeId")
        private int typeId;

        @Expose
        @SerializedName("unitId")
        private int unitId;

        public int getFrequency() {
            return frequency;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public int getMinValue() {
            return minValue;
        }

        public LocalizedText getTitle() {
            return title;
        }

        public int getTypeId() {
            return typeId;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }

        public void setMinValue(int minValue) {
            this.minValue = minValue;
        }

        public void setTitle(LocalizedText title) {
            this.title = title;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }
    }
}
