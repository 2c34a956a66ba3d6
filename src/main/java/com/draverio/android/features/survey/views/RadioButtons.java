/*
 * Builds a single-choice survey field from the question title, a RadioGroup with one RadioButton
 * for each question option, and an error view, stacked vertically. The group's view id is the
 * question id and each button's id is its option id. As a result, the checked button id is the
 * selected option, and the group can be found again with findViewById(getQuestionId()). Checking a
 * button stores a fresh Answer on the question and reports the option to mListener. isValid,
 * getAnswer and preFillWithPreviousAnswer all read or set the group's checked id.
 */
package com.draverio.android.features.survey.views;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.draverio.android.R;
import com.draverio.android.features.survey.model.Answer;
import com.draverio.android.features.survey.model.Question;

import java.util.ArrayList;
import java.util.List;

public class RadioButtons extends BaseSurveyView{

    /**
     * Applied to the RadioGroup in makeViews, so the three-argument constructor must assign it
     * before calling makeViews for it to take effect.
     */
    int orientation = RadioGroup.VERTICAL;

    public RadioButtons(Context context) {
        super(context);
        makeViews();
    }

    public RadioButtons(Context context, Question question) {
        super(context, question);
        makeViews();
    }

    public RadioButtons(Context context, Question question, int orientation) {
        super(context, question);
        this.orientation = orientation;
        makeViews();
    }

    public void makeViews() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RadioGroup radioGroup = (RadioGroup) inflater.inflate(R.layout.custom_radio_group, null, false);
        radioGroup.setOrientation(orientation);
        // Giving the group the question id lets hasAnswered, getAnswer and the prefill find it
        // later by findViewById.
        radioGroup.setId(getQuestionId());

        // A null option list yields an empty group rather than an exception.
        for (int i = 0; question.getOptions() != null && i < question.getOptions().size(); i++) {
            final RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.custom_radio_button, null, false);
            radioButton.setText(question.getOptions().get(i).getOptionTitle());
            // The option id doubles as the view id. getOption maps it back to the option in the
            // listener, and getCheckedRadioButtonId returns it as the answer.
            radioButton.setId(question.getOptions().get(i).getOptionId());

            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Only the newly checked button acts; the button the group unchecks reports
                    // false and is ignored. The answer is stored before mListener is told, so the
                    // listener sees the new selection.
                    if (isChecked) {
                        question.setAnswer(getAnswer());
                        if (mListener != null)
                            mListener.onSelect(question, getOption(radioButton.getId()));
                    }
                }
            });

            radioGroup.addView(radioButton);
        }

        addView(getQuestionView());
        addView(radioGroup);
        addView(getErrorView());

        // Runs only after all three children have been added.
        setInitialState();

    }


    @Override
    public boolean isValid(){
        // There are three outcomes. A mandatory, answered question clears the error and passes. A
        // mandatory, unanswered, visible question shows the error and fails. Anything else, such
        // as an optional or hidden question, clears the error and passes.
        if(question.getMandatory() && hasAnswered())
            clearError();
        else if(question.getMandatory() && !hasAnswered() && question.isVisible()){
            // All fields are required. Don't allow empty fields.
            setError(getContext().getString(R.string.survey_error) + " " +question.getQuestionTitle());
            return false;
        }else
            clearError();
        return true;
    }

    private boolean hasAnswered(){
        RadioGroup g = findViewById(getQuestionId());
        // RadioGroup reports -1 when no button is checked.
        if(g.getCheckedRadioButtonId() != -1)
            return true;
        return false;
    }


    @Override
    public Answer getAnswer() {

        RadioGroup g = findViewById(getQuestionId());
        List<Integer> selections = new ArrayList<>();
        // The list always has exactly one entry; with nothing checked that entry is -1.
        selections.add(g.getCheckedRadioButtonId());
        return new Answer(question.getQuestionId(), question.getTagId(), selections);
    }

    @Override
    public void preFillWithPreviousAnswer() {
        try {
            // Only the first stored option is used, and it is checked only when it matches one of
            // this question's option ids. If there is no previous answer, the call throws and the
            // exception is logged below.
            if(!question.getPreviousAnswer().getAnswerOptions().isEmpty()) {
                final int selectedOption = question.getPreviousAnswer().getAnswerOptions().get(0);

                // stops at the first matching option
                for(int i = 0; i < question.getOptions().size(); i++) {
                    if (question.getOptions().get(i).getOptionId() == selectedOption) {
                        ((RadioGroup) findViewById(getQuestionId())).check(selectedOption);
                        // sync automatically
                        question.setAnswer(getAnswer());

                        // The report to mListener is posted to the current thread's Handler and
                        // runs 2000 ms later, provided a listener is set by then.
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run() {
                                if (mListener != null)
                                    mListener.onSelect(question, getOption(selectedOption));
                            }
                        }, 2000);
                        break;
                    }
                }

            }
        } catch (Exception e) {
            Log.d("SurveyFieldException", e.toString());
        }
    }

}
