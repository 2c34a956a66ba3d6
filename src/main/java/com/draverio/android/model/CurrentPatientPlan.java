/*
 * Models the plan reply as nested Gson types: the plan holds LtgGoals, each goal holds a
 * WeeklyGoal, and each weekly goal holds a list of WeeklyInstructions with LocalizedText. Besides
 * plain getters, the top class formats its week number and progress for display through
 * NumberUtil. LtgGoals sorts by screenOrder, so goals can be shown in a fixed order.
 */
package com.draverio.android.model;

import com.draverio.android.utils.NumberUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The patient's current long-term-goal plan: week number, goals and their weekly instructions.
 */
public class CurrentPatientPlan {
    @SerializedName("weekNumber")
    @Expose
    private Integer weekNumber;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("progress")
    @Expose
    private Integer progress;
    /**
     * This is a primitive, so it reads as false when the reply omits it.
     */
    @SerializedName("weekStartingToday")
    @Expose
    private boolean weekStartingToday;
    @SerializedName("ltgGoals")
    @Expose
    private List<LtgGoals> ltgGoals;

    /**
     * A missing week number counts as 0. With offset 1, a null week gives 1 and week 3 gives 4.
     */
    public int getWeekNumberWithOffset(int offset) {
        return (weekNumber == null ? 0 : weekNumber) + offset;
    }

    public String getWeekNumberLocalized() {
        return NumberUtil.getNumbersInLocale(String.valueOf(weekNumber));
    }

    public String getStringForProgress() {
        // Null progress shows as 0. For progress 45 the result is NumberUtil's localized form of
        // "45" followed by "%".
        return NumberUtil.getNumbersInLocale(String.valueOf(progress == null ? 0 : progress)) + "%";
    }

    public Integer getWeekNumber() {
        return weekNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public List<LtgGoals> getLtgGoals() {
        return ltgGoals;
    }

    public boolean isWeekStartingToday() {
        return weekStartingToday;
    }

    /**
     * Goals compare by screenOrder only, so sorting a list puts them in screen order, and two
     * goals with the same order compare as equal.
     */
    public static class LtgGoals implements Comparable<LtgGoals> {
        @SerializedName("ltgGoal")
        @Expose
        private String ltgGoal;
        @SerializedName("screenOrder")
        @Expose
        private Integer screenOrder;
        /**
         * This is boxed, so the target is null when the reply omits it.
         */
        @SerializedName("target")
        @Expose
        private Double target;
        @SerializedName("weeklyGoal")
        @Expose
        private WeeklyGoal weeklyGoal;

        /**
         * These constructors build goals locally; target and weeklyGoal stay null.
         */
        public LtgGoals(String ltgGoal) {
            this.ltgGoal = ltgGoal;
        }

        public LtgGoals(String ltgGoal, Integer screenOrder) {
            this.ltgGoal = ltgGoal;
            this.screenOrder = screenOrder;
        }

        @Override
        public int compareTo(LtgGoals o) {
            // A null screenOrder counts as 100, so unordered goals sort after any order below 100.
            // For example, orders 2, null, 1 sort to 1, 2, null.
            return Integer.compare(screenOrder == null ? 100 : screenOrder, o.screenOrder == null ? 100 : o.screenOrder);
        }

        public String getLtgGoal() {
            return ltgGoal;
        }

        public Integer getScreenOrder() {
            return screenOrder;
        }

        public Double getTarget() {
            return target;
        }

        public WeeklyGoal getWeeklyGoal() {
            return weeklyGoal;
        }
    }

    public static class WeeklyGoal {
        @SerializedName("weeklyInstructions")
        @Expose
        private List<WeeklyInstructions> weeklyInstructions;

        public List<WeeklyInstructions> getWeeklyInstructions() {
            return weeklyInstructions;
        }
    }

    /**
     * Only the instruction text has a getter; instructionId is parsed but not exposed here.
     */
    public static class WeeklyInstructions {
        @SerializedName("instructionId")
        @Expose
        private Integer instructionId;
        @SerializedName("instruction")
        @Expose
        private LocalizedText instruction;

        public LocalizedText getInstruction() {
            return instruction;
        }
    }
}
