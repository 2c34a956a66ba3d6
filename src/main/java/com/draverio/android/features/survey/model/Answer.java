/*
 * Carries one answer to a survey question, serialized by Gson under the names in its
 * SerializedName annotations. A choice answer holds its selected option ids in answerOptions. A
 * typed answer holds its text in otherAnswer, optionally with a unit such as KG or LBS, which
 * SurveyViewModel uses to find the weight. questionId links the answer to its question and keys
 * SurveyViewModel's answer map.
 */
package com.draverio.android.features.survey.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Answer {

    /**
     * No constructor sets this; only the setter or Gson parsing fills it.
     */
    @SerializedName("format")
    @Expose
    private String format;

    /**
     * Boxed so that a missing tag can be null; callers check for null before comparing it with a
     * number.
     */
    @SerializedName("tagId")
    @Expose
    private Integer tagId;

    @SerializedName("unit")
    @Expose
    private String unit;

    @SerializedName("questionId")
    @Expose
    private int questionId;

    @SerializedName("answerOptions")
    @Expose
    private List<Integer> answerOptions;

    @SerializedName("otherAnswer")
    @Expose
    private String otherAnswer;

    /**
     * For choice answers; otherAnswer and unit stay null.
     */
    public Answer(int questionId, Integer tagId, List<Integer> answerOptions) {
        this.questionId = questionId;
        this.tagId = tagId;
        this.answerOptions = answerOptions;
    }

    public Answer(int questionId, Integer tagId, List<Integer> answerOptions, String otherAnswer) {
        this.questionId = questionId;
        this.tagId = tagId;
        this.answerOptions = answerOptions;
        this.otherAnswer = otherAnswer;
    }

    /**
     * For typed answers without a unit. answerOptions stays null, so code reading the options must
     * handle null, as updateSurveyPages does.
     */
    public Answer(int questionId, Integer tagId, String otherAnswer) {
        this.questionId = questionId;
        this.tagId = tagId;
        this.otherAnswer = otherAnswer;
    }

    /**
     * Typed answer with a unit; answerOptions stays null.
     */
    public Answer(int questionId, Integer tagId, String otherAnswer, String unit) {
        this.questionId = questionId;
        this.tagId = tagId;
        this.otherAnswer = otherAnswer;
        this.unit = unit;
    }

    public List<Integer> getAnswerOptions() {
        return answerOptions;
    }

    public String getFormat() {
        return format;
    }

    public String getOtherAnswer() {
        return otherAnswer;
    }

    public int getQuestionId() {
        return questionId;
    }

    public Integer getTagId() {
        return tagId;
    }

    public String getUnit() {
        return unit;
    }

    public void setAnswerOptions(List<Integer> answerOptions) {
        this.answerOptions = answerOptions;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setOtherAnswer(String otherAnswer) {
        this.otherAnswer = otherAnswer;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
