/*
 * Models one weekly summary that Gson reads from JSON, split into five optional sections: BGL
 * readings with a target, weight with initial, current and target values, step totals with
 * per-entry weekly data, one lesson record, and a logged-versus-target food count. Each field
 * pairs @SerializedName, which fixes its JSON key, with @Expose, so the mapping still holds when
 * the Gson instance is built to skip fields without that annotation. A section whose key is absent
 * stays null, while absent primitive fields keep their Java defaults of 0, 0.0 or false. getSize
 * turns the set of present sections into a count. Food and Lesson are the only nested types whose
 * getters do more than return a field.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * All five section fields are independent and any combination may be null, so callers must
 * null-check each section getter before reading from it.
 */
public class WeeklyStats implements Serializable {

    /**
     * getSize counts this section only when it is non-null and its target is above zero.
     */
    @Expose
    @SerializedName("bgl")
    private Bgl bgl;
    /**
     * Null when the JSON has no "weight" key; the numeric fields inside are doubles, so fractional
     * values survive parsing.
     */
    @Expose
    @SerializedName("weight")
    private Weight weight;
    /**
     * Holds daily and weekly totals plus a list of WeeklyData entries, a different entry type from
     * the one Weight and Bgl use.
     */
    @Expose
    @SerializedName("step")
    private Step step;
    /**
     * A single Lesson object rather than a list, so the "lesson" key is read as a JSON object.
     */
    @Expose
    @SerializedName("lesson")
    private Lesson lesson;
    /**
     * Because the target getter substitutes a default, a present food section always reports a
     * non-zero target, even when the JSON sent 0.
     */
    @Expose
    @SerializedName("food")
    private Food food;

    // Number of sections present (BGL only when it has a target), plus one.
    public int getSize() {
        // Starts at zero and adds one per qualifying section; e.g. bgl present with target 0, food
        // and step present, lesson and weight null: bgl is skipped, food gives 1, step gives 2,
        // and the final increment gives 3.
        int size = 0;
        // A bgl section whose target is zero or negative is skipped even if its data list holds
        // readings, so a section can be present yet uncounted.
        if (bgl != null && bgl.getTarget() > 0)
            size++;
        // The remaining four sections count on presence alone; an empty list or all-zero totals
        // inside them still adds one.
        if (food != null)
            size++;
        if (step != null)
            size++;
        if (lesson != null)
            size++;
        if (weight != null)
            size++;
        // Unconditional extra count, so the result ranges from 1 to 6, and an object with every
        // section null still returns 1.
        size++;
        return size;
    }

    /**
     * Returns the stored reference, so changes made through it alter this object; null when the
     * section was absent from the JSON.
     */
    public Bgl getBgl() {
        return bgl;
    }

    public Food getFood() {
        return food;
    }

    public Lesson getLesson() {
        return lesson;
    }

    public Step getStep() {
        return step;
    }

    public Weight getWeight() {
        return weight;
    }

    /**
     * Setters store the reference as given and accept null, which drops that section from the next
     * getSize result.
     */
    public void setBgl(Bgl bgl) {
        this.bgl = bgl;
    }

