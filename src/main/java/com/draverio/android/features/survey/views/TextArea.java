/*
 * Builds a free-text survey field from the question title, an inflated text-area layout and an
 * error view. The text of the etText field inside that layout is what isValid checks and also the
 * string wrapped in the Answer. Prefill writes the previous answer's text back into that field.
 */
package com.draverio.android.features.survey.views;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.draverio.android.R;
import com.draverio.android.features.survey.model.Answer;
import com.draverio.android.features.survey.model.Question;
import com.draverio.android.utils.StringUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextArea extends BaseSurveyView {

    int minLines = 4;

    public TextArea(Context context) {
        super(context);
        makeViews();
    }

    public  TextArea(Context context, Question question) {
        super(context, question);
        makeViews();
    }

    public  TextArea(Context context, Question question, int minLines) {
        super(context, question);
        this.minLines = minLines;
        makeViews();
    }

    public void makeViews() {

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; getEditText and getInputView can find its children by id only
        // after it is added below.
        View view = inflater.inflate(R.layout.custom_text_area, null, false);

        addView(getQuestionView());
        addView(view);
        addView(getErrorView());
        setInitialState();
    }


    @Override
    public boolean isValid(){

        // A mandatory field passes only with non-empty text. A mandatory, visible, empty field
        // fails with the error shown. An optional or hidden field always passes with the error
        // cleared.
        if(question.getMandatory() && !StringUtil.isNullOrEmpty(getEditText().getText().toString())) {
            clearError();
            return true;
        }else if(question.getMandatory() && StringUtil.isNullOrEmpty(getEditText().getText().toString()) && question.isVisible()) {
            // All fields are required. Don't allow empty fields.
            setError(getContext().getString(R.string.survey_error) + " " +question.getQuestionTitle());
            return false;
        }else
            clearError();
        return true;
    }

    @Override
    public Answer getAnswer() {
        // The raw text is sent as is, including an empty string when nothing was typed.
        return new Answer(question.getQuestionId(), question.getTagId(), getEditText().getText().toString());
    }

    TextInputEditText getEditText(){
        return (TextInputEditText) findViewById(R.id.etText);
    }

    TextInputLayout getInputView(){
        return (TextInputLayout) findViewById(R.id.tilText);
    }

    @Override
    public void preFillWithPreviousAnswer() {
        try {
            // A null previous answer throws here; the exception is logged and the field keeps its
            // current text.
            getEditText().setText(question.getPreviousAnswer().getOtherAnswer());
        } catch (Exception e) {
            Log.d("SurveyFieldException", e.toString());
        }
    }
}
