/*
 * Gson-filled page of the survey, holding a title and its questions. Either stays null when its
 * key is missing, and there are no setters.
 */
package com.draverio.android.features.survey.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Screen {
    @SerializedName("screenTitle")
    @Expose
    private String screenTitle;
    @SerializedName("questions")
    @Expose
    private List<Question> questions;

    public String getScreenTitle() {
        return screenTitle;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
