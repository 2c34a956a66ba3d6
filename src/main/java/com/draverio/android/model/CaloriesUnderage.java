/*
 * Holds a calorie table read from JSON by Gson, split into FEMALE and MALE lists. Each list entry
 * pairs an age with three integer values under the keys ACTIVE, MODERATELY and SEDENTARY. The
 * lists are returned and replaced only as whole references. Nothing here looks up a row by age, so
 * callers must search the list themselves.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaloriesUnderage {
    @SerializedName("FEMALE")
    @Expose
    private List<CaloriesWithActivityLevel> FEMALE;
    @SerializedName("MALE")
    @Expose
    private List<CaloriesWithActivityLevel> MALE;

    public List<CaloriesWithActivityLevel> getFEMALE() {
        return FEMALE;
    }

    public List<CaloriesWithActivityLevel> getMALE() {
        return MALE;
    }

    public void setFEMALE(List<CaloriesWithActivityLevel> FEMALE) {
        this.FEMALE = FEMALE;
    }

    public void setMALE(List<CaloriesWithActivityLevel> MALE) {
        this.MALE = MALE;
    }

    /**
     * One row for each age. Any key missing from the JSON leaves its int field at 0, so a zero
     * value cannot be told apart from an absent key.
     */
    public static class CaloriesWithActivityLevel {
        @SerializedName("ACTIVE")
        @Expose
        private int ACTIVE;
        @SerializedName("age")
        @Expose
        private int age;
        @SerializedName("MODERATELY")
        @Expose
        private int MODERATELY;
        @SerializedName("SEDENTARY")
        @Expose
        private int SEDENTARY;

        public int getACTIVE() {
            return ACTIVE;
        }

        public int getAge() {
            return age;
        }

        public int getMODERATELY() {
            return MODERATELY;
        }

        public int getSEDENTARY() {
            return SEDENTARY;
        }

        public void setACTIVE(int ACTIVE) {
            this.ACTIVE = ACTIVE;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setMODERATELY(int MODERATELY) {
            this.MODERATELY = MODERATELY;
        }

        public void setSEDENTARY(int SEDENTARY) {
            this.SEDENTARY = SEDENTARY;
        }
    }
}
