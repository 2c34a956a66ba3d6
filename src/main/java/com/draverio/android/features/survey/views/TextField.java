/*
 * Builds a single-line text survey field from the question title, an inflated text-field layout
 * and an error view, with the keyboard input type set on its etText field. Every text change is
 * reported to mListener. Non-empty text reports the question's first option, or null when there
 * are no options, and empty text reports null. isValid and getAnswer read the same etText text.
 * Prefill fills it with the previous answer, or, for the first question of the first screen, with
 * the user's name.
 */
package com.draverio.android.features.survey.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.features.survey.model.Answer;
import com.draverio.android.features.survey.model.Question;
import com.draverio.android.utils.StringUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextField extends BaseSurveyView {

    /**
     * The default capitalises each word; the three-argument constructor replaces it before
     * makeViews applies it.
     */
    int inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS;

    public TextField(Context context) {
        super(context);
        makeViews();
    }

    public  TextField(Context context, Question question) {
        super(context, question);
        makeViews();
    }

    public  TextField(Context context, Question question, int inputType) {
        super(context, question);
        this.inputType = inputType;
        makeViews();
    }

    public void makeViews() {

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_text_field, null, false);

        addView(getQuestionView());
        addView(view);
        addView(getErrorView());

        // Both are set. setInputType also changes the field's key listener, while setRawInputType
        // only sets the type handed to the keyboard.
        getEditText().setInputType(inputType);
        getEditText().setRawInputType(inputType);

        getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No Answer is stored on the question here; the listener alone is told whether the
                // field has text.
                if(!StringUtil.isNullOrEmpty(s.toString())){
                    if(mListener!=null) {
                        // use the first option, if any
                        mListener.onSelect(question, question.getOptions().size() > 0 ? question.getOptions().get(0) : null);
                    }
                }else if(mListener!=null) {
                    mListener.onSelect(question, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setInitialState();
    }


    @Override
    public boolean isValid(){

        // Same rule as the other fields: mandatory with text passes, mandatory, empty and visible
        // fails with the error shown, and anything else passes with the error cleared.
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
            // prefill the first question with the profile name
            if(question.getPreviousAnswer()==null && question.getScreenIndex() == 0 && question.getQuestionOrder()==1) {
                // The name comes from the signed-up user's name, else the patient's full name,
                // else an empty string. An empty result then falls back to the patient's first
                // name, so with no signed-up user and an empty full name, the first name is used.
                String fName = AppState.getSignedUpUser() != null ? AppState.getSignedUpUser().getName() :
                        AppState.getUserInfo() != null && AppState.getUserInfo().getPatient() != null ?
                                AppState.getUserInfo().getPatient().getFullName() : "";
                fName = StringUtil.isNullOrEmpty(fName) ? AppState.getUserInfo().getPatient().getFirstName() : fName;

                getEditText().setText(fName);
            }else
                getEditText().setText(question.getPreviousAnswer().getOtherAnswer());
        } catch (Exception e) {
            // Any exception, such as a null previous answer outside the name case or missing user
            // info in the fallback, is logged and leaves the field as it was.
            Log.d("SurveyFieldException", e.toString());
        }
    }

}
