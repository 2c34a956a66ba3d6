/*
 * Gson wrapper that maps the recognition_results array to a list of LogMealRecognitionResult, each
 * of which may carry nested sub-results. The list stays null if the key is absent.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseLogMealConfirmFood {

    @SerializedName("recognition_results")
    @Expose
    private List<LogMealRecognitionResult> recognitionResults;

    public List<LogMealRecognitionResult> getRecognitionResults() {
        return recognitionResults;
    }

    public void setRecognitionResults(List<LogMealRecognitionResult> restResults) {
        this.recognitionResults = restResults;
    }
}
