/*
 * Builds a survey field that shows the question's options as RadioButtons inside a
 * CardView-wrapped group, with the question title above and an error view below. The inner
 * RadioGroup takes the question id and each button takes its option id, so the checked id is the
 * chosen option. The first option is checked at build time. A later check change stores a new
 * Answer and reports the option, but only while mListener is attached. Validation, answer building
 * and prefill all read the group's checked id through findViewById(getQuestionId()).
 */
package com.draverio.android.features.survey.views;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;

import com.draverio.android.R;
import com.draverio.android.features.survey.model.Answer;
import com.draverio.android.features.survey.model.Question;

import java.util.ArrayList;
import java.util.List;

public class Switch extends BaseSurveyView{

    /**
     * Hides the inherited question, and this class's methods read this field. The two-argument
     * constructor therefore sets it before makeViews runs.
     */
    Question question;

    public Switch(Context context) {
        super(context);
        makeViews();
    }

    public Switch(Context context, Question question) {
        super(context, question);
        this.question = question;
        makeViews();
    }

    public void makeViews() {
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout switchGroup = (LinearLayout) inflater.inflate(R.layout.custom_switch_group, null, false);
        // Relies on the layout nesting: the RadioGroup must be the first child of the CardView,
        // which must be the first child of the inflated LinearLayout.
        RadioGroup radioGroup = (RadioGroup) ((CardView)switchGroup.getChildAt(0)).getChildAt(0);
        radioGroup.setId(getQuestionId());

        // Expects a non-null option list. The default check below also needs at least one option,
        // since get(0) on an empty list throws.
        for (int i = 0; i < question.getOptions().size(); i++) {
            final RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.custom_switch_button, null, false);
            radioButton.setText(question.getOptions().get(i).getOptionTitle());
            radioButton.setId(question.getOptions().get(i).getOptionId());

            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Both the stored answer and the report depend on mListener; with no listener,
                    // checking a button changes only the group's own state.
                    if(mListener!=null && isChecked) {
                        question.setAnswer(getAnswer());
                        mListener.onSelect(question, getOption(radioButton.getId()));
                    }
                }
            });

            radioGroup.addView(radioButton);
        }

        // set default/initial state
        radioGroup.check(question.getOptions().get(0).getOptionId());

        addView(getQuestionView());
        addView(switchGroup);
        addView(getErrorView());
        setInitialState();
    }

    @Override
    public boolean isValid(){
        // Since the first option starts checked, hasAnswered is true from construction on, so a
        // mandatory switch passes here even if the user never changes it.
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
        // -1 means no button is checked.
        return g.getCheckedRadioButtonId() != -1;
    }

    @Override
    public Answer getAnswer() {
        RadioGroup g = findViewById(getQuestionId());
        List<Integer> selections = new ArrayList<>();
        selections.add(g.getCheckedRadioButtonId());
        // The selections list holds exactly the one checked id.
        return new Answer(question.getQuestionId(), question.getTagId(), selections);
    }

    @Override
    public void preFillWithPreviousAnswer() {
        try {
            if(!question.getPreviousAnswer().getAnswerOptions().isEmpty()) {
                // For example, a stored answer list [7] checks the button with id 7 if an option
                // has id 7. Otherwise the default first option stays checked.
                final int selectedOption = question.getPreviousAnswer().getAnswerOptions().get(0);

                // stops at the first matching option
                for(int i = 0; i < question.getOptions().size(); i++) {
                    if (question.getOptions().get(i).getOptionId() == selectedOption) {
                        ((RadioGroup) findViewById(getQuestionId())).check(selectedOption);
                        // sync automatically
                        question.setAnswer(getAnswer());

                        // The delayed onSelect runs 2000 ms later on the current thread's Handler,
                        // and only if mListener is set at that moment.
                        new Handler().postDelayed(new Runnable() {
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
            // Any exception, such as one from a missing previous answer, is only logged, and the
            // default selection is left in place.
            Log.d("SurveyFieldException", e.toString());
        }
    }
}
