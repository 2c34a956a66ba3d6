/*
 * Gson maps a step-data response onto these nested classes. The top-level list of groups each
 * holds a time span and sample sets, each sample set holds sample points, and each point holds
 * named integer values. To reach a count, a caller walks group, then sampleSet, then samplePoints,
 * then value, and reads integerValue. The fields carry no @Expose, so only a Gson instance that
 * does not require that annotation fills them. A missing key leaves a list null.
 */
package com.draverio.android.model.huawei;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HuaweiStepsResponse {

    /**
     * Null when the response has no "group" key, so callers should check it before iterating.
     */
    @SerializedName("group")
    private List<Group> group;

    public List<Group> getGroup() {
        return group;
    }

    public void setGroup(List<Group> group) {
        this.group = group;
    }


    /**
     * One named reading; the value stays 0 when "integerValue" is absent, just as for a real zero.
     */
    public static class Value {
        @SerializedName("fieldName")
        private String fieldName;
        @SerializedName("integerValue")
        private int integerValue;

        public String getFieldName() {
            return fieldName;
        }

        public int getIntegerValue() {
            return integerValue;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setIntegerValue(int integerValue) {
            this.integerValue = integerValue;
        }
    }

    /**
     * A single sample spanning startTime to endTime, tagged with its data type name and collector
     * id.
     */
    public static class SamplePoints {
        @SerializedName("dataTypeName")
        private String dataTypeName;
        @SerializedName("endTime")
        private long endTime;
        @SerializedName("originalDataCollectorId")
        private String originalDataCollectorId;
        @SerializedName("startTime")
        private long startTime;
        /**
         * Holds the readings of this point; a null here means the key was missing.
         */
        @SerializedName("value")
        private List<Value> value;

        public String getDataTypeName() {
            return dataTypeName;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getOriginalDataCollectorId() {
            return originalDataCollectorId;
        }

        public long getStartTime() {
            return startTime;
        }

        public List<Value> getValue() {
            return value;
        }

        public void setDataTypeName(String dataTypeName) {
            this.dataTypeName = dataTypeName;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setOriginalDataCollectorId(String originalDataCollectorId) {
            this.originalDataCollectorId = originalDataCollectorId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setValue(List<Value> value) {
            this.value = value;
        }
    }

    /**
     * Samples from one data collector within a group.
     */
    public static class SampleSet {
        @SerializedName("dataCollectorId")
        private String dataCollectorId;
        @SerializedName("samplePoints")
        private List<SamplePoints> samplePoints;

        public String getDataCollectorId() {
            return dataCollectorId;
        }

        public List<SamplePoints> getSamplePoints() {
            return samplePoints;
        }

        public void setDataCollectorId(String dataCollectorId) {
            this.dataCollectorId = dataCollectorId;
        }

        public void setSamplePoints(List<SamplePoints> samplePoints) {
            this.samplePoints = samplePoints;
        }
    }

    /**
     * One time bucket bounded by startTime and endTime, with the sample sets that fall inside it.
     */
    public static class Group {
        @SerializedName("endTime")
        private long endTime;
        @SerializedName("sampleSet")
        private List<SampleSet> sampleSet;
        @SerializedName("startTime")
        private long startTime;

        public long getEndTime() {
            return endTime;
        }

        public List<SampleSet> getSampleSet() {
            return sampleSet;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setSampleSet(List<SampleSet> sampleSet) {
            this.sampleSet = sampleSet;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
