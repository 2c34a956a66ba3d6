/*
 * Describes a plan request that Gson turns into JSON: a patient id, a diabetes option and a list
 * of plan entries. The constructor builds a list with one entry from the given goal and activity
 * types and copies the patient id and diabetes type from AppState. For that reason the profile in
 * AppState must already be loaded, or construction fails. Each field carries @Expose and a
 * @SerializedName that fixes its JSON key.
 */
package com.draverio.android.features.plan;

import com.draverio.android.app.AppState;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LTGPlanModel {

    @Expose
    @SerializedName("patientId")
    private int patientId;

    @Expose
    @SerializedName("selectedDiabetesOption")
    private String selectedDiabetesOption;

    @Expose
    @SerializedName("ltgPlanList")
    private List<LtgPlan> ltgPlan;


    public LTGPlanModel(String goalOptionType, String activityType){
        ltgPlan = new ArrayList<>();
        ltgPlan.add(new LtgPlan(goalOptionType, activityType));
        // Reads the profile at construction time; later profile changes are not reflected in this
        // object.
        selectedDiabetesOption = AppState.getProfile().getTypeOfDiabetes();
        patientId = AppState.getPatientId();
    }

    public List<LtgPlan> getLtgPlan() {
        return ltgPlan;
    }

    public String getSelectedDiabetesOption() {
        return selectedDiabetesOption;
    }

    public void setLtgPlan(List<LtgPlan> ltgPlan) {
        this.ltgPlan = ltgPlan;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public void setSelectedDiabetesOption(String selectedDiabetesOption) {
        this.selectedDiabetesOption = selectedDiabetesOption;
    }

    public static class LtgPlan{

        @Expose
        @SerializedName("goalOptionType")
        private String goalOptionType;

        @Expose
        @SerializedName("activityType")
        private String activityType;

        @Expose
        @SerializedName("targetWeightLoss")
        private Integer targetWeightLoss;

        /**
         * targetWeightLoss is not set here and remains null.
         */
        public LtgPlan(String gOptionType, String aType){
            goalOptionType = gOptionType;
            activityType = aType;
        }

        public int getTargetWeightLoss() {
            // Reports an unset target as 0, so callers cannot tell "no target" from a target of
            // zero.
            return targetWeightLoss == null ? 0 : targetWeightLoss;
        }

        public void setTargetWeightLoss(int targetWeightLoss) {
            this.targetWeightLoss = targetWeightLoss;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getGoalOptionType() {
            return goalOptionType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setGoalOptionType(String goalOptionType) {
            this.goalOptionType = goalOptionType;
        }
    }
}
