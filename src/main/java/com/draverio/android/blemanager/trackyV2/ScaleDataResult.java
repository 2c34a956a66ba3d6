/*
 * Holds one body-composition reading from a scale as plain numbers and strings, and converts it
 * into an ActivityDataRequest for upload. The reading is filled from a JSON object either by the
 * constructor or by set. Both fill paths read the same snake_case keys and fall back to 0 or an
 * empty string for any missing or non-numeric value. A null object resets every field to these
 * defaults. getListForAPI then turns selected fields into named rows, each stamped with the
 * current time, the patient id from AppState and a fixed source label.
 */
package com.draverio.android.blemanager.trackyV2;

import com.draverio.android.app.AppState;
import com.draverio.android.features.weight.model.ActivityData;
import com.draverio.android.features.weight.model.ActivityDataRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ScaleDataResult {
    private double bodyBmi;
    private double bodyBmr;
    // Read from body_fat_ratio but not sent by getListForAPI, which uses bodyFat for its BODY_FAT
    // row.
    private double bodyFatRatio;
    private double bodyMuscle;
    private double bodyFat;
    private double muscleWeight;
    private double boneMass;
    private double waterContent;
    private double bodyWeight;
    private double lbm;
    private double visceralFat;
    private double bodyProtein;
    // Parsed with optInt, so a fractional JSON value such as 41.7 is truncated to 41.
    private int metabolicAge;
    private double subcutaneousFat;
    // Named resistence but read from the resistance_50 and resistance_500 keys; both are ints like
    // metabolicAge.
    private int resistence50;
    private int resistence500;
    private double score;
    // The four string fields are kept for callers, but none of them goes into the upload rows.
    private String scan;
    private String status;
    private String deviceAddress;
    private String name;

    // Leaves every double at 0.0, ints at 0 and strings null, unlike the JSON constructor, which
    // uses empty strings; set can fill it afterwards.
    public ScaleDataResult() {
    }

    // The float literal 0f widens to 0.0, so any absent or non-numeric key yields 0.0. For
    // example, {"body_weight":72.5} gives bodyWeight 72.5 and every other double 0.0.
    public ScaleDataResult(JSONObject jsonObject) {
        this.bodyBmi = jsonObject != null ? jsonObject.optDouble("body_bmi", 0f) : 0f;
        this.bodyBmr = jsonObject != null ? jsonObject.optDouble("body_bmr", 0f) : 0f;
        this.bodyFatRatio = jsonObject != null ? jsonObject.optDouble("body_fat_ratio", 0f) : 0f;
        this.bodyMuscle = jsonObject != null ? jsonObject.optDouble("body_muscle", 0f) : 0f;
        this.bodyFat = jsonObject != null ? jsonObject.optDouble("body_fat", 0f) : 0f;
        this.muscleWeight = jsonObject != null ? jsonObject.optDouble("muscle_weight", 0f) : 0f;
        this.boneMass = jsonObject != null ? jsonObject.optDouble("bone_mass", 0f) : 0f;
        this.waterContent = jsonObject != null ? jsonObject.optDouble("water_content", 0f) : 0f;
        this.bodyWeight = jsonObject != null ? jsonObject.optDouble("body_weight", 0f) : 0f;
        this.lbm = jsonObject != null ? jsonObject.optDouble("lbm", 0f) : 0f;
        // The key is visceralfat with no underscore, unlike the other keys; a reading that spells
        // it differently leaves visceralFat at 0.0.
        this.visceralFat = jsonObject != null ? jsonObject.optDouble("visceralfat", 0f) : 0f;
        this.bodyProtein = jsonObject != null ? jsonObject.optDouble("body_protein", 0f) : 0f;
        this.metabolicAge = jsonObject != null ? jsonObject.optInt("metabolic_age", 0) : 0;
        this.subcutaneousFat = jsonObject != null ? jsonObject.optDouble("subcutaneous_fat", 0f) : 0f;
        this.resistence50 = jsonObject != null ? jsonObject.optInt("resistance_50", 0) : 0;
        this.resistence500 = jsonObject != null ? jsonObject.optInt("resistance_500", 0) : 0;
        this.score = jsonObject != null ? jsonObject.optDouble("health_score", 0f) : 0f;
        // optString returns text even for a non-string JSON value, e.g. a numeric status 1 becomes
        // "1".
        this.scan = jsonObject != null ? jsonObject.optString("scan", "") : "";
        this.status = jsonObject != null ? jsonObject.optString("status", "") : "";
        this.deviceAddress = jsonObject != null ? jsonObject.optString("device_address", "") : "";
        this.name = jsonObject != null ? jsonObject.optString("name", "") : "";
    }

    // Overwrites every field, using defaults for keys absent from the new object, so nothing from
    // an earlier reading survives. Returning this allows chaining, e.g. new
    // ScaleDataResult().set(json). Keys added to the constructor must be added here too, and the
    // reverse.
    public ScaleDataResult set(JSONObject jsonObject) {
        this.bodyBmi = jsonObject != null ? jsonObject.optDouble("body_bmi", 0f) : 0f;
        this.bodyBmr = jsonObject != null ? jsonObject.optDouble("body_bmr", 0f) : 0f;
        this.bodyFatRatio = jsonObject != null ? jsonObject.optDouble("body_fat_ratio", 0f) : 0f;
        this.bodyMuscle = jsonObject != null ? jsonObject.optDouble("body_muscle", 0f) : 0f;
        this.bodyFat = jsonObject != null ? jsonObject.optDouble("body_fat", 0f) : 0f;
        this.muscleWeight = jsonObject != null ? jsonObject.optDouble("muscle_weight", 0f) : 0f;
        this.boneMass = jsonObject != null ? jsonObject.optDouble("bone_mass", 0f) : 0f;
        this.waterContent = jsonObject != null ? jsonObject.optDouble("water_content", 0f) : 0f;
        this.bodyWeight = jsonObject != null ? jsonObject.optDouble("body_weight", 0f) : 0f;
        this.lbm = jsonObject != null ? jsonObject.optDouble("lbm", 0f) : 0f;
        this.visceralFat = jsonObject != null ? jsonObject.optDouble("visceralfat", 0f) : 0f;
        this.bodyProtein = jsonObject != null ? jsonObject.optDouble("body_protein", 0f) : 0f;
        this.metabolicAge = jsonObject != null ? jsonObject.optInt("metabolic_age", 0) : 0;
        this.subcutaneousFat = jsonObject != null ? jsonObject.optDouble("subcutaneous_fat", 0f) : 0f;
        // health_score is read before the resistance keys here, the reverse of the constructor;
        // the order has no effect because each line writes a separate field.
        this.score = jsonObject != null ? jsonObject.optDouble("health_score", 0f) : 0f;
        this.resistence50 = jsonObject != null ? jsonObject.optInt("resistance_50", 0) : 0;
        this.resistence500 = jsonObject != null ? jsonObject.optInt("resistance_500", 0) : 0;
        this.scan = jsonObject != null ? jsonObject.optString("scan", "") : "";
        this.status = jsonObject != null ? jsonObject.optString("status", "") : "";
        this.deviceAddress = jsonObject != null ? jsonObject.optString("device_address", "") : "";
        this.name = jsonObject != null ? jsonObject.optString("name", "") : "";
        return this;
    }

    public double getBodyBmi() {
        return bodyBmi;
    }

    public double getBodyBmr() {
        return bodyBmr;
    }

    public double getBodyFat() {
        return bodyFat;
    }

    public double getBodyFatRatio() {
        return bodyFatRatio;
    }

    public double getBodyMuscle() {
        return bodyMuscle;
    }

    public double getBodyProtein() {
        return bodyProtein;
    }

    public double getBodyWeight() {
        return bodyWeight;
    }

    public double getBoneMass() {
        return boneMass;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public double getLbm() {
        return lbm;
    }

    public int getMetabolicAge() {
        return metabolicAge;
    }

    public double getMuscleWeight() {
        return muscleWeight;
    }

    public String getName() {
        return name;
    }

    public int getResistence50() {
        return resistence50;
    }

    public int getResistence500() {
        return resistence500;
    }

    public String getScan() {
        return scan;
    }

    public double getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public double getSubcutaneousFat() {
        return subcutaneousFat;
    }

    public double getVisceralFat() {
        return visceralFat;
    }

    public double getWaterContent() {
        return waterContent;
    }

    public void setBodyBmi(double bodyBmi) {
        this.bodyBmi = bodyBmi;
    }

    public void setBodyBmr(double bodyBmr) {
        this.bodyBmr = bodyBmr;
    }

    public void setBodyFat(double bodyFat) {
        this.bodyFat = bodyFat;
    }

    public void setBodyFatRatio(double bodyFatRatio) {
        this.bodyFatRatio = bodyFatRatio;
    }

    public void setBodyMuscle(double bodyMuscle) {
        this.bodyMuscle = bodyMuscle;
    }

    public void setBodyProtein(double bodyProtein) {
        this.bodyProtein = bodyProtein;
    }

    public void setBodyWeight(double bodyWeight) {
        this.bodyWeight = bodyWeight;
    }

    public void setBoneMass(double boneMass) {
        this.boneMass = boneMass;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setLbm(double lbm) {
        this.lbm = lbm;
    }

    public void setMetabolicAge(int metabolicAge) {
        this.metabolicAge = metabolicAge;
    }

    public void setMuscleWeight(double muscleWeight) {
        this.muscleWeight = muscleWeight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResistence50(int resistence50) {
        this.resistence50 = resistence50;
    }

    public void setResistence500(int resistence500) {
        this.resistence500 = resistence500;
    }

    public void setScan(String scan) {
        this.scan = scan;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubcutaneousFat(double subcutaneousFat) {
        this.subcutaneousFat = subcutaneousFat;
    }

    public void setVisceralFat(double visceralFat) {
        this.visceralFat = visceralFat;
    }

    public void setWaterContent(double waterContent) {
        this.waterContent = waterContent;
    }

    // Builds a fixed list of 16 rows in this order, one per uploaded metric; the argument must be
    // non-null because its getters are called directly. Values become text through String.valueOf,
    // so a double 72.5 becomes "72.5", a zero double becomes "0.0" and an int metabolic age of 0
    // becomes "0". MUSCLE_RATE carries bodyMuscle while MUSCLE_MASS carries muscleWeight.
    public static ActivityDataRequest getListForAPI(ScaleDataResult scaleDataResult) {
        List<ActivityData> rows = new ArrayList<>();
        rows.add(createActivityData("BMI", String.valueOf(scaleDataResult.getBodyBmi())));
        rows.add(createActivityData("BMR", String.valueOf(scaleDataResult.getBodyBmr())));
        rows.add(createActivityData("BODY_FAT", String.valueOf(scaleDataResult.getBodyFat())));
        // waterContent is sent under BODY_WATER, and lbm goes under LEAN_BODY_WEIGHT further down;
        // row names differ from both field and JSON key names, so the mapping must be read row by
        // row.
        rows.add(createActivityData("BODY_WATER", String.valueOf(scaleDataResult.getWaterContent())));
        rows.add(createActivityData("BONE_MASS", String.valueOf(scaleDataResult.getBoneMass())));
        // score comes from the JSON key health_score.
        rows.add(createActivityData("HEALTH_SCORE", String.valueOf(scaleDataResult.getScore())));
        rows.add(createActivityData("LEAN_BODY_WEIGHT", String.valueOf(scaleDataResult.getLbm())));
        rows.add(createActivityData("METABOLIC_AGE", String.valueOf(scaleDataResult.getMetabolicAge())));
        rows.add(createActivityData("MUSCLE_MASS", String.valueOf(scaleDataResult.getMuscleWeight())));
        rows.add(createActivityData("MUSCLE_RATE", String.valueOf(scaleDataResult.getBodyMuscle())));
        rows.add(createActivityData("PROTEIN", String.valueOf(scaleDataResult.getBodyProtein())));
        rows.add(createActivityData("SUBCUTANEOUS_FAT", String.valueOf(scaleDataResult.getSubcutaneousFat())));
        rows.add(createActivityData("VISCERAL_FAT", String.valueOf(scaleDataResult.getVisceralFat())));
        rows.add(createActivityData("WEIGHT", String.valueOf(scaleDataResult.getBodyWeight())));
        // The resistance values are ints, so they appear without a decimal part, e.g. 500 becomes
        // "500".
        rows.add(createActivityData("RESISTANCE_50KHZ", String.valueOf(scaleDataResult.getResistence50())));
        rows.add(createActivityData("RESISTANCE_500KHZ", String.valueOf(scaleDataResult.getResistence500())));
        return new ActivityDataRequest(rows);
    }

    // The reading goes into activityDataExtra while activityData is left empty. Each row calls
    // System.currentTimeMillis() separately, so rows built in one getListForAPI call can carry
    // timestamps a few milliseconds apart. The patient id is read from AppState for every row, at
    // the time the list is built.
    private static ActivityData createActivityData(String name, String data) {
        ActivityData activityData = new ActivityData();
        activityData.setActivityName(name);
        activityData.setActivityData("");
        activityData.setActivityDataExtra(data);
        activityData.setTimestamp(System.currentTimeMillis());
        activityData.setSource("TRACKY");
        activityData.setPatientId(AppState.getPatientId());
        return activityData;
    }
}
