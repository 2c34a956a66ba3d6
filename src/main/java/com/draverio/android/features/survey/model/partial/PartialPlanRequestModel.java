/*
 * Request body for building a plan from survey answers. The survey flow fills it through setters,
 * and Gson sends the fields under their serialized names. wantToLoseWeight, hasComplications and
 * getBMI let callers decide from earlier answers which later questions apply. Boxed fields (dob,
 * weight, hba1c) stay null until set and are left out of the JSON by Gson's default, while
 * primitives default to 0 or false and are always sent.
 */
package com.draverio.android.features.survey.model.partial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The survey answers a plan is made from: the whole survey, or the part for one long-term goal (longTermGoal 1 food, 2 activity, 3 blood glucose, 4 weight, 5 lessons).
 */
public class PartialPlanRequestModel {
    /**
     * Stays 0 with the no-arg constructor; only the int constructor sets it, and there is no
     * setter.
     */
    @SerializedName("longTermGoal")
    @Expose
    private int longTermGoal;
    @SerializedName("motivation")
    @Expose
    private List<String> motivation;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("dob")
    @Expose
    private Long dob;
    /**
     * getBMI unboxes this value, so it must be set first: a null weight throws
     * NullPointerException there.
     */
    @SerializedName("weight")
    @Expose
    private Integer weight;
    @SerializedName("weightUnit")
    @Expose
    private String weightUnit;
    /**
     * Read as centimetres when heightUnit is CM, and as feet for any other unit, null included.
     */
    @SerializedName("height")
    @Expose
    private double height;
    @SerializedName("heightUnit")
    @Expose
    private String heightUnit;
    @SerializedName("targetWeightLoss")
    @Expose
    private int targetWeightLoss;
    @SerializedName("diabetesType")
    @Expose
    private String diabetesType;
    /**
     * hba1c, insulinTypeList, complicationsMedication, activityType, isPregnant,
     * mentalDisorderList and struggleList have setters only, so they are written for the request
     * and never read back here.
     */
    @SerializedName("hba1c")
    @Expose
    private Double hba1c;
    @SerializedName("insulin")
    @Expose
    private boolean insulin;
    @SerializedName("insulinTypeList")
    @Expose
    private List<String> insulinTypeList;
    @SerializedName("complicationsList")
    @Expose
    private List<String> complicationsList;
    @SerializedName("complicationsMedication")
    @Expose
    private boolean complicationsMedication;
    @SerializedName("activityComplication")
    @Expose
    private boolean activityComplication;
    @SerializedName("activityType")
    @Expose
    private String activityType;
    /**
     * Its setter is named setIsPregnant, while the JSON key stays isPregnant.
     */
    @SerializedName("isPregnant")
    @Expose
    private boolean isPregnant;
    @SerializedName("mentalDisorderList")
    @Expose
    private List<String> mentalDisorderList;
    @SerializedName("struggleList")
    @Expose
    private List<String> struggleList;

    /**
     * Leaves longTermGoal at 0.
     */
    public PartialPlanRequestModel() {
    }

    public PartialPlanRequestModel(int longTermGoal) {
        this.longTermGoal = longTermGoal;
    }

    /**
     * Needs an exact, case-sensitive LOSE_WEIGHT entry; a null motivation list gives false.
     */
    public boolean wantToLoseWeight() {
        return motivation != null && motivation.contains("LOSE_WEIGHT");
    }

    /**
     * NONE anywhere wins: a list holding NONE and any other entry still gives false, as does a
     * null or empty list.
     */
    public boolean hasComplications() {
        return complicationsList != null && !complicationsList.isEmpty() && !complicationsList.contains("NONE");
    }

    /**
     * Body-mass index from the weight (KG or LBS) and the height (CM, otherwise feet).
     */
    public double getBMI() {
        // Any weightUnit other than LBS, null included, counts as kilograms.
        double kg = "LBS".equalsIgnoreCase(weightUnit) ? weight * 0.45359237 : weight;
        double m = "CM".equalsIgnoreCase(heightUnit) ? height / 100 : height * 0.3048;
        // Example: 180 LBS and 6 feet gives 81.65 kg over 1.8288² m², about 24.41. 70 KG and 175
        // CM gives 70 / 3.0625, about 22.86. A zero height divides to Infinity rather than
        // throwing.
        return kg / (m * m);
    }

    public String getGender() {
        return gender;
    }

    public Long getDob() {
        return dob;
    }

    public Integer getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public double getHeight() {
        return height;
    }

    public String getHeightUnit() {
        return heightUnit;
    }

    public int getTargetWeightLoss() {
        return targetWeightLoss;
    }

    public String getDiabetesType() {
        return diabetesType;
    }

    public boolean isInsulin() {
        return insulin;
    }

    public boolean isActivityComplication() {
        return activityComplication;
    }

    public void setMotivation(List<String> motivation) {
        this.motivation = motivation;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDob(Long dob) {
        this.dob = dob;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
    }

    public void setTargetWeightLoss(int targetWeightLoss) {
        this.targetWeightLoss = targetWeightLoss;
    }

    public void setDiabetesType(String diabetesType) {
        this.diabetesType = diabetesType;
    }

    public void setHba1c(Double hba1c) {
        this.hba1c = hba1c;
    }

    public void setInsulin(boolean insulin) {
        this.insulin = insulin;
    }

    public void setInsulinTypeList(List<String> insulinTypeList) {
        this.insulinTypeList = insulinTypeList;
    }

    public void setComplicationsList(List<String> complicationsList) {
        this.complicationsList = complicationsList;
    }

    public void setComplicationsMedication(boolean complicationsMedication) {
        this.complicationsMedication = complicationsMedication;
    }

    public void setActivityComplication(boolean activityComplication) {
        this.activityComplication = activityComplication;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setIsPregnant(boolean isPregnant) {
        this.isPregnant = isPregnant;
    }

    public void setMentalDisorderList(List<String> mentalDisorderList) {
        this.mentalDisorderList = mentalDisorderList;
    }

    public void setStruggleList(List<String> struggleList) {
        this.struggleList = struggleList;
    }
}
