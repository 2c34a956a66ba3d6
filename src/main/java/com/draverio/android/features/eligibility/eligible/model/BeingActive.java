/*
 * Holds the plan block that LTGSummary reads under the BEING_ACTIVE key: step and minute targets,
 * an activity level, week progress and flags, a plan start date and a screen order. It has only
 * the default constructor and plain accessors, and Gson fills it through its fields. No field has
 * @SerializedName, so each JSON key must equal the field name unless the Gson instance sets a
 * naming policy. Nothing is checked or derived here, so the per-day and per-week minute targets
 * are stored independently and nothing keeps them consistent.
 */
package com.draverio.android.features.eligibility.eligible.model;

public class BeingActive {

    /**
     * Each field is a wrapper type, so a key missing from the JSON leaves it null; callers must
     * check before unboxing, for example before comparing a step count with stepsTarget.
     */
    private Integer stepsTarget;
    private Integer moderateMinsPerDay;
    private Integer vigorousMinsPerWeek;
    private String activityLevel;
    private Integer moderateMinsPerWeek;
    private String longTermGoal;
    private Integer week;
    private Boolean weeklyTargetMet;
    private Integer screenOrder;
    private Integer vigorousMinsPerDay;
    private Boolean dieticianRequired;
    /**
     * Stored exactly as given, with no unit or conversion applied in this class.
     */
    private Long planStartDate;
    private Boolean educatorRequired;


    public String getActivityLevel() {
        return activityLevel;
    }

    public Boolean getDieticianRequired() {
        return dieticianRequired;
    }

    public Boolean getEducatorRequired() {
        return educatorRequired;
    }

    public String getLongTermGoal() {
        return longTermGoal;
    }

    public Integer getModerateMinsPerDay() {
        return moderateMinsPerDay;
    }

    public Integer getModerateMinsPerWeek() {
        return moderateMinsPerWeek;
    }

    public Long getPlanStartDate() {
        return planStartDate;
    }

    public Integer getScreenOrder() {
        return screenOrder;
    }

    public Integer getStepsTarget() {
        return stepsTarget;
    }

    public Integer getVigorousMinsPerDay() {
        return vigorousMinsPerDay;
    }

    public Integer getVigorousMinsPerWeek() {
        return vigorousMinsPerWeek;
    }

    public Integer getWeek() {
        return week;
    }

    public Boolean getWeeklyTargetMet() {
        return weeklyTargetMet;
    }

    public void setActivityLevel(String activityLevel) {
        this.activityLevel = activityLevel;
    }

    public void setDieticianRequired(Boolean dieticianRequired) {
        this.dieticianRequired = dieticianRequired;
    }

    public void setEducatorRequired(Boolean educatorRequired) {
        this.educatorRequired = educatorRequired;
    }

    public void setLongTermGoal(String longTermGoal) {
        this.longTermGoal = longTermGoal;
    }

    public void setModerateMinsPerDay(Integer moderateMinsPerDay) {
        this.moderateMinsPerDay = moderateMinsPerDay;
    }

    public void setModerateMinsPerWeek(Integer moderateMinsPerWeek) {
        this.moderateMinsPerWeek = moderateMinsPerWeek;
    }

    public void setPlanStartDate(Long planStartDate) {
        this.planStartDate = planStartDate;
    }

    public void setScreenOrder(Integer screenOrder) {
        this.screenOrder = screenOrder;
    }

    public void setStepsTarget(Integer stepsTarget) {
        this.stepsTarget = stepsTarget;
    }

    public void setVigorousMinsPerDay(Integer vigorousMinsPerDay) {
        this.vigorousMinsPerDay = vigorousMinsPerDay;
    }

    public void setVigorousMinsPerWeek(Integer vigorousMinsPerWeek) {
        this.vigorousMinsPerWeek = vigorousMinsPerWeek;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public void setWeeklyTargetMet(Boolean weeklyTargetMet) {
        this.weeklyTargetMet = weeklyTargetMet;
    }
}
