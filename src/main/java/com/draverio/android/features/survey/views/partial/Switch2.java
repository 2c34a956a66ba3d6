/*
 * Shows a question's options as a row of text buttons where selecting one deselects the rest;
 * which option is chosen is kept only in the buttons' selected state. A click stores the answer,
 * shows or hides an optional sub-question depending on whether the chosen value matches the
 * sub-question condition, and notifies the listener. getAnswer scans the buttons for the selected
 * one and writes its value to the initial value. preFillWithPreviousAnswer clicks the button whose
 * value matches the stored initial value, which runs the same click handling.
 */
package com.draverio.android.features.survey.views.partial;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.factory.PartialViewsFactory;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.Q;

public class Switch2 extends BasePartialSurveyView {

    public Switch2(Context context) {
        super(context);
        makeViews();
    }

    public Switch2(Context context, Q question) {
        super(context, question);
        this.question = question;
        makeViews();
    }

    public void makeViews() {
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.setOrientation(VERTICAL);
        final LinearLayout switchLayout = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        switchLayout.setLayoutParams(layoutParams);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switchLayout.setId(getQuestionId());
        for (int i = 0; i < question.getOptions().size(); i++) {
            LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.partial_switch_button, null, false);
            // Each button gets the same weight, so they share the row's width equally.
            LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, .5f);
            layout.setLayoutParams(layoutParams1);
            TextView textView = (TextView) layout.getChildAt(0);
            textView.setText(question.getOptions().get(i));
            // The id equals the option index within this row.
            textView.setId(i);
            final int index = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears every button first, so at most one stays selected.
                    for (int j = 0; j < switchLayout.getChildCount(); j++) {
                        LinearLayout switchButton = (LinearLayout) switchLayout.getChildAt(j);
                        switchButton.getChildAt(0).setSelected(false);
                    }
                    view.setSelected(true);
                    // This must follow setSelected, because getAnswer finds the choice by scanning
                    // for the selected button.
                    question.setAnswer(getAnswer());
                    if (question.getSubQuestion() != null && question.getSubQuestionCondition() != null) {
                        // The sub-question is shown only when this option's value equals the
                        // condition ignoring case; any other choice hides it.
                        if (getOption(index).equalsIgnoreCase(question.getSubQuestionCondition())) {
                            findViewById(subQuestionId).setVisibility(VISIBLE);
                        } else {
                            findViewById(subQuestionId).setVisibility(GONE);
                        }
                    }
                    if (mListener != null) {
                        mListener.onSelect(question, getOption(index));
                    }
                }
            });
            switchLayout.addView(layout);
        }

        addView(getQuestionView());
        addView(switchLayout);

        if (question.getSubQuestion() != null) {
            // The sub-question view is built by the factory and starts hidden. Its id lets the
            // click handler find it.
            View cv = PartialViewsFactory.get(getContext(), question.getSubQuestion());
            cv.setId(subQuestionId);
            cv.setVisibility(GONE);
            addView(cv);
        }
        addView(getErrorView());

        setInitialState();

        // Unless the question asks to start unselected or a previous answer was filled in, the
        // first option is preselected, which makes isValid true from the start. This needs at
        // least one option.
        if (!question.isUnselectByDefault() && getAnswer() == null) {
            LinearLayout switchButton = (LinearLayout) switchLayout.getChildAt(0);
            TextView textView = (TextView) switchButton.getChildAt(0);
            textView.performClick();
        }
    }

    @Override
    public boolean isValid() {
        // Valid exactly when one button is selected.
        return getAnswer() != null;
    }

    private boolean hasAnswered() {
        RadioGroup group = (RadioGroup) findViewById(getQuestionId());
        return group.getCheckedRadioButtonId() != -1;
    }


    @Override
    public A getAnswer() {
        // Buttons and option values are matched by index, and the first selected button wins.
        LinearLayout lRootParent = (LinearLayout) findViewById(getQuestionId());
        for (int i = 0; i < lRootParent.getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) lRootParent.getChildAt(i);
            if (layout.getChildAt(0).isSelected()) {
                question.setInitialValue(question.getOptionValues().get(i));
                return new A(question.getOptionValues().get(i));
            }
        }
        return null;
    }


    @Override
    public void preFillWithPreviousAnswer() {
        try {
            LinearLayout lRootParent = (LinearLayout) findViewById(getQuestionId());
            for (int i = 0; i < lRootParent.getChildCount(); i++) {
                if (question.getInitialValue().equalsIgnoreCase(question.getOptionValues().get(i))) {
                    LinearLayout layout = (LinearLayout) lRootParent.getChildAt(i);
                    // performClick runs the same handler as a user click, so the answer, the
                    // sub-question's visibility and the listener all update.
                    layout.getChildAt(0).performClick();
                }
            }
        } catch (Exception e) {
            Log.d("SurveyFieldException", e.toString());
        }
    }
}
