/*
 * Chooses the partial-survey view for a question by its type string and returns null when the type
 * is unknown. Only the dropdown and infographic views receive the optional
 * PartialPlanRequestModel; the other views are built from the context and question alone.
 */
package com.draverio.android.factory;

import android.content.Context;

import com.draverio.android.features.survey.model.SubmitSurveyModel;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.features.survey.views.partial.BasePartialSurveyView;
import com.draverio.android.features.survey.views.partial.DateWidget;
import com.draverio.android.features.survey.views.partial.Infographic;
import com.draverio.android.features.survey.views.partial.MultiSelectView;
import com.draverio.android.features.survey.views.partial.RadioButtons2;
import com.draverio.android.features.survey.views.partial.Spinner;
import com.draverio.android.features.survey.views.partial.TextField2;
import com.draverio.android.features.survey.views.partial.UnitTextField2;

public class PartialViewsFactory {

    /**
     * Shortcut for callers without a plan request; Spinner and Infographic are then built with a
     * null PartialPlanRequestModel.
     */
    public static BasePartialSurveyView get(Context context, Q question) {
        return get(context, question, null);
    }

    public static BasePartialSurveyView get(Context context, Q question, PartialPlanRequestModel partialPlanRequestModel) {
        BasePartialSurveyView surveyView;

        // A null type makes this String switch throw NullPointerException, so callers must supply
        // a question whose type is set.
        switch (question.getType()) {
            case "DATE":
                surveyView = new DateWidget(context, question);
                break;
            case "TEXT":
                surveyView = new TextField2(context, question);
                break;
            // TOGGLE and RADIO share one view, so a two-option toggle renders as radio buttons
            // here rather than as a switch.
            case "TOGGLE":
            case "RADIO":
                surveyView = new RadioButtons2(context, question);
                break;
            case "UNIT_VALUE":
                surveyView = new UnitTextField2(context, question);
                break;
            case "MULTI_SELECT":
                surveyView = new MultiSelectView(context, question);
                break;
            case "DROP_DOWN":
                surveyView = new Spinner(context, question, partialPlanRequestModel);
                break;
            case "INFOGRAPHIC":
                surveyView = new Infographic(context, question, partialPlanRequestModel);
                break;
            // Any other type, for example "TEXTAREA" or "CHECK", yields null, which callers must
            // handle.
            default:
                surveyView = null;
        }

        return surveyView;
    }

    /**
     * Requires exactly two options with neither longer than 20 characters, and a null question or
     * null option list returns false. For example, options "Morning" and "Evening" pass, while
     * adding a third option fails.
     */
    public static boolean isSwitchable(Q question){
        if(question != null && question.getOptions()!=null
                && question.getOptions().size() == 2){
            for(int i=0;i<question.getOptions().size();i++){
                if(question.getOptions().get(i).length() > 20){
                    return false;
                }
            }
            return true;
        }
        else
            return false;
    }

    public static A getPreviousAnswer(Q question, SubmitSurveyModel submitSurveyModel){
        return null;
    }

}
