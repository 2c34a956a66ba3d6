/*
 * Wraps weight readings in the list-plus-paging shape used for reading requests and responses.
 * Each constructor builds a list holding a single Data entry. Data fills in the category, type,
 * patient and unit from the current AppState profile, and converts the value to kilograms when the
 * profile's unit maps to pounds. The constructors leave the paging fields at 0; they hold other
 * values only when set or when Gson fills them from JSON.
 */
package com.draverio.android.model;

import com.draverio.android.app.AppState;
import com.draverio.android.common.Convert;
import com.draverio.android.common.Mapper;
import com.draverio.android.common.UnitHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReadingModel {

    @SerializedName("currentPage")
    @Expose
    private int currentPage;
    /**
     * The constructors create this list with one element. setData replaces the reference itself,
     * so later changes to the passed list show here.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;
    @SerializedName("limit")
    @Expose
    private int limit;
    @SerializedName("totalPages")
    @Expose
    private int totalPages;

    /**
     * A null weight throws NullPointerException when it is unboxed to the double parameter of
     * Data. The id is left null.
     */
    public ReadingModel(Double weight) {
        data = new ArrayList<>();
        data.add(new Data(null, weight));
    }

    public ReadingModel(Integer id, Double weight) {
        data = new ArrayList<>();
        data.add(new Data(id, weight));
    }

    /**
     * The reading source is stored as given, after the unit conversion.
     */
    public ReadingModel(Integer id, Double weight, String readingSource) {
        data = new ArrayList<>();
        data.add(new Data(id, weight, readingSource));
    }
    /**
     * The given timestamp replaces the current time that Data records first.
     */
    public ReadingModel(Integer id, Double weight, long timestamp) {
        data = new ArrayList<>();
        data.add(new Data(id, weight, timestamp));
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<Data> getData() {
        return data;
    }

    public int getLimit() {
        return limit;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * One reading entry. value is a primitive double, and every constructor leaves valueTwo,
     * payload and isToBeLoggedYet at their defaults.
     */
    public static class Data {

        @SerializedName("categoryId")
        @Expose
        private int categoryId;
        @SerializedName("patientId")
        @Expose
        private int patientId;
        @SerializedName("readingTimestamp")
        @Expose
        private Long readingTimestamp;
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("unitId")
        @Expose
        private int unitId;
        @SerializedName("typeId")
        @Expose
        private int typeId;
        @SerializedName("valueTwo")
        @Expose
        private int valueTwo;
        @SerializedName("payload")
        @Expose
        private String payload;
        @SerializedName("readingSource")
        @Expose
        private String readingSource;
        @SerializedName("value")
        @Expose
        private double value;
        @SerializedName("isToBeLoggedYet")
        @Expose
        private boolean isToBeLoggedYet;

        /**
         * Requires AppState.getProfile() to be non-null, since the patient id and weight unit come
         * from it. The profile's unit text goes through Mapper.get, is lower-cased and turned into
         * an id by UnitHelper. If that id equals the pounds id, Convert.toKG converts the value,
         * and unitId itself is not changed.
         */
        public Data(Integer id, double value) {
            this.readingTimestamp = System.currentTimeMillis();
            this.id = id;
            this.value = value;
            // Category 4 and type 31 are fixed for every entry these constructors make.
            this.categoryId = 4;
            this.patientId = AppState.getProfile().getUserId();
            this.unitId = UnitHelper.get(Mapper.get(AppState.getProfile().getWeightUnit()).toLowerCase());
            this.typeId = 31;
            if (unitId == UnitHelper.getId(Unit.POUNDS)) {
                this.value = Convert.toKG(this.value);
            }
        }

        /**
         * Takes the same steps as the two-argument constructor, then stores the reading source.
         */
        public Data(Integer id, double value, String _readingSource) {
            this.readingTimestamp = System.currentTimeMillis();
            this.id = id;
            this.value = value;
            this.categoryId = 4;
            this.patientId = AppState.getProfile().getUserId();
            this.unitId = UnitHelper.get(Mapper.get(AppState.getProfile().getWeightUnit()).toLowerCase());
            this.typeId = 31;
            if (unitId == UnitHelper.getId(Unit.POUNDS)) {
                this.value = Convert.toKG(this.value);
            }
            this.readingSource = _readingSource;
        }

        /**
         * Applies the same defaults, including the current time, and then overwrites
         * readingTimestamp, so the supplied timestamp is the one that remains.
         */
        public Data(Integer id, double value, long timestamp) {
            this.readingTimestamp = System.currentTimeMillis();
            this.id = id;
            this.value = value;
            this.categoryId = 4;
            this.patientId = AppState.getProfile().getUserId();
            this.unitId = UnitHelper.get(Mapper.get(AppState.getProfile().getWeightUnit()).toLowerCase());
            this.typeId = 31;
            if (unitId == UnitHelper.getId(Unit.POUNDS)) {
                this.value = Convert.toKG(this.value);
            }
            this.readingTimestamp = timestamp;
        }

        /**
         * Combines the timestamp and source variants: defaults and unit conversion come first,
         * then the given timestamp and reading source.
         */
        public Data(Integer id, double value, long timestamp, String _readingSource) {
            this.readingTimestamp = System.currentTimeMillis();
            this.id = id;
            this.value = value;
            this.categoryId = 4;
            this.patientId = AppState.getProfile().getUserId();
            this.unitId = UnitHelper.get(Mapper.get(AppState.getProfile().getWeightUnit()).toLowerCase());
            this.typeId = 31;
            if (unitId == UnitHelper.getId(Unit.POUNDS)) {
                this.value = Convert.toKG(this.value);
            }
            this.readingTimestamp = timestamp;
            this.readingSource = _readingSource;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public boolean getIsToBeLoggedYet() {
            return isToBeLoggedYet;
        }

        public int getPatientId() {
            return patientId;
        }

        public String getPayload() {
            return payload;
        }

        public String getReadingSource() {
            return readingSource;
        }

        public Long getReadingTimestamp() {
            return readingTimestamp;
        }

        public int getTypeId() {
            return typeId;
        }

        public int getUnitId() {
            return unitId;
        }

        public double getValue() {
            return value;
        }

        public int getValueTwo() {
            return valueTwo;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setIsToBeLoggedYet(boolean isToBeLoggedYet) {
            this.isToBeLoggedYet = isToBeLoggedYet;
        }

        public void setPatientId(int patientId) {
            this.patientId = patientId;
        }

        public void setPayload(String payload) {
            this.payload = payload;
        }

        public void setReadingSource(String readingSource) {
            this.readingSource = readingSource;
        }

        public void setReadingTimestamp(Long readingTimestamp) {
            this.readingTimestamp = readingTimestamp;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public void setValueTwo(int valueTwo) {
            this.valueTwo = valueTwo;
        }
    }
}
