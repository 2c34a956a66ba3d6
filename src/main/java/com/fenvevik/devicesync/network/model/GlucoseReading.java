/*
 * Gson payload describing one glucose reading along with the device and app context it came from.
 * Each JSON key comes from @SerializedName, and @Expose only takes effect when the Gson instance
 * excludes unannotated fields. Every field is a boxed type, String, List or Object, so anything
 * never set stays null, and Gson leaves null fields out of its output by default. Apart from
 * getValue, the class offers only setters, which suits building the object and serializing it.
 */
package com.fenvevik.devicesync.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GlucoseReading {
    @SerializedName("bgValue")
    @Expose
    private Integer bgValue;
    @SerializedName("unitOfMeasure")
    @Expose
    private String unitOfMeasure;
    @SerializedName("readingTime")
    @Expose
    private String readingTime;
    @SerializedName("testType")
    @Expose
    private String testType;
    @SerializedName("mealTag")
    @Expose
    private String mealTag;
    /**
     * The JSON key is singular "eventTag" while the field is plural, and the list is written as a
     * JSON array under that key.
     */
    @SerializedName("eventTag")
    @Expose
    private List<String> eventTags;
    @SerializedName("errorRecord")
    @Expose
    private String errorRecord;
    @SerializedName("commentType")
    @Expose
    private String commentType;
    /**
     * Declared as Object, so Gson serializes whatever runtime type is stored, such as a number,
     * string or map, and the JSON shape follows that type. getValue returns the same reference
     * unchanged.
     */
    @SerializedName("value")
    @Expose
    private Object value;
    @SerializedName("batteryLevel")
    @Expose
    private Integer batteryLevel;
    /**
     * These six keys use spaced, capitalised names, unlike the camelCase keys above. The fields
     * are package-private, so code in this package can set them without the setters.
     */
    @SerializedName("Device Model")
    @Expose
    String deviceModel;
    @SerializedName("Device OS")
    @Expose
    String deviceOs;
    @SerializedName("OS Version")
    @Expose
    String osVersion;
    @SerializedName("MCK Version")
    @Expose
    String mckVersion;
    @SerializedName("Bundle Id")
    @Expose
    String bundleId;
    @SerializedName("MCK Client Name")
    @Expose
    String mckClientName;

    /**
     * low/high and the before- and after-meal pairs are six independent bounds. Nothing here
     * checks that a low bound is at or below its high bound, or that any value is set.
     */
    @SerializedName("low")
    @Expose
    private Integer low;
    @SerializedName("high")
    @Expose
    private Integer high;
    @SerializedName("beforeMealLow")
    @Expose
    private Integer beforeMealLow;
    @SerializedName("beforeMealHigh")
    @Expose
    private Integer beforeMealHigh;
    @SerializedName("afterMealLow")
    @Expose
    private Integer afterMealLow;
    @SerializedName("afterMealHigh")
    @Expose
    private Integer afterMealHigh;

    /**
     * The only getter in the class, returning the value field exactly as it was set.
     */
    public Object getValue() {
        return value;
    }

    public void setAfterMealHigh(Integer afterMealHigh) {
        this.afterMealHigh = afterMealHigh;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    /**
     * Keeps the caller's list itself, so changes made to that list before serialization appear in
     * the JSON.
     */
    public void setEventTags(final List<String> eventTags) {
        this.eventTags = eventTags;
    }

    public void setAfterMealLow(Integer afterMealLow) {
        this.afterMealLow = afterMealLow;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setBatteryLevel(Integer batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setErrorRecord(String errorRecord) {
        this.errorRecord = errorRecord;
    }

    public void setBeforeMealHigh(Integer beforeMealHigh) {
        this.beforeMealHigh = beforeMealHigh;
    }

    public void setMckVersion(String mckVersion) {
        this.mckVersion = mckVersion;
    }

    public void setBeforeMealLow(Integer beforeMealLow) {
        this.beforeMealLow = beforeMealLow;
    }

    public void setMealTag(String mealTag) {
        this.mealTag = mealTag;
    }

    public void setBgValue(Integer bgValue) {
        this.bgValue = bgValue;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setHigh(Integer high) {
        this.high = high;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setLow(Integer low) {
        this.low = low;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setMckClientName(String mckClientName) {
        this.mckClientName = mckClientName;
    }

    public void setReadingTime(String readingTime) {
        this.readingTime = readingTime;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }
}
