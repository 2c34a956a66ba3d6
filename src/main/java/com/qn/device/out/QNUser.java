/*
 * Holds a person's profile for body measurement and converts it to and from the scale-side
 * BleUser. init sets the profile fields and returns this for chaining. index and secret identify
 * the user's slot on a user-management scale and are copied across only when toBleUser is told the
 * device is one. Gender is kept as the string "male" or "female" and maps to 1 or 0 on the scale
 * side.
 */
package com.qn.device.out;

import com.dravanex.scale.model.BleUser;
import com.qn.device.constant.HeightDecision;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

import java.util.Date;

/**
 * A person measured on the scale, as built by QNBleApi.buildUser.
 */
public class QNUser {
    private String userId;
    private int height;
    private String gender;
    private Date birthDay;
    private int athleteType;
    private UserShape userShape;
    private UserGoal userGoal;
    private double clothesWeight;
    private int selfhood;
    private int algorithmFuncType;
    private QNIndicateConfig indicateConfig;
    private HeightDecision heightDecision;
    private int index;
    private int secret;
    private boolean adjustBodyAge;
    /**
     * Both flags start true, and no method here changes them.
     */
    private boolean measureFat = true;
    private boolean indicateDis = true;

    public QNUser init(String userId, int height, String gender, Date birthDay, int athleteType, UserShape userShape,
                       UserGoal userGoal, double clothesWeight, int selfhood, int algorithmFuncType,
                       QNIndicateConfig indicateConfig) {
        this.userId = userId;
        this.height = height;
        this.gender = gender;
        this.birthDay = birthDay;
        this.athleteType = athleteType;
        this.userShape = userShape;
        this.userGoal = userGoal;
        this.clothesWeight = clothesWeight;
        this.selfhood = selfhood;
        this.algorithmFuncType = algorithmFuncType;
        this.indicateConfig = indicateConfig;
        return this;
    }

    /**
     * Takes height, gender, birthday, athlete type and slot from a user built for the scale.
     */
    public void initFromBleUser(BleUser bleUser) {
        this.height = bleUser.getHeight();
        // Any gender code other than 1 becomes "female", so an unexpected code still yields one of
        // the two accepted strings.
        this.gender = bleUser.getGender() == 1 ? "male" : "female";
        this.birthDay = bleUser.getBirthday();
        this.athleteType = bleUser.getAthleteType();
        // The user key is not read back, so secret keeps its earlier value after this call.
        this.index = bleUser.getUserIndex();
    }

    /**
     * Returns null when the gender is neither "male" nor "female".
     */
    public BleUser toBleUser(QNUser user, boolean userScale) {
        // Reads fields from the user argument, not from this instance. A null gender, or "Male"
        // with a capital letter, fails the check because equals is case-sensitive.
        if (!"male".equals(user.gender) && !"female".equals(user.gender)) {
            return null;
        }
        BleUser bleUser = new BleUser();
        bleUser.setHeight(user.height);
        bleUser.setGender("male".equals(user.gender) ? 1 : 0);
        bleUser.setBirthday(user.birthDay);
        bleUser.setAthleteType(user.athleteType);
        // For other scales, the index and key are left unset on the BleUser.
        if (userScale) {
            bleUser.setUserIndex(user.index);
            bleUser.setUserKey(user.secret);
        }
        return bleUser;
    }

    public UserShape getUserShape() {
        return userShape;
    }

    public UserGoal getUserGoal() {
        return userGoal;
    }

    public int getSelfhood() {
        return selfhood;
    }

    /**
     * 0 means no special body type was given.
     */
    public boolean isSelfhoodValid() {
        // Negative values count as invalid as well.
        return selfhood > 0;
    }

    public int getIndex() {
        return index;
    }

    public void setUserIndex(int index) {
        this.index = index;
    }

    public int getSecret() {
        return secret;
    }

    public boolean isAdjustBodyAge() {
        return adjustBodyAge;
    }

    public boolean isMeasureFat() {
        return measureFat;
    }

    public boolean isIndicateDis() {
        return indicateDis;
    }

    public void setHeightDecision(HeightDecision heightDecision) {
        this.heightDecision = heightDecision;
    }

    @Override
    public String toString() {
        // Only the id, height, gender and birthday appear; index and secret stay out of the text.
        return "QNUser{userId=" + userId + ", height=" + height + ", gender=" + gender + ", birthDay=" + birthDay + "}";
    }
}
