/*
 * Gson-mapped response for daily activity summaries: a status code and a Body holding a list of
 * Activities, plus a more flag and an offset for paging. Each Activities entry is one record of
 * counters (steps, distance, calories, heart-rate figures and zone values). Its date and timezone
 * are kept as raw strings, so any date handling happens in callers. The getters and setters only
 * read and write the private fields, with nothing computed or validated. Missing JSON keys leave
 * fields at 0, false or null.
 */
package com.draverio.android.model.withinngs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithingsDailyActivity {
    /**
     * body is null when the response lacks that key, so callers must check it before reaching
     * activities.
     */
    @Expose
    @SerializedName("body")
    private Body body;
    @Expose
    @SerializedName("status")
    private int status;

    public Body getBody() {
        return body;
    }

    public int getStatus() {
        return status;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Every numeric field here is an int, so Gson rejects a JSON number with a fractional part for
     * any of them instead of rounding it.
     */
    public static class Activities {
        @Expose
        @SerializedName("active")
        private int active;
        @Expose
        @SerializedName("brand")
        private int brand;
        @Expose
        @SerializedName("calories")
        private int calories;
        /**
         * date stays the exact string from the JSON, unparsed; together with the timezone string
         * below, turning it into an instant is left to callers.
         */
        @Expose
        @SerializedName("date")
        private String date;
        @Expose
        @SerializedName("deviceid")
        private String deviceid;
        @Expose
        @SerializedName("distance")
        private int distance;
        @Expose
        @SerializedName("elevation")
        private int elevation;
        /**
         * The heart-rate fields keep the underscored JSON spelling in both the field and accessor
         * names (getHr_average, getHr_zone_0 and so on), so camelCase lookups will not find them.
         */
        @Expose
        @SerializedName("hr_average")
        private int hr_average;
        @Expose
        @SerializedName("hr_max")
        private int hr_max;
        @Expose
        @SerializedName("hr_min")
        private int hr_min;
        @Expose
        @SerializedName("hr_zone_0")
        private int hr_zone_0;
        @Expose
        @SerializedName("hr_zone_1")
        private int hr_zone_1;
        @Expose
        @SerializedName("hr_zone_2")
        private int hr_zone_2;
        @Expose
        @SerializedName("hr_zone_3")
        private int hr_zone_3;
        @Expose
        @SerializedName("intense")
        private int intense;
        /**
         * A primitive boolean, so an absent is_tracker key reads as false.
         */
        @Expose
        @SerializedName("is_tracker")
        private boolean is_tracker;
        @Expose
        @SerializedName("moderate")
        private int moderate;
        @Expose
        @SerializedName("soft")
        private int soft;
        @Expose
        @SerializedName("steps")
        private int steps;
        @Expose
        @SerializedName("timezone")
        private String timezone;
        @Expose
        @SerializedName("totalcalories")
        private int totalcalories;

        public int getActive() {
            return active;
        }

        public int getBrand() {
            return brand;
        }

        public int getCalories() {
            return calories;
        }

        public String getDate() {
            return date;
        }

        public String getDeviceid() {
            return deviceid;
        }

        public int getDistance() {
            return distance;
        }

        public int getElevation() {
            return elevation;
        }

        public int getHr_average() {
            return hr_average;
        }

        public int getHr_max() {
            return hr_max;
        }

        public int getHr_min() {
            return hr_min;
        }

        public int getHr_zone_0() {
            return hr_zone_0;
        }

        public int getHr_zone_1() {
            return hr_zone_1;
        }

        public int getHr_zone_2() {
            return hr_zone_2;
        }

        public int getHr_zone_3() {
            return hr_zone_3;
        }

        public int getIntense() {
            return intense;
        }

        /**
         * Returns the primitive with a get prefix rather than is, matching the field name as
         * written.
         */
        public boolean getIs_tracker() {
            return is_tracker;
        }

        public int getModerate() {
            return moderate;
        }

        public int getSoft() {
            return soft;
        }

        public int getSteps() {
            return steps;
        }

        public String getTimezone() {
            return timezone;
        }

        public int getTotalcalories() {
            return totalcalories;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public void setBrand(int brand) {
            this.brand = brand;
        }

        public void setCalories(int calories) {
            this.calories = calories;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDeviceid(String deviceid) {
            this.deviceid = deviceid;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setElevation(int elevation) {
            this.elevation = elevation;
        }

        public void setHr_average(int hr_average) {
            this.hr_average = hr_average;
        }

        public void setHr_max(int hr_max) {
            this.hr_max = hr_max;
        }

        public void setHr_min(int hr_min) {
            this.hr_min = hr_min;
        }

        public void setHr_zone_0(int hr_zone_0) {
            this.hr_zone_0 = hr_zone_0;
        }

        public void setHr_zone_1(int hr_zone_1) {
            this.hr_zone_1 = hr_zone_1;
        }

        public void setHr_zone_2(int hr_zone_2) {
            this.hr_zone_2 = hr_zone_2;
        }

        public void setHr_zone_3(int hr_zone_3) {
            this.hr_zone_3 = hr_zone_3;
        }

        public void setIntense(int intense) {
            this.intense = intense;
        }

        public void setIs_tracker(boolean is_tracker) {
            this.is_tracker = is_tracker;
        }

        public void setModerate(int moderate) {
            this.moderate = moderate;
        }

        public void setSoft(int soft) {
            this.soft = soft;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public void setTotalcalories(int totalcalories) {
            this.totalcalories = totalcalories;
        }
    }

    /**
     * Here more is a boolean (an int in WithingWeightLogs.Body); offset is parsed alongside it,
     * and this class keeps no link between the two.
     */
    public static class Body {
        @Expose
        @SerializedName("activities")
        private List<Activities> activities;
        @Expose
        @SerializedName("more")
        private boolean more;
        @Expose
        @SerializedName("offset")
        private int offset;

        /**
         * Returns the parsed list itself, not a copy, or null when the key is absent; changes a
         * caller makes to it change this object.
         */
        public List<Activities> getActivities() {
            return activities;
        }

        public boolean getMore() {
            return more;
        }

        public int getOffset() {
            return offset;
        }

        public void setActivities(List<Activities> activities) {
            this.activities = activities;
        }

        public void setMore(boolean more) {
            this.more = more;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }
    }
}
