/*
 * Gson maps a daily activity JSON object onto these classes: the top level holds a list of logged
 * activities, a goals object and a summary object, and the summary in turn holds a list of
 * per-label distances. @SerializedName ties each field to its JSON key. @Expose matters only when
 * the Gson instance is built to skip fields without it. Keys missing from the JSON leave numeric
 * fields at 0, booleans at false, and strings, lists and nested objects at null. Callers should
 * check for null before walking into the nested objects.
 */
package com.draverio.android.model.fitbit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * POJO class which contains daily activity details for particular user from fitbit
 *
 */
public class FitbitDailyActivity {

    /**
     * One entry per logged activity. This is null when the key is absent and empty when the JSON
     * holds an empty array.
     */
    @SerializedName("activities")
    @Expose
    private List<Activities> activities;
    /**
     * Target values for the day, parsed from the nested "goals" object.
     */
    @SerializedName("goals")
    @Expose
    private Goals goals;
    /**
     * Totals for the day, parsed from the nested "summary" object.
     */
    @SerializedName("summary")
    @Expose
    private Summary summary;

    /**
     * Returns the field itself rather than a copy, so changes made to the returned list show up in
     * this object.
     */
    public List<Activities> getActivities() {
        return activities;
    }

    public Goals getGoals() {
        return goals;
    }

    public Summary getSummary() {
        return summary;
    }

    /**
     * Stores the given reference as is; a null clears the activities and is not rejected.
     */
    public void setActivities(List<Activities> activities) {
        this.activities = activities;
    }

