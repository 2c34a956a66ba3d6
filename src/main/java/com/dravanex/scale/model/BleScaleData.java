/*
 * A mutable record for one measurement, in three groups. The first is readings with getters and
 * setters: weight, height, BMI, heart rate, address, time, method and resistances. The second is
 * body-composition indicators with getters only. The third is calculation methods meant to fill
 * those indicators. Nothing in this class assigns the indicator fields, so each keeps its default
 * of 0. Each calc method either has an empty body or returns 0. A static app id and a static
 * protein adjustment are shared by every instance.
 */
package com.dravanex.scale.model;

import java.util.Date;

/**
 * One measurement: weight, resistances and the body-composition indicators.
 */
public class BleScaleData {
    /**
     * Weight and height are stored and returned unchanged; no unit conversion happens here.
     */
    private double weight;
    private double height;
    private double bmi;
    private int heartRate;
    private String mac;
    /**
     * The Date is kept by reference in both directions. A caller that changes its Date after
     * setMeasureTime, or changes the one returned by the getter, changes this record.
     */
    private Date measureTime;
    /**
     * An integer code passed through unchanged; this class does not interpret it.
     */
    private int method;
    /**
     * The four integer resistances are independent fields. Setting one never updates another, and
     * nothing here converts between the plain and true values.
     */
    private int resistance50;
    private int resistance500;
    private int trueResistance50;
    private int trueResistance500;
    /**
     * The ten double resistances, five at 20 and five at 100, are only stored and read back.
     * calcSpecialtyBodyDataFit takes such values as arguments rather than reading these fields.
     */
    private double resistanceLH20;
    private double resistanceRH20;
    private double resistanceT20;
    private double resistanceLF20;
    private double resistanceRF20;
    private double resistanceLH100;
    private double resistanceRH100;
    private double resistanceT100;
    private double resistanceLF100;
    private double resistanceRF100;
    /**
     * The indicator fields from here to score have getters but no setters.
     */
    private int bmr;
    private double bodyfat;
    private double subfat;
    private int visfat;
    private double water;
    private double muscle;
    private double muscleMass;
    private double bone;
    private double protein;
    private double lbm;
    private int bodyAge;
    private double score;

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(Date measureTime) {
        this.measureTime = measureTime;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getResistance50() {
        return resistance50;
    }

    public void setResistance50(int resistance50) {
        this.resistance50 = resistance50;
    }

    public int getResistance500() {
        return resistance500;
    }

    public void setResistance500(int resistance500) {
        this.resistance500 = resistance500;
    }

    public int getTrueResistance50() {
        return trueResistance50;
    }

    public void setTrueResistance50(int trueResistance50) {
        this.trueResistance50 = trueResistance50;
    }

    public int getTrueResistance500() {
        return trueResistance500;
    }

    public void setTrueResistance500(int trueResistance500) {
        this.trueResistance500 = trueResistance500;
    }

    public double getResistanceLH20() {
        return resistanceLH20;
    }

    public void setResistanceLH20(double resistanceLH20) {
        this.resistanceLH20 = resistanceLH20;
    }

    public double getResistanceRH20() {
        return resistanceRH20;
    }

    public void setResistanceRH20(double resistanceRH20) {
        this.resistanceRH20 = resistanceRH20;
    }

    public double getResistanceT20() {
        return resistanceT20;
    }

    public void setResistanceT20(double resistanceT20) {
        this.resistanceT20 = resistanceT20;
    }

    public double getResistanceLF20() {
        return resistanceLF20;
    }

    public void setResistanceLF20(double resistanceLF20) {
        this.resistanceLF20 = resistanceLF20;
    }

    public double getResistanceRF20() {
        return resistanceRF20;
    }

    public void setResistanceRF20(double resistanceRF20) {
        this.resistanceRF20 = resistanceRF20;
    }

    public double getResistanceLH100() {
        return resistanceLH100;
    }

    public void setResistanceLH100(double resistanceLH100) {
        this.resistanceLH100 = resistanceLH100;
    }

    public double getResistanceRH100() {
        return resistanceRH100;
    }

    public void setResistanceRH100(double resistanceRH100) {
        this.resistanceRH100 = resistanceRH100;
    }

    public double getResistanceT100() {
        return resistanceT100;
    }

    public void setResistanceT100(double resistanceT100) {
        this.resistanceT100 = resistanceT100;
    }

    public double getResistanceLF100() {
        return resistanceLF100;
    }

    public void setResistanceLF100(double resistanceLF100) {
        this.resistanceLF100 = resistanceLF100;
    }

    public double getResistanceRF100() {
        return resistanceRF100;
    }

    public void setResistanceRF100(double resistanceRF100) {
        this.resistanceRF100 = resistanceRF100;
    }

    public int getBmr() {
        return bmr;
    }

    public double getBodyfat() {
        return bodyfat;
    }

    public double getSubfat() {
        return subfat;
    }

    public int getVisfat() {
        return visfat;
    }

    public double getWater() {
        return water;
    }

    public double getMuscle() {
        return muscle;
    }

    public double getMuscleMass() {
        return muscleMass;
    }

    public double getBone() {
        return bone;
    }

    public double getProtein() {
        return protein;
    }

    public double getLbm() {
        return lbm;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public double getScore() {
        return score;
    }

    /**
     * The vendor's app id, set by QNBleApi.initSdk.
     */
    public static String NOW_APP_ID;

    /**
     * Protein adjustment for the physique calculation; the vendor value is not in the tree.
     */
    public static double getAdjustProtein() {
        // Always 0.0. It is static, so it depends on no measurement.
        return 0;
    }

    // The methods below stand in for the vendor's body-composition algorithm, which is not in the
    // tree: they compute no indicator, and every indicator getter keeps returning 0.

    public void init(int method, BleUser user, int flag) {
    }

    /**
     * adjustProtein arrives as an argument, so a caller may pass getAdjustProtein's value in. The
     * body is empty, so none of the arguments affects this record.
     */
    public void initWithSecAthlete(int method, int height, int age, int gender, int athleteType, double adjustProtein) {
    }

    public void calcEightData(BleUser user, boolean bluetoothScale) {
    }

    /**
     * Arguments come in a fixed order: the current weight and ten resistances, then the previous
     * weight and ten resistances, then the flag, then the current and previous timestamps. Callers
     * must keep that order.
     */
    public void calcSpecialtyBodyDataFit(int adc, int height, int gender, int age, double weight, double resRH20, double resLH20, double resT20, double resRF20, double resLF20,
                                         double resRH100, double resLH100, double resT100, double resRF100, double resLF100,
                                         double lastWeight, double lastResRH20, double lastResLH20, double lastResT20, double lastResRF20, double lastResLF20,
                                         double lastResRH100, double lastResLH100, double lastResT100, double lastResRF100, double lastResLF100,
                                         int flag, long timestamp, long lastTimestamp) {
    }

    /**
     * 0 means the resistance could not be checked.
     */
    public int calcCalibrationPublicResistance(double weight, int resistance) {
        // Returns 0 for any input; a weight of 70.0 with resistance 500, for instance, also gives
        // 0.
        return 0;
    }

    public double calcDecryptPublicResistance(double weight, int resistance) {
        // Returns 0.0 for any input, so the result never reflects the weight or resistance passed
        // in.
        return 0;
    }

    public int calcEncryptPublicResistance(double weight, int resistance) {
        // Returns 0 for any input. An encrypt of (70.0, 500) gives 0, and decrypting (70.0, 0)
        // then gives 0.0, not 500.
        return 0;
    }
}
