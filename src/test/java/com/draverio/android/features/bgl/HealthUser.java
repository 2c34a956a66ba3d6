/*
 * Signs a test user in and makes the stub server hold a plan for them. signIn sends a filled
 * survey through getFullPlan, then reads back the profile and the current plan and saves both in
 * AppState, in that order, so the plan read back is the one this survey just produced.
 */
package com.draverio.android.features.bgl;

import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.network.Network;

import java.util.List;

/**
 * For the tests of the logging screens: a signed-in user who has answered the survey (as the survey
 * screens send it), with the profile and current plan stored as the home screen stores them before
 * it opens a logging screen.
 */
public final class HealthUser {
    private HealthUser() {}

    public static void signIn(String email, String diabetesType) throws Exception {
        TestSession.signIn(email);
        PartialPlanRequestModel survey = new PartialPlanRequestModel(1);
        survey.setGender("MALE");
        // The 40L makes the whole product a long. 40 × 365 days in milliseconds is
        // 1,261,440,000,000, far past int range, so the birth date lands about 40 years back, with
        // leap days ignored.
        survey.setDob(System.currentTimeMillis() - 40L * 365 * 24 * 3600 * 1000);
        survey.setWeight(90);
        survey.setWeightUnit("KG");
        survey.setHeight(175);
        survey.setHeightUnit("CM");
        survey.setDiabetesType(diabetesType);
        survey.setMotivation(List.of("LOSE_WEIGHT"));
        Network.getPatientServices().getFullPlan(survey).execute();
        AppState.saveProfile(Network.getPatientServices().getProfile().execute().body());
        AppState.saveCurrentPlan(Network.getPatientServices().getCurrentPlan().execute().body());
    }
}
