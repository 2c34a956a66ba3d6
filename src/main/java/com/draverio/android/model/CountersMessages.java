/*
 * Maps a Gson payload holding counters for the bglCounters, foodCounters and activityCounters
 * keys. It also holds one today counter string for each of those areas and a map of LocalizedText
 * messages keyed by string. All three areas share the nested Counters shape, with three integers
 * read from tcounter, mcounter and rcounter. The class only stores and returns these values; how
 * messages relate to counters is left to the caller.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CountersMessages {

    @SerializedName("bglCounters")
    @Expose
    private Counters bglCounters;

    @SerializedName("foodCounters")
    @Expose
    private Counters foodCounters;

    @SerializedName("activityCounters")
    @Expose
    private Counters activityCounters;

    /**
     * The today counters are kept as strings, unlike the int fields in Counters, so callers parse
     * them if they need numbers.
     */
    @SerializedName("todayActivityCounter")
    @Expose
    private String todayActivityCounter;

    @SerializedName("todayBGLCounter")
    @Expose
    private String todayBGLCounter;

    @SerializedName("todayFoodCounter")
    @Expose
    private String todayFoodCounter;

    /**
     * Keys come straight from the JSON object. The map stays null when the messages key is
     * missing, because nothing here creates a default.
     */
    @SerializedName("messages")
    @Expose
    private Map<String, LocalizedText> messages;

    public Counters getActivityCounters() {
        return activityCounters;
    }

    public Counters getBglCounters() {
        return bglCounters;
    }

    public Counters getFoodCounters() {
        return foodCounters;
    }

    public Map<String, LocalizedText> getMessages() {
        return messages;
    }

    public String getTodayActivityCounter() {
        return todayActivityCounter;
    }

    public String getTodayBGLCounter() {
        return todayBGLCounter;
    }

    public String getTodayFoodCounter() {
        return todayFoodCounter;
    }

    public void setActivityCounters(Counters activityCounters) {
        this.activityCounters = activityCounters;
    }

    public void setBglCounters(Counters bglCounters) {
        this.bglCounters = bglCounters;
    }

    public void setFoodCounters(Counters foodCounters) {
        this.foodCounters = foodCounters;
    }

    public void setMessages(Map<String, LocalizedText> messages) {
        this.messages = messages;
    }

    public void setTodayActivityCounter(String todayActivityCounter) {
        this.todayActivityCounter = todayActivityCounter;
    }

    public void setTodayBGLCounter(String todayBGLCounter) {
        this.todayBGLCounter = todayBGLCounter;
    }

    public void setTodayFoodCounter(String todayFoodCounter) {
        this.todayFoodCounter = todayFoodCounter;
    }

    /**
     * Field names differ from the JSON keys: tcounter fills DT, mcounter fills M and rcounter
     * fills R. Absent keys leave 0.
     */
    public static class Counters {
        @SerializedName("tcounter")
        @Expose
        private int DT;
        @SerializedName("mcounter")
        @Expose
        private int M;
        @SerializedName("rcounter")
        @Expose
        private int R;

        public int getDT() {
            return DT;
        }

        public int getM() {
            return M;
        }

        public int getR() {
            return R;
        }

        public void setDT(int DT) {
            this.DT = DT;
        }

        public void setM(int m) {
            this.M = m;
        }

        public void setR(int r) {
            this.R = r;
        }
    }
}
