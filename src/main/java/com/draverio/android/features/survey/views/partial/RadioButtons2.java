/*
 * Presents a single-choice question as a RadioGroup with one button per option, where each button
 * id is its option index. Checking a button replaces the question's answer with a new answer that
 * holds that option's value, then notifies the listener. isValid finds the group through the
 * question id and requires a checked button. getAnswer copies the answer's value into the initial
 * value. preFillWithPreviousAnswer matches that value against the option values, ignoring case,
 * and checks the button at the same index.
 */
package com.draverio.android.features.survey.views.partial;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.draverio.android.R;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.utils.AndroidUtils;

public class RadioButtons2 extends BasePartialSurveyView {

    /**
     * Applies only to the RadioGroup; the view itself is always vertical.
     */
    int orientation = LinearLayout.VERTICAL;

    public RadioButtons2(Context context) {
        super(context);
        makeViews();
    }

    public RadioButtons2(Context context, Q question) {
        super(context, question);
        makeViews();
    }

    public RadioButtons2(Context context, Q question, int orientation) {
        super(context, question);
        this.orientation = orientation;
        makeViews();
    }

    public void makeViews() {
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.setOrientation(VERTICAL);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RadioGroup radioButtons = (RadioGroup) layoutInflater.inflate(R.layout.partial_radio_group, null, false);
        radioButtons.setOrientation(orientation);
        // The group carries the question id so hasAnswered and preFillWithPreviousAnswer can find
        // it.
        radioButtons.setId(getQuestionId());

        for (int i = 0; question.getOptions() != null && i < question.getOptions().size(); i++) {
            RadioButton radioButton = (RadioButton) layoutInflater.inflate(R.layout.partial_radio_button, null, false);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Adds 10 dp of space below each button, converted to pixels for this screen.
            params.setMargins(0, 0, 0, AndroidUtils.dpToPx(getContext(), 10));
            radioButton.setLayoutParams(params);
            radioButton.setText(question.getOptions().get(i));
            // The id equals the option index, which is what group.check(i) and
            // getCheckedRadioButtonId rely on.
            radioButton.setId(i);
            final int index = i;
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // When the group unchecks the previous button, its listener gets false and
                    // does nothing; only the newly checked button sets the answer.
                    if (b) {
                        question.setAnswer(new A(getOption(index)));
                        if (mListener != null) {
                            mListener.onSelect(question, getOption(compoundButton.getId()));
                        }
                    }
                }
            });
            radioButtons.addView(radioButton);
        }

        addView(getQuestionView());
        addView(radioButtons);
        addView(getErrorView());
        setInitialState();
    }

    /**
     * Builds the same group as makeViews with fresh buttons and listeners, then replaces all child
     * views. Unlike makeViews, it does not call setInitialState.
     */
    public void remakeViews() {
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.setOrientation(VERTICAL);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RadioGroup radioButtons = (RadioGroup) layoutInflater.inflate(R.layout.partial_radio_group, null, false);
        radioButtons.setOrientation(orientation);
        radioButtons.setId(getQuestionId());

        for (int i = 0; question.getOptions() != null && i < question.getOptions().size(); i++) {
            RadioButton radioButton = (RadioButton) layoutInflater.inflate(R.layout.partial_radio_button, null, false);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, AndroidUtils.dpToPx(getContext(), 10));
            radioButton.setLayoutParams(params);
            radioButton.setText(question.getOptions().get(i));
            radioButton.setId(i);
            final int index = i;
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        question.setAnswer(new A(getOption(index)));
                        if (mListener != null) {
                            mListener.onSelect(question, getOption(compoundButton.getId()));
                        }
                    }
                }
            });
            radioButtons.addView(radioButton);
        }

        // Old children are removed only after the new group is built, so later lookups by the
        // question id find the new group.
        removeAllViews();
        addView(getQuestionView());
        addView(radioButtons);
        addView(getErrorView());
    }

    @Override
    public boolean isValid() {
        // No answer is valid until a button is checked.
        if (!hasAnswered()) {
            return false;
        }

        return true;
    }

    private boolean hasAnswered() {
        RadioGroup group = (RadioGroup) findViewById(getQuestionId());
        // RadioGroup reports -1 when no button is checked.
        return group.getCheckedRadioButtonId() != -1;
    }

    @Override
    public A getAnswer() {
        if (question.getAnswer() != null) {
            // Storing the value here lets preFillWithPreviousAnswer restore the choice later.
            question.setInitialValue(question.getAnswer().getAnswer());
            return question.getAnswer();
        } else {
            return null;
        }
    }


    @Override
    public void preFillWithPreviousAnswer() {
        try {
            // The question whose id is 1166 has its views rebuilt before the prefill.
            if(question.getQuestionId() == 1166){
                remakeViews();
            }
            for (int i = 0; i < question.getOptionValues().size(); i++) {
                // A null initial value matches no option, since equalsIgnoreCase returns false for
                // null.
                if (question.getOptionValues().get(i).equalsIgnoreCase(question.getInitialValue())) {
                    RadioGroup group = (RadioGroup) findViewById(getQuestionId());
                    // check(i) fires the button's listener, which sets the answer; getAnswer on
                    // the next line then also refreshes the initial value.
                    group.check(i);
                    question.setAnswer(getAnswer());
                    break;
                }
            }
        } catch (Exception e) {
            Log.d("SurveyFieldException", e.toString());
        }
    }
}