    public void setGoals(Goals goals) {
        this.goals = goals;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    /**
     * Class contains fitness goals
     *
     */
    public static class Goals {
        /**
         * The key "caloriesOut" also appears in Summary; Gson resolves each one only within its
         * own nested object, so the goal and the actual total never overwrite each other.
         */
        @SerializedName("caloriesOut")
        @Expose
        private long caloriesOut;
        /**
         * Held as a double so fractional distances such as 8.05 keep their decimals, unlike the
         * long fields around it.
         */
        @SerializedName("distance")
        @Expose
        private double distance;
        @SerializedName("floors")
        @Expose
        private long floors;
        @SerializedName("steps")
        @Expose
        private long steps;

        public long getCaloriesOut() {
            return caloriesOut;
        }

        public double getDistance() {
            return distance;
        }

        public long getFloors() {
            return floors;
        }

        public long getSteps() {
            return steps;
        }

        public void setCaloriesOut(long caloriesOut) {
            this.caloriesOut = caloriesOut;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setFloors(long floors) {
            this.floors = floors;
        }

        public void setSteps(long steps) {
            this.steps = steps;
        }

    }

    /**
     * Class Contains fitness Summary Details
     *
     */
    public static class Summary {
        /**
         * All the long counters in this class stay 0 when their key is missing, so 0 cannot be
         * told apart from an absent value.
         */
        @SerializedName("activityCalories")
        @Expose
        private long activityCalories;
        @SerializedName("caloriesBMR")
        @Expose
        private long caloriesBMR;
        @SerializedName("caloriesOut")
        @Expose
        private long caloriesOut;
        /**
         * Breakdown of the day's distance, one Distances entry per activity label; this is null
         * when the key is absent.
         */
        @SerializedName("distances")
        @Expose
        private List<Distances> distances;
        /**
         * Kept as a double so fractional values are not truncated.
         */
        @SerializedName("elevation")
        @Expose
        private double elevation;
        /**
         * The four minute fields split the day by intensity; each one is parsed independently and
         * nothing checks their sum.
         */
        @SerializedName("fairlyActiveMinutes")
        @Expose
        private long fairlyActiveMinutes;
        @SerializedName("floors")
        @Expose
        private long floors;
        @SerializedName("lightlyActiveMinutes")
        @Expose
        private long lightlyActiveMinutes;
        @SerializedName("marginalCalories")
        @Expose
        private long marginalCalories;
        @SerializedName("sedentaryMinutes")
        @Expose
        private long sedentaryMinutes;
        @SerializedName("steps")
        @Expose
        private long steps;
        @SerializedName("veryActiveMinutes")
        @Expose
        private long veryActiveMinutes;

        public long getActivityCalories() {
            return activityCalories;
        }

        public long getCaloriesBMR() {
            return caloriesBMR;
        }

        public long getCaloriesOut() {
            return caloriesOut;
        }

        public List<Distances> getDistances() {
            return distances;
        }

        public double getElevation() {
            return elevation;
        }

        public long getFairlyActiveMinutes() {
            return fairlyActiveMinutes;
        }

        public long getFloors() {
            return floors;
        }

        public long getLightlyActiveMinutes() {
            return lightlyActiveMinutes;
        }

        public long getMarginalCalories() {
            return marginalCalories;
        }

        public long getSedentaryMinutes() {
            return sedentaryMinutes;
        }

        /**
         * Casts the stored long to int, so callers get an int while the field and setter stay
         * long; a stored 8,532 comes back as 8,532.
         */
        public int getSteps() {
            return (int) steps;
        }

        public long getVeryActiveMinutes() {
            return veryActiveMinutes;
        }

        public void setActivityCalories(long activityCalories) {
            this.activityCalories = activityCalories;
        }

        public void setCaloriesBMR(long caloriesBMR) {
            this.caloriesBMR = caloriesBMR;
        }

        public void setCaloriesOut(long caloriesOut) {
            this.caloriesOut = caloriesOut;
        }

        public void setDistances(List<Distances> distances) {
            this.distances = distances;
        }

        public void setElevation(double elevation) {
            this.elevation = elevation;
        }

        public void setFairlyActiveMinutes(long fairlyActiveMinutes){
            this.fairlyActiveMinutes =  fairlyActiveMinutes;
        }

        public void setFloors(long floors) {
            this.floors = floors;
        }

        public void setLightlyActiveMinutes(long lightlyActiveMinutes) {
            this.lightlyActiveMinutes = lightlyActiveMinutes;
        }

        public void setMarginalCalories(long marginalCalories) {
            this.marginalCalories = marginalCalories;
        }

        public void setSedentaryMinutes(long sedentaryMinutes) {
            this.sedentaryMinutes = sedentaryMinutes;
        }

        /**
         * Takes a long to match the field; the int view is produced only in getSteps.
         */
        public void setSteps(long steps) {
            this.steps = steps;
        }

        public void setVeryActiveMinutes(long veryActiveMinutes) {
            this.veryActiveMinutes = veryActiveMinutes;
        }

    }

    /**
     * Class Contains fitness Distances Details
     *
     */
    public static class Distances {
        /**
         * Label naming which part of the day this distance belongs to, copied verbatim from the
         * JSON.
         */
        @SerializedName("activity")
        @Expose
        private String activity;
        /**
         * Distance for that label, stored as a double.
         */
        @SerializedName("distance")
        @Expose
        private double distance;

        public String getActivity() {
            return activity;
        }

        public double getDistance() {
            return distance;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

    }

    /**
     * Class Contains fitness Activities Details
     *
     */
    public static class Activities {
        /**
         * Numeric identifiers are held as long, so large ids from the JSON fit without narrowing.
         */
        @SerializedName("activityId")
        @Expose
        private long activityId;
        @SerializedName("activityParentId")
        @Expose
        private long activityParentId;
        @SerializedName("calories")
        @Expose
        private long calories;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("distance")
        @Expose
        private double distance;
        @SerializedName("duration")
        @Expose
        private long duration;
        /**
         * Defaults to false when the key is missing, which reads the same as an explicit false.
         */
        @SerializedName("hasStartTime")
        @Expose
        private boolean hasStartTime;
        @SerializedName("isFavorite")
        @Expose
        private boolean isFavorite;
        @SerializedName("logId")
        @Expose
        private long logId;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Kept as the raw JSON string; no parsing or time zone handling happens here.
         */
        @SerializedName("startTime")
        @Expose
        private String startTime;
        @SerializedName("steps")
        @Expose
        private long steps;

        public long getActivityId() {
            return activityId;
        }

        public long getActivityParentId() {
            return activityParentId;
        }

        public long getCalories() {
            return calories;
        }

        public String getDescription() {
            return description;
        }

        public double getDistance() {
            return distance;
        }

        public long getDuration() {
            return duration;
        }

        /**
         * Gson reads and writes the fields directly, so the form of this getter's name has no
         * effect on JSON mapping.
         */
        public boolean getHasStartTime() {
            return hasStartTime;
        }

        public boolean getIsFavorite() {
            return isFavorite;
        }

        public long getLogId() {
            return logId;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public long getSteps() {
            return steps;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public void setActivityParentId(long activityParentId) {
            this.activityParentId = activityParentId;
        }

        public void setCalories(long calories) {
            this.calories = calories;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setHasStartTime(boolean hasStartTime) {
            this.hasStartTime = hasStartTime;
        }

        public void setIsFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setLogId(long logId) {
            this.logId = logId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Last setter of the class; like every setter here, it assigns its value with no
         * validation.
         */
        public void setSteps(long steps) {
            this.steps = steps;
        }

    }
}
