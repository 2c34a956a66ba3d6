/*
 * A mutable bean describing the user to the scale services: body data, scale slot and key, display
 * and measurement switches, and the VA and Wi-Fi scale settings. Setters store values unchanged
 * and by reference, with no checks. The only derived value is calcAge, which works out the age
 * from the stored birthday.
 */
package com.dravanex.scale.model;

import com.dravanex.scale.model.vaconfig.VaScaleConfig;
import java.util.Calendar;
import java.util.Date;

/**
 * The user as the scale services see it. Gender is 1 for male, 0 for female.
 */
public class BleUser {
    /**
     * Height is an int stored as given, with no unit conversion.
     */
    private int height;
    private int gender;
    /**
     * Held by reference and null until set. calcAge passes it to Calendar.setTime, so calling
     * calcAge before setBirthday fails.
     */
    private Date birthday;
    private int athleteType;
    private int algorithm;
    /**
     * userIndex can be read back; userKey, set next to it, has no getter.
     */
    private int userIndex;
    private int userKey;
    private boolean visitorMode;
    private boolean needSyncUserInfo;
    private int fatGrade;
    private boolean changeScaleBodyAge;
    private boolean closeMeasureBodyFat;
    private boolean hideIndicator;
    private boolean hideWeight;
    private boolean closeHeartRate;
    private boolean bleTransfer;
    /**
     * Each config object is stored by reference and may be null, so later changes by the caller
     * show here.
     */
    private VaCustomConfig vaCustomConfig;
    private VaScaleConfig vaScaleConfig;
    private WspCustomConfig wspCustomConfig;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public int getAthleteType() {
        return athleteType;
    }

    public void setAthleteType(int athleteType) {
        this.athleteType = athleteType;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public void setUserKey(int userKey) {
        this.userKey = userKey;
    }

    public boolean isVisitorMode() {
        return visitorMode;
    }

    public void setVisitorMode(boolean visitorMode) {
        this.visitorMode = visitorMode;
    }

    public void setNeedSyncUserInfo(boolean needSyncUserInfo) {
        this.needSyncUserInfo = needSyncUserInfo;
    }

    public void setFatGrade(int fatGrade) {
        this.fatGrade = fatGrade;
    }

    public void setChangeScaleBodyAge(boolean changeScaleBodyAge) {
        this.changeScaleBodyAge = changeScaleBodyAge;
    }

    public void setCloseMeasureBodyFat(boolean closeMeasureBodyFat) {
        this.closeMeasureBodyFat = closeMeasureBodyFat;
    }

    public void setHideIndicator(boolean hideIndicator) {
        this.hideIndicator = hideIndicator;
    }

    public void setHideWeight(boolean hideWeight) {
        this.hideWeight = hideWeight;
    }

    public void setCloseHeartRate(boolean closeHeartRate) {
        this.closeHeartRate = closeHeartRate;
    }

    public void setBleTransfer(boolean bleTransfer) {
        this.bleTransfer = bleTransfer;
    }

    public void setVaCustomConfig(VaCustomConfig vaCustomConfig) {
        this.vaCustomConfig = vaCustomConfig;
    }

    public void setVaScaleConfig(VaScaleConfig vaScaleConfig) {
        this.vaScaleConfig = vaScaleConfig;
    }

    public void setWspCustomConfig(WspCustomConfig wspCustomConfig) {
        this.wspCustomConfig = wspCustomConfig;
    }

    /**
     * Age in whole years on today's date.
     */
    public int calcAge() {
        // Both calendars use the default time zone and locale. born then has its time replaced by
        // the birthday.
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birthday);
        // The age is the year difference, less one if today's day of the year is still before the
        // birthday's day of the year. For a birthday on day 200 and today on day 150, thirty years
        // later, this gives 30 - 1 = 29.
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        // Nothing clamps the result, so a birthday later than today gives zero or a negative age.
        return age;
    }
}
