/*
 * Maps a partial survey question's type string to the chat-style widget that displays it, and
 * returns null for any type it does not handle.
 */
package com.draverio.android.factory;

import android.content.Context;

import com.draverio.android.features.survey.model.SubmitSurveyModel;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.features.survey.views.partial.BaseChatSurveyView;
import com.draverio.android.features.survey.views.partial.ChatDateWidget;
import com.draverio.android.features.survey.views.partial.ChatRadioButtons;
import com.draverio.android.features.survey.views.partial.ChatUnitTextField;

// Factory that builds chat survey views from partial questions.
public class ChatSurveyViewsFactory {

    /**
     * Recognised types return from inside the switch and chatSurveyView is never assigned, so an
     * unhandled type such as "TEXT" falls through to a null result.
     */
    public static BaseChatSurveyView get(Context context, Q question) {
        BaseChatSurveyView chatSurveyView = null;

        // Switching on a String throws NullPointerException when getType() is null, so every
        // question passed in needs a type.
        switch (question.getType()) {
            case "TOGGLE":
                return new ChatRadioButtons(context, question);
            case "UNIT_VALUE":
               return new ChatUnitTextField(context, question);
            case "DATE":
                return new ChatDateWidget(context, question);
            case "RADIO":
                if (isSwitchable(question)) {
                    return new ChatRadioButtons(context, question);
                } else {
                    return new ChatRadioButtons(context, question);
                }
            default:
                break;
        }
        return chatSurveyView;
    }

    /**
     * True only for a non-null question with exactly two options of at most 20 characters each:
     * "Yes" and "No" give true, while three options or one 21-character option give false.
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
