/*
 * Contract for a survey field that returns a Q, an A, a validity flag and an integer question id.
 */
package com.draverio.android.interfaces;

import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.Q;

public interface PartialSurveyField {

    Q getQuestion();

    A getAnswer();

    boolean isValid();

    int getQuestionId();
}
