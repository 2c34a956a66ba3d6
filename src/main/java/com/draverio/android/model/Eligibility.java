/*
 * Parses the eligibility reply into three parts: the eligible flag, GoalOptions with its list of
 * Plan entries, and PatientDetail with the survey values. The nested classes are plain Gson
 * holders with getters only, so nothing is checked or derived here. Any part the reply omits is
 * null, while the primitive flags default to false.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Whether the patient may join a plan, the plans offered and the survey details they rest on.
 */
public class Eligibility {
    @SerializedName("eligible")
    @Expose
    private boolean eligible;
    @SerializedName("goalOptions")
    @Expose
    private GoalOptions goalOptions;
    @SerializedName("patientDetail")
    @Expose
    private PatientDetail patientDetail;

    /**
     * This explicit no-argument constructor lets Gson create the instance before it sets the
     * fields.
     */
    public Eligibility() {
    }

    public boolean getEligible() {
        return eligible;
    }

    public GoalOptions getGoalOptions() {
        return goalOptions;
    }

    public PatientDetail getPatientDetail() {
        return patientDetail;
    }

    public static class GoalOptions {
        @SerializedName("plans")
        @Expose
        private List<Plan> plans;

        public List<Plan> getPlans() {
            return plans;
        }
    }

    /**
     * type, title and description are strings taken from the server as sent; none is checked
     * against a fixed set.
     */
    public static class Plan {
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class PatientDetail {
        @SerializedName("fullName")
        @Expose
        private String fullName;
        @SerializedName("diabetesType")
        @Expose
        private String diabetesType;
        /**
         * This is boxed, so an absent weight is null rather than 0. Read it together with
         * weightUnit, because the number alone carries no unit.
         */
        @SerializedName("weight")
        @Expose
        private Double weight;
        @SerializedName("weightUnit")
        @Expose
        private String weightUnit;
        /**
         * The annotation maps the "isPregnant" key to this field, and the getter keeps the prefix
         * as getIsPregnant.
         */
        @SerializedName("isPregnant")
        @Expose
        private boolean isPregnant;

        public String getFullName() {
            return fullName;
        }

        public String getDiabetesType() {
            return diabetesType;
        }

        public Double getWeight() {
            return weight;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        public boolean getIsPregnant() {
            return isPregnant;
        }
    }
}