    public void setFood(Food food) {
        this.food = food;
    }

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
    }

    public void setStep(Step step) {
        this.step = step;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    /**
     * Holds the initial, current and target values plus per-reading Data entries; no method
     * relates the three numbers, so any progress arithmetic is left to callers.
     */
    public static class Weight implements Serializable {
        @Expose
        @SerializedName("current")
        private double current;
        @Expose
        @SerializedName("data")
        private List<Data> data;
        @Expose
        @SerializedName("initial")
        private double initial;
        @Expose
        @SerializedName("target")
        private double target;

        public double getCurrent() {
            return current;
        }

        /**
         * Null when the JSON omits "data"; an empty JSON array yields an empty list instead, so
         * both cases need handling.
         */
        public List<Data> getData() {
            return data;
        }

        public double getInitial() {
            return initial;
        }

        public double getTarget() {
            return target;
        }

        public void setCurrent(double current) {
            this.current = current;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public void setInitial(double initial) {
            this.initial = initial;
        }

        public void setTarget(double target) {
            this.target = target;
        }
    }

    /**
     * Totals and targets are doubles that default to 0.0 when their keys are missing, so a target
     * must be checked for zero before a total is divided by it.
     */
    public static class Step implements Serializable {
        @Expose
        @SerializedName("dailyTotalSteps")
        private double dailyTotalSteps;
        @Expose
        @SerializedName("dailyTargetSteps")
        private double dailyTargetSteps;
        @Expose
        @SerializedName("weeklyTotalSteps")
        private double weeklyTotalSteps;
        @Expose
        @SerializedName("weeklyTargetSteps")
        private double weeklyTargetSteps;
        /**
         * Entries are WeeklyData, not Data, even though both classes declare the same JSON keys.
         */
        @Expose
        @SerializedName("weeklyData")
        private List<WeeklyData> weeklyData;

        public double getDailyTargetSteps() {
            return dailyTargetSteps;
        }

        public double getDailyTotalSteps() {
            return dailyTotalSteps;
        }

        public List<WeeklyData> getWeeklyData() {
            return weeklyData;
        }

        public double getWeeklyTargetSteps() {
            return weeklyTargetSteps;
        }

        public double getWeeklyTotalSteps() {
            return weeklyTotalSteps;
        }

        public void setDailyTargetSteps(double dailyTargetSteps) {
            this.dailyTargetSteps = dailyTargetSteps;
        }

        public void setDailyTotalSteps(double dailyTotalSteps) {
            this.dailyTotalSteps = dailyTotalSteps;
        }

        public void setWeeklyData(List<WeeklyData> weeklyData) {
            this.weeklyData = weeklyData;
        }

        public void setWeeklyTargetSteps(double weeklyTargetSteps) {
            this.weeklyTargetSteps = weeklyTargetSteps;
        }

        public void setWeeklyTotalSteps(double weeklyTotalSteps) {
            this.weeklyTotalSteps = weeklyTotalSteps;
        }
    }

    /**
     * All fields here are plain except title, which is kept as a LocalizedText and turned into a
     * String only when read through getTitle.
     */
    public static class Lesson implements Serializable {
        @Expose
        @SerializedName("completeInd")
        private boolean completeInd;
        @Expose
        @SerializedName("diabetesConditionId")
        private int diabetesConditionId;
        @Expose
        @SerializedName("filename")
        private String filename;
        @Expose
        @SerializedName("lessonId")
        private int lessonId;
        @Expose
        @SerializedName("pages")
        private int pages;
        @Expose
        @SerializedName("title")
        private LocalizedText title;
        @Expose
        @SerializedName("version")
        private int version;
        @Expose
        @SerializedName("weekNumber")
        private int weekNumber;

        public String getTitle() {
            // Calls localize() on the stored object without a null check, so a lesson whose JSON
            // lacks "title" throws NullPointerException here; getTitleObj returns the raw object,
            // possibly null.
            return title.localize();
        }

        /**
         * Defaults to false when the key is absent, so a missing flag reads the same as an
         * explicit false.
         */
        public boolean getCompleteInd() {
            return completeInd;
        }

        public int getDiabetesConditionId() {
            return diabetesConditionId;
        }

        public String getFilename() {
            return filename;
        }

        public int getLessonId() {
            return lessonId;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the unconverted title, the same type setTitle accepts, so copying a title from
         * one lesson to another goes through this getter rather than getTitle.
         */
        public LocalizedText getTitleObj() {
            return title;
        }

        public int getVersion() {
            return version;
        }

        public int getWeekNumber() {
            return weekNumber;
        }

        public void setCompleteInd(boolean completeInd) {
            this.completeInd = completeInd;
        }

        public void setDiabetesConditionId(int diabetesConditionId) {
            this.diabetesConditionId = diabetesConditionId;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Takes a LocalizedText while getTitle returns a String, so a value read back through
         * getTitle cannot be passed straight to this setter.
         */
        public void setTitle(LocalizedText title) {
            this.title = title;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setWeekNumber(int weekNumber) {
            this.weekNumber = weekNumber;
        }
    }

    /**
     * Pairs a logged count with a target count, both ints; only the target has a fallback.
     */
    public static class Food implements Serializable {
        @Expose
        @SerializedName("loggedFood")
        private int loggedFood;
        @Expose
        @SerializedName("targetFood")
        private int targetFood;

        /**
         * Returned without any fallback, so a missing "loggedFood" key reads as 0 logged.
         */
        public int getLoggedFood() {
            return loggedFood;
        }

        // Falls back to 6 when no target is set.
        public int getTargetFood() {
            // Zero is also what Gson leaves when "targetFood" is absent, so a missing key and an
            // explicit 0 both give 6; e.g. 0 returns 6, 4 returns 4, and -1 is returned unchanged
            // because only exactly 0 is replaced.
            return targetFood == 0? 6:targetFood;
        }

        public void setLoggedFood(int loggedFood) {
            this.loggedFood = loggedFood;
        }

        /**
         * Stores the raw value; storing 0 brings back the fallback, so getTargetFood never returns
         * 0.
         */
        public void setTargetFood(int targetFood) {
            this.targetFood = targetFood;
        }
    }

    /**
     * Holds a list of Data readings and an integer target; the target alone decides whether
     * WeeklyStats.getSize counts this section.
     */
    public static class Bgl implements Serializable {
        @Expose
        @SerializedName("data")
        private List<Data> data;
        /**
         * An int, unlike Weight's double target, and getSize's test is target > 0, so 0 and
         * negative values both mean the section is not counted.
         */
        @Expose
        @SerializedName("target")
        private int target;

        /**
         * Null when the JSON omits "data"; getSize does not look at this list at all.
         */
        public List<Data> getData() {
            return data;
        }

        public int getTarget() {
            return target;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public void setTarget(int target) {
            this.target = target;
        }
    }

    /**
     * Declares the same fields and JSON keys as Data, field for field, but as a separate class;
     * Step uses this one while Weight and Bgl use Data, so a change to the shared JSON shape must
     * be made in both.
     */
    public static class WeeklyData implements Serializable {
        /**
         * A nested object that is null when absent; nothing here ties it to the separate isOtr
         * boolean, so the two can disagree.
         */
        @Expose
        @SerializedName("otrReading")
        private OtrReading otrReading;
        @Expose
        @SerializedName("categoryId")
        private int categoryId;
        @Expose
        @SerializedName("typeId")
        private int typeId;
        @Expose
        @SerializedName("weekNo")
        private int weekNo;
        @Expose
        @SerializedName("createdByName")
        private String createdByName;
        @Expose
        @SerializedName("createdByRole")
        private String createdByRole;
        @Expose
        @SerializedName("isOtr")
        private boolean isOtr;
        /**
         * Timestamps and dates stay as raw strings; this class does no parsing or time-zone
         * handling.
         */
        @Expose
        @SerializedName("readingTimestamp")
        private String readingTimestamp;
        @Expose
        @SerializedName("zoneReadingDate")
        private String zoneReadingDate;
        /**
         * value and valueTwo are doubles while valueByHcp, target and maxTarget are ints, and Gson
         * rejects a fractional JSON number for an int field.
         */
        @Expose
        @SerializedName("value")
        private double value;
        @Expose
        @SerializedName("valueByHcp")
        private int valueByHcp;
        @Expose
        @SerializedName("valueTwo")
        private double valueTwo;
        @Expose
        @SerializedName("maxTarget")
        private int maxTarget;
        @Expose
        @SerializedName("target")
        private int target;
        /**
         * Returned as-is by getTypeTitle, with no localize call, unlike Lesson.getTitle.
         */
        @Expose
        @SerializedName("typeTitle")
        private LocalizedText typeTitle;
        @Expose
        @SerializedName("unitId")
        private int unitId;
        @Expose
        @SerializedName("patientLtgPlanId")
        private int patientLtgPlanId;
        @Expose
        @SerializedName("updatedByName")
        private String updatedByName;
        @Expose
        @SerializedName("required")
        private boolean required;
        @Expose
        @SerializedName("status")
        private int status;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("createdAt")
        private String createdAt;
        @Expose
        @SerializedName("updatedByRole")
        private String updatedByRole;
        @Expose
        @SerializedName("patientId")
        private int patientId;
        @Expose
        @SerializedName("updatedAt")
        private String updatedAt;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public String getCreatedByRole() {
            return createdByRole;
        }

        /**
         * A missing "id" key leaves 0, so an id of 0 cannot be told apart from an absent one.
         */
        public int getId() {
            return id;
        }

        public boolean getIsOtr() {
            return isOtr;
        }

        public int getMaxTarget() {
            return maxTarget;
        }

        public OtrReading getOtrReading() {
            return otrReading;
        }

        public int getPatientId() {
            return patientId;
        }

        public int getPatientLtgPlanId() {
            return patientLtgPlanId;
        }

        public String getReadingTimestamp() {
            return readingTimestamp;
        }

        public boolean getRequired() {
            return required;
        }

        public int getStatus() {
            return status;
        }

        public int getTarget() {
            return target;
        }

        public int getTypeId() {
            return typeId;
        }

        public LocalizedText getTypeTitle() {
            return typeTitle;
        }

        public int getUnitId() {
            return unitId;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUpdatedByName() {
            return updatedByName;
        }

        public String getUpdatedByRole() {
            return updatedByRole;
        }

        public double getValue() {
            return value;
        }

        public int getValueByHcp() {
            return valueByHcp;
        }

        public double getValueTwo() {
            return valueTwo;
        }

        public int getWeekNo() {
            return weekNo;
        }

        public String getZoneReadingDate() {
            return zoneReadingDate;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public void setCreatedByRole(String createdByRole) {
            this.createdByRole = createdByRole;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsOtr(boolean isOtr) {
            this.isOtr = isOtr;
        }

        public void setMaxTarget(int maxTarget) {
            this.maxTarget = maxTarget;
        }

        public void setOtrReading(OtrReading otrReading) {
            this.otrReading = otrReading;
        }

        public void setPatientId(int patientId) {
            this.patientId = patientId;
        }

        public void setPatientLtgPlanId(int patientLtgPlanId) {
            this.patientLtgPlanId = patientLtgPlanId;
        }

        public void setReadingTimestamp(String readingTimestamp) {
            this.readingTimestamp = readingTimestamp;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setTypeTitle(LocalizedText typeTitle) {
            this.typeTitle = typeTitle;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUpdatedByName(String updatedByName) {
            this.updatedByName = updatedByName;
        }

        public void setUpdatedByRole(String updatedByRole) {
            this.updatedByRole = updatedByRole;
        }

        /**
         * Stored as given with no range check, so negative or NaN values pass through unchanged.
         */
        public void setValue(double value) {
            this.value = value;
        }

        public void setValueByHcp(int valueByHcp) {
            this.valueByHcp = valueByHcp;
        }

        public void setValueTwo(double valueTwo) {
            this.valueTwo = valueTwo;
        }

        public void setWeekNo(int weekNo) {
            this.weekNo = weekNo;
        }

        public void setZoneReadingDate(String zoneReadingDate) {
            this.zoneReadingDate = zoneReadingDate;
        }
    }

    /**
     * Three plain fields with no logic, referenced from both WeeklyData and Data entries.
     */
    public static class OtrReading implements Serializable {
        @Expose
        @SerializedName("deviceSerial")
        private String deviceSerial;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("deviceAnchor")
        private int deviceAnchor;

        public int getDeviceAnchor() {
            return deviceAnchor;
        }

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public int getId() {
            return id;
        }

        public void setDeviceAnchor(int deviceAnchor) {
            this.deviceAnchor = deviceAnchor;
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * The per-reading record inside the Weight and Bgl lists; its keys match WeeklyData exactly,
     * so Gson can parse the same JSON object into either class.
     */
    public static class Data implements Serializable {
        @Expose
        @SerializedName("otrReading")
        private OtrReading otrReading;
        @Expose
        @SerializedName("categoryId")
        private int categoryId;
        @Expose
        @SerializedName("typeId")
        private int typeId;
        @Expose
        @SerializedName("weekNo")
        private int weekNo;
        @Expose
        @SerializedName("createdByName")
        private String createdByName;
        @Expose
        @SerializedName("createdByRole")
        private String createdByRole;
        @Expose
        @SerializedName("isOtr")
        private boolean isOtr;
        @Expose
        @SerializedName("readingTimestamp")
        private String readingTimestamp;
        @Expose
        @SerializedName("zoneReadingDate")
        private String zoneReadingDate;
        @Expose
        @SerializedName("value")
        private double value;
        @Expose
        @SerializedName("valueByHcp")
        private int valueByHcp;
        @Expose
        @SerializedName("valueTwo")
        private double valueTwo;
        @Expose
        @SerializedName("maxTarget")
        private int maxTarget;
        @Expose
        @SerializedName("target")
        private int target;
        @Expose
        @SerializedName("typeTitle")
        private LocalizedText typeTitle;
        @Expose
        @SerializedName("unitId")
        private int unitId;
        @Expose
        @SerializedName("patientLtgPlanId")
        private int patientLtgPlanId;
        @Expose
        @SerializedName("updatedByName")
        private String updatedByName;
        @Expose
        @SerializedName("required")
        private boolean required;
        @Expose
        @SerializedName("status")
        private int status;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("createdAt")
        private String createdAt;
        @Expose
        @SerializedName("updatedByRole")
        private String updatedByRole;
        @Expose
        @SerializedName("patientId")
        private int patientId;
        @Expose
        @SerializedName("updatedAt")
        private String updatedAt;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public String getCreatedByRole() {
            return createdByRole;
        }

        /**
         * As in WeeklyData, a missing "id" key leaves 0, so 0 is not proof that a real id was
         * sent.
         */
        public int getId() {
            return id;
        }

        public boolean getIsOtr() {
            return isOtr;
        }

        public int getMaxTarget() {
            return maxTarget;
        }

        /**
         * Null when the reading has no "otrReading" object; callers must check it before reading
         * the device fields.
         */
        public OtrReading getOtrReading() {
            return otrReading;
        }

        public int getPatientId() {
            return patientId;
        }

        public int getPatientLtgPlanId() {
            return patientLtgPlanId;
        }

        public String getReadingTimestamp() {
            return readingTimestamp;
        }

        public boolean getRequired() {
            return required;
        }

        public int getStatus() {
            return status;
        }

        public int getTarget() {
            return target;
        }

        public int getTypeId() {
            return typeId;
        }

        public LocalizedText getTypeTitle() {
            return typeTitle;
        }

        public int getUnitId() {
            return unitId;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUpdatedByName() {
            return updatedByName;
        }

        public String getUpdatedByRole() {
            return updatedByRole;
        }

        /**
         * Holds whatever number the JSON carried, with no unit conversion; unitId is the separate
         * field that comes with it.
         */
        public double getValue() {
            return value;
        }

        public int getValueByHcp() {
            return valueByHcp;
        }

        public double getValueTwo() {
            return valueTwo;
        }

        public int getWeekNo() {
            return weekNo;
        }

        public String getZoneReadingDate() {
            return zoneReadingDate;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public void setCreatedByRole(String createdByRole) {
            this.createdByRole = createdByRole;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsOtr(boolean isOtr) {
            this.isOtr = isOtr;
        }

        public void setMaxTarget(int maxTarget) {
            this.maxTarget = maxTarget;
        }

        public void setOtrReading(OtrReading otrReading) {
            this.otrReading = otrReading;
        }

        public void setPatientId(int patientId) {
            this.patientId = patientId;
        }

        public void setPatientLtgPlanId(int patientLtgPlanId) {
            this.patientLtgPlanId = patientLtgPlanId;
        }

        public void setReadingTimestamp(String readingTimestamp) {
            this.readingTimestamp = readingTimestamp;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setTypeTitle(LocalizedText typeTitle) {
            this.typeTitle = typeTitle;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUpdatedByName(String updatedByName) {
            this.updatedByName = updatedByName;
        }

        public void setUpdatedByRole(String updatedByRole) {
            this.updatedByRole = updatedByRole;
        }

        /**
         * No validation, matching every other setter in this file; the caller owns the meaning and
         * range of the stored number.
         */
        public void setValue(double value) {
            this.value = value;
        }

        public void setValueByHcp(int valueByHcp) {
            this.valueByHcp = valueByHcp;
        }

        public void setValueTwo(double valueTwo) {
            this.valueTwo = valueTwo;
        }

        public void setWeekNo(int weekNo) {
            this.weekNo = weekNo;
        }

        public void setZoneReadingDate(String zoneReadingDate) {
            this.zoneReadingDate = zoneReadingDate;
        }
    }

}
