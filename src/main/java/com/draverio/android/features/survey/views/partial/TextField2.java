/*
 * Shows a survey question as a single text input placed between the question view and the error
 * view, and reports each edit to the listener held by the base view. Every text change calls
 * onSelect with the question and either its first option or null, so the listener can tell whether
 * an answer exists while the user types. isValid accepts only a value that parses above zero.
 * getAnswer wraps the raw text and also saves it as the question's initial value, which
 * preFillWithPreviousAnswer later writes back into the field.
 */
package com.draverio.android.features.survey.views.partial;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.draverio.android.R;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextField2 extends BasePartialSurveyView implements View.OnClickListener {
    public TextField2(Context context) {
        super(context);
        makeViews();
    }

    public TextField2(Context context, Q question) {
        super(context, question);
        this.question = question;
        makeViews();
    }

    int inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS;
    public TextField2(Context context, Q question, int inputType) {
        super(context, question);
        this.inputType = inputType;
        makeViews();
    }

    String[] units;

    /**
     * Builds the view tree, so it must run before any getter here, because getEditText looks the
     * field up by id inside the inflated layout. The order of the addView calls fixes the
     * on-screen order: question, then input, then error.
     */
    public void makeViews() {
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.partial_text_field, null, false);

        this.addView(getQuestionView());
        this.addView(v);
        this.addView(getErrorView());

        getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty edit reports the first option, or null when the question has none.
                // Clearing the field reports null, so the listener can treat the question as
                // unanswered again.
                if(!StringUtil.isNullOrEmpty(s.toString())) {
                    if (mListener != null)
                        mListener.onSelect(question, question.getOptions().size() > 0
                                ? question.getOptions().get(0)
                                : null);
                } else {
                    if (mListener != null)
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
    public boolean isValid() {
        // Any shown error is cleared only when the value passes; a failing value returns false and
        // leaves the error view as it was.
        if (!isValidInput()) {
            return false;
        } else {
            clearError();
            return true;
        }
    }

    public boolean isValidInput() {
        // Passes only when NumberUtil.getDouble reads the text as greater than zero; anything it
        // reads as 0 or below fails.
        if (NumberUtil.getDouble(getValue()) > 0) {
            return true;
        }
        return false;
    }

    public String getValue() {
        return getEditText().getText().toString();
    }


    @Override
    public A getAnswer() {
        // Saving the text as the initial value is what lets preFillWithPreviousAnswer restore it
        // later.
        question.setInitialValue(getValue());
        A sb = new A(getValue());
        return sb;
    }

    @Override
    public void onClick(View v) {
    }

    TextInputEditText getEditText() {
        return (TextInputEditText) findViewById(R.id.etText);
    }

    TextInputLayout getInputView()
    {
        return findViewById(R.id.tilText);
    }

    public void hideKeyboard()
    {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getRootView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getRootView();
        if(view == null)
        {
            view = new View(getRootView().getContext());
        }
        if(inputMethodManager != null)
        {
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }

    @Override
    public void preFillWithPreviousAnswer() {
        // Any failure while setting the text is logged and swallowed, which leaves the field
        // unchanged.
        try {
            getEditText().setText(question.getInitialValue());
        }
        catch (Exception ex)
        {
            Log.d("SurveyFieldException", ex.toString());
        }
    }
}
