/*
 * Gson-mapped response for a list of weight measures: a status code plus a Body that holds paging
 * fields and a list of Measuregrps, each with its own list of Measures. Gson fills the private
 * fields by reflection, keyed by the SerializedName values. The getters and setters only read and
 * write those fields, except Measuregrps.getDate, which scales the stored value when it is read.
 * Keys missing from the JSON leave fields at Java defaults (0, or null for strings and lists), so
 * callers must null-check body, measuregrps and measures before iterating.
 */
package com.draverio.android.model.withinngs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithingWeightLogs {

    @Expose
    @SerializedName("body")
    private Body body;
    /**
     * A primitive int, so a missing status reads as 0 and cannot be told apart from a JSON 0.
     */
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
     * Both more and offset are ints here, while WithingsDailyActivity.Body declares more as a
     * boolean, so the two Body classes cannot stand in for each other.
     */
    public static class Body {
        @Expose
        @SerializedName("measuregrps")
        private List<Measuregrps> measuregrps;
        @Expose
        @SerializedName("more")
        private int more;
        @Expose
        @SerializedName("offset")
        private int offset;
        @Expose
        @SerializedName("timezone")
        private String timezone;
        @Expose
        @SerializedName("updatetime")
        private String updatetime;

        public List<Measuregrps> getMeasuregrps() {
            return measuregrps;
        }

        public int getMore() {
            return more;
        }

        public int getOffset() {
            return offset;
        }

        public String getTimezone() {
            return timezone;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setMeasuregrps(List<Measuregrps> measuregrps) {
            this.measuregrps = measuregrps;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
    }

    /**
     * Only value is held as a long, unlike the int fields beside it; the getters return the parsed
     * numbers with no scaling or unit conversion.
     */
    public static class Measures {
        @Expose
        @SerializedName("algo")
        private int algo;
        @Expose
        @SerializedName("fm")
        private int fm;
        @Expose
        @SerializedName("fw")
        private int fw;
        @Expose
        @SerializedName("type")
        private int type;
        @Expose
        @SerializedName("unit")
        private int unit;
        @Expose
        @SerializedName("value")
        private long value;

        public int getAlgo() {
            return algo;
        }

        public int getFm() {
            return fm;
        }

        public int getFw() {
            return fw;
        }

        public int getType() {
            return type;
        }

        public int getUnit() {
            return unit;
        }

        public long getValue() {
            return value;
        }

        public void setAlgo(int algo) {
            this.algo = algo;
        }

        public void setFm(int fm) {
            this.fm = fm;
        }

        public void setFw(int fw) {
            this.fw = fw;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public void setValue(long value) {
            this.value = value;
        }
    }

    /**
     * One group of readings; measures holds the individual Measures and is null when the JSON has
     * no such key.
     */
    public static class Measuregrps {
        @Expose
        @SerializedName("attrib")
        private int attrib;
        @Expose
        @SerializedName("category")
        private int category;
        @Expose
        @SerializedName("comment")
        private String comment;
        /**
         * created is parsed as an int while date is a long, and only date is scaled when read.
         */
        @Expose
        @SerializedName("created")
        private int created;
        @Expose
        @SerializedName("date")
        private long date;
        @Expose
        @SerializedName("deviceid")
        private String deviceid;
        @Expose
        @SerializedName("grpid")
        private long grpid;
        @Expose
        @SerializedName("measures")
        private List<Measures> measures;

        public int getAttrib() {
            return attrib;
        }

        public int getCategory() {
            return category;
        }

        public String getComment() {
            return comment;
        }

        public int getCreated() {
            return created;
        }

        /**
         * Multiplies by 1000 on every read, while setDate stores its argument unscaled, so
         * setDate(5) followed by getDate() returns 5000; the long arithmetic keeps values such as
         * 1700000000 (becoming 1700000000000) from overflowing.
         */
        public long getDate() {
            return date * 1000;
        }

        public String getDeviceid() {
            return deviceid;
        }

        public long getGrpid() {
            return grpid;
        }

        public List<Measures> getMeasures() {
            return measures;
        }

        public void setAttrib(int attrib) {
            this.attrib = attrib;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreated(int created) {
            this.created = created;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public void setDeviceid(String deviceid) {
            this.deviceid = deviceid;
        }

        public void setGrpid(long grpid) {
            this.grpid = grpid;
        }

        public void setMeasures(List<Measures> measures) {
            this.measures = measures;
        }
    }
}
