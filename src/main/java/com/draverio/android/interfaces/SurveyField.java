/*
 * Contract for a survey field that supplies its Question, its Answer, a validity flag and the
 * integer question id.
 */
package com.draverio.android.interfaces;

import com.draverio.android.features.survey.model.Answer;
import com.draverio.android.features.survey.model.Question;

public interface SurveyField {

    Question getQuestion();

    Answer getAnswer();

    boolean isValid();

    int getQuestionId();
}
