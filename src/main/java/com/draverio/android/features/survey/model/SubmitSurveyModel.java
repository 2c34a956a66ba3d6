/*
 * Request body for a finished survey: patient, survey and answers are fixed by the constructor,
 * and only currentSurveyJson can change later. It stays null until setCurrentSurveyJson runs, and
 * Gson leaves null fields out by default, so set it before the model is sent.
 */
package com.draverio.android.features.survey.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The answers of a filled survey, and the same sent again as JSON text in currentSurveyJson.
 */
public class SubmitSurveyModel {
    @SerializedName("patientId")
    @Expose
    private int patientId;
    @SerializedName("surveyId")
    @Expose
    private int surveyId;
    @SerializedName("answers")
    @Expose
    private List<Answer> answers;
    @SerializedName("currentSurveyJson")
    @Expose
    private String currentSurveyJson;

    public SubmitSurveyModel(int patientId, int surveyId, List<Answer> answers) {
        this.patientId = patientId;
        this.surveyId = surveyId;
        this.answers = answers;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setCurrentSurveyJson(String currentSurveyJson) {
        this.currentSurveyJson = currentSurveyJson;
    }
}
