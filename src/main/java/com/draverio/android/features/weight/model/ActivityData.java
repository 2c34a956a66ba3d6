/*
 * Holds one body-measurement record (a metric key, its value strings, patient, source and two
 * times) and turns it into display text: a date and time from createdAt, a value with a trailing
 * ".0" cut off, and a localized metric name. The two static helpers translate between metric keys
 * and localized labels in opposite directions. Each builds the same sixteen-entry map on every
 * call, so labels follow whatever locale LocaleManager currently has.
 */
package com.draverio.android.features.weight.model;

import com.draverio.android.R;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;

import java.util.HashMap;
import java.util.Map;

public class ActivityData {
    private String activityData;
    private String activityDataExtra;
    private String activityName;
    private int patientId;
    private String source;
    /**
     * createdAt feeds getDate and getTime; timestamp is a separate value that is only read and
     * written through its own getter and setter.
     */
    private long createdAt;
    private long timestamp;


    /**
     * Formats createdAt through DateTimeUtils in the current locale; an unset createdAt is 0 and
     * is formatted like any other value.
     */
    public String getDate() {
        return DateTimeUtils.formatDateWithLocale(createdAt);
    }

    public String getTime() {
        return DateTimeUtils.formatTimeWithLocale(createdAt);
    }

    /**
     * Shows activityDataExtra with a trailing ".0" removed, so "80.0" shows as "80". A null value gives an
     * empty string, and activityData is not used here.
     */
    public String getValue() {
        String value = "";
        // The regex matches only ".0" at the very end, so "8.0" becomes "8" while "80.00" and
        // "80.50" stay as they are.
        if (activityDataExtra != null)
            value = activityDataExtra.replaceAll("\\.0$", "");
        return value;
    }

    /**
     * Empty string when activityName is null; otherwise the localized label, or the raw key itself
     * when the map has no entry (for example "STEPS" comes back as "STEPS").
     */
    public String getName() {
        String name = "";
        if (activityName != null) {
            name = getActivityNameToStringMap(activityName);
        }
        return name;
    }

    /**
     * Rebuilds the map on each call so the labels come from the locale in effect at that moment.
     * The key list must stay the same as the one in getKeyFromValue, or a label shown here cannot
     * be turned back into its key.
     */
    public static String getActivityNameToStringMap(String key) {
        // Activity keys mapped to their localized display names
        Map<String, String> map = new HashMap<>();
        map.put("BMI", LocaleManager.getString(R.string.bmi));
        map.put("BMR", LocaleManager.getString(R.string.bmr));
        map.put("BODY_FAT", LocaleManager.getString(R.string.body_fat));
        map.put("BODY_WATER", LocaleManager.getString(R.string.water_rate));
        map.put("BONE_MASS", LocaleManager.getString(R.string.bone_mass));
        map.put("HEALTH_SCORE", LocaleManager.getString(R.string.health_score));
        map.put("LEAN_BODY_WEIGHT", LocaleManager.getString(R.string.lean_body_weight));
        map.put("METABOLIC_AGE", LocaleManager.getString(R.string.metabolic_age));
        map.put("MUSCLE_MASS", LocaleManager.getString(R.string.muscle_mass));
        map.put("MUSCLE_RATE", LocaleManager.getString(R.string.muscle_rate));
        map.put("PROTEIN", LocaleManager.getString(R.string.protein));
        map.put("SUBCUTANEOUS_FAT", LocaleManager.getString(R.string.subcutaneous_fat));
        map.put("VISCERAL_FAT", LocaleManager.getString(R.string.visceral_fat));
        map.put("WEIGHT", LocaleManager.getString(R.string.weight));
        map.put("RESISTANCE_50KHZ", LocaleManager.getString(R.string.resistance_50khz));
        map.put("RESISTANCE_500KHZ", LocaleManager.getString(R.string.resistance_500khz));
        // Unknown keys fall through unchanged rather than becoming null or empty.
        return map.getOrDefault(key, key);
    }

    /**
     * Reverse of getActivityNameToStringMap: it finds the key whose current localized label equals
     * the given text, so it only works with labels produced in the same locale.
     */
    public static String getKeyFromValue(String value) {
        // Activity keys mapped to their localized display names
        Map<String, String> map = new HashMap<>();
        map.put("BMI", LocaleManager.getString(R.string.bmi));
        map.put("BMR", LocaleManager.getString(R.string.bmr));
        map.put("BODY_FAT", LocaleManager.getString(R.string.body_fat));
        map.put("BODY_WATER", LocaleManager.getString(R.string.water_rate));
        map.put("BONE_MASS", LocaleManager.getString(R.string.bone_mass));
        map.put("HEALTH_SCORE", LocaleManager.getString(R.string.health_score));
        map.put("LEAN_BODY_WEIGHT", LocaleManager.getString(R.string.lean_body_weight));
        map.put("METABOLIC_AGE", LocaleManager.getString(R.string.metabolic_age));
        map.put("MUSCLE_MASS", LocaleManager.getString(R.string.muscle_mass));
        map.put("MUSCLE_RATE", LocaleManager.getString(R.string.muscle_rate));
        map.put("PROTEIN", LocaleManager.getString(R.string.protein));
        map.put("SUBCUTANEOUS_FAT", LocaleManager.getString(R.string.subcutaneous_fat));
        map.put("VISCERAL_FAT", LocaleManager.getString(R.string.visceral_fat));
        map.put("WEIGHT", LocaleManager.getString(R.string.weight));
        map.put("RESISTANCE_50KHZ", LocaleManager.getString(R.string.resistance_50khz));
        map.put("RESISTANCE_500KHZ", LocaleManager.getString(R.string.resistance_500khz));
        // Linear scan comparing labels with equals. If two keys share one localized label, which
        // key is returned depends on HashMap iteration order.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        // Returned when no label matches, which includes a null argument because equals(null) is
        // false.
        return null;
    }

    public String getActivityData() {
        return activityData;
    }

    public String getActivityDataExtra() {
        return activityDataExtra;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getPatientId() {
        return patientId;
    }

    public String getSource() {
        return source;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setActivityData(String activityData) {
        this.activityData = activityData;
    }

    public void setActivityDataExtra(String activityDataExtra) {
        this.activityDataExtra = activityDataExtra;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
