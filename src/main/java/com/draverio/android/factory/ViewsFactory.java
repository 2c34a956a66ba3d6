/*
 * Picks the survey view for a full Question after first copying any earlier answer for it onto the
 * question. A tag id from 1 to 9 takes priority over the question type, and the type string
 * decides only when no tag case applies. A TextField is the fallback, so get never returns null.
 * RADIO-style choices become a Switch when isSwitchable accepts the options.
 */
package com.draverio.android.factory;

import android.content.Context;
import android.text.InputType;

import com.draverio.android.features.survey.model.Answer;
import com.draverio.android.features.survey.model.Question;
import com.draverio.android.features.survey.model.SubmitSurveyModel;
import com.draverio.android.features.survey.views.BaseSurveyView;
import com.draverio.android.features.survey.views.CheckButtons;
import com.draverio.android.features.survey.views.DateSelector;
import com.draverio.android.features.survey.views.Dropdown;
import com.draverio.android.features.survey.views.RadioButtons;
import com.draverio.android.features.survey.views.Switch;
import com.draverio.android.features.survey.views.TextArea;
import com.draverio.android.features.survey.views.TextField;
import com.draverio.android.features.survey.views.UnitTextField;

public class ViewsFactory {

    public static BaseSurveyView get(Context context, Question question, SubmitSurveyModel submitSurveyModel) {
        BaseSurveyView surveyView = null;

        // The previous answer is attached before any view is constructed, so each view receives a
        // question that already carries it. A model without a matching answer sets it to null, and
        // with no submit model the question keeps whatever previous answer it had.
        if(submitSurveyModel!=null && question!=null)
            question.setPreviousAnswer(getPreviousAnswer(question, submitSurveyModel));

        // Questions with a known tag id get a fixed view; the rest are chosen by question type
        if (3 == question.getTagIdInt()
            || 5 == question.getTagIdInt()) {
            // Tag ids are checked before the type, so a question tagged 3 gets a UnitTextField
            // even if its type is "TEXT".
            surveyView = new UnitTextField(context, question);
        } else if (2 == question.getTagIdInt() || 9 == question.getTagIdInt()) {
            surveyView = new Switch(context, question);
        } else if (6 == question.getTagIdInt()) {
            // Numeric keyboard with the decimal flag, so values such as 72.5 can be typed.
            surveyView = new TextField(context, question, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (1 == question.getTagIdInt()) {
            surveyView = new DateSelector(context, question);
        } else if (4 == question.getTagIdInt()) {
            // Tags 4 and 8 follow the same rule as a RADIO type: a Switch for two short options,
            // otherwise RadioButtons.
            if (isSwitchable(question)) {
                surveyView = new Switch(context, question);
            } else {
                surveyView = new RadioButtons(context, question);
            }
        } else if (8 == question.getTagIdInt()) {
            if (isSwitchable(question)) {
                surveyView = new Switch(context, question);
            } else {
                surveyView = new RadioButtons(context, question);
            }
        } else if (7 == question.getTagIdInt()) {
            surveyView = new CheckButtons(context, question);
        } else {
            // Reached only for tag ids outside 1 to 9. The type switch has no default, so unlisted
            // types leave surveyView null for the fallback below.
            switch (question.getQuestionType()) {
                case "DATE":
                    surveyView = new DateSelector(context, question);
                    break;
                case "TEXT":
                    surveyView = new TextField(context, question);
                    break;
                case "TOGGLE":
                    surveyView = new Switch(context, question);
                    break;
                case "TEXTAREA":
                    surveyView = new TextArea(context, question);
                    break;
                case "RADIO":
                    if (isSwitchable(question)) {
                        surveyView = new Switch(context, question);
                    } else {
                        surveyView = new RadioButtons(context, question);
                    }
                    break;
                case "CHECK":
                    surveyView = new CheckButtons(context, question);
                    break;
                case "DROP_DOWN":
                case "MULTI_SELECT":
                    surveyView = new Dropdown(context, question);
                    break;
            }
        }

        // Fallback for unmatched types such as "INFOGRAPHIC", which guarantees a non-null view.
        if(surveyView == null){
            surveyView = new TextField(context, question);
        }
        return surveyView;
    }

    /**
     * Applies the same two-option, 20-character rule as the partial factories, but measures each
     * option's title: titles "Yes" and "No" give true.
     */
    public static boolean isSwitchable(Question question){
        if(question != null && question.getOptions()!=null
                && question.getOptions().size() == 2){
            for(int i=0;i<question.getOptions().size();i++){
                if(question.getOptions().get(i).getOptionTitle().length() > 20){
                    return false;
                }
            }
            return true;
        }
        else
            return false;
    }


    /**
     * Linear scan that returns the first answer whose question id matches, so later duplicates are
     * ignored. It returns null when the model, its answer list or a match is missing.
     */
    public static Answer getPreviousAnswer(Question question, SubmitSurveyModel submitSurveyModel){

        if(submitSurveyModel!=null && submitSurveyModel.getAnswers() != null){
            for(Answer answer: submitSurveyModel.getAnswers()){
                if(answer.getQuestionId()==question.getQuestionId()){
                    return answer;
                }
            }
        }
        return null;
    }
}
