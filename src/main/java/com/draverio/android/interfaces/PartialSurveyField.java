package com.draverio.android.interfaces;

import com.draverio.android.features.survey.model.partial.PartialAnswer;
import com.draverio.android.features.survey.model.partial.PartialQuestion;

/**
 * Same shape as SurveyField, built on the partial question and answer models.
 */
public interface PartialSurveyField {

    PartialQuestion getQuestion();

    PartialAnswer getAnswer();

    boolean isValid();

    int getQuestionId();
}
