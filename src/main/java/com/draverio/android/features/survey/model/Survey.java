/*
 * Filled by Gson from the survey response; callers walk getScreens and then each Screen's
 * questions. A missing surveyId reads as 0, and missing screens as null.
 */
package com.draverio.android.features.survey.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The on-boarding survey: its id and its screens of questions.
 */
public class Survey {
    @SerializedName("surveyId")
    @Expose
    private int surveyId;
    @SerializedName("screens")
    @Expose
    private List<Screen> screens;

    public int getSurveyId() {
        return surveyId;
    }

    public List<Screen> getScreens() {
        return screens;
    }
}
