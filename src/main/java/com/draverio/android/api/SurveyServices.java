/*
 * Declares the survey endpoints as a Retrofit interface: read the current survey, submit answers,
 * read the last filled survey, or skip it.
 */
package com.draverio.android.api;

import com.draverio.android.features.survey.model.SubmitSurveyModel;
import com.draverio.android.features.survey.model.Survey;
import com.draverio.android.model.ApiSuccessResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SurveyServices {
    @GET("/v1/api/patients/current/surveys")
    Call<Survey> getSurvey();

    @POST("/v2/api/patients/current/surveys")
    Call<ApiSuccessResponse> submitSurvey(@Body SubmitSurveyModel surveyModel);

    /**
     * Reads back the same SubmitSurveyModel type that submitSurvey sends.
     */
    @GET("/v1/api/patients/latest-filled-survey")
    Call<SubmitSurveyModel> getLastFilledSurvey();

    @GET("/v2/api/patients/current/survey/skip")
    Call<JSONObject> skipSurvey();
}
