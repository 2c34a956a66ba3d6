/*
 * Presents a multiple-choice question as a list of checkboxes, one row per option, each with an
 * optional description and a text field that is used for the "OTHER" option. Checking or
 * unchecking a box adds or removes that option's value in the question's answer object. Checking
 * "NONE" unchecks the other boxes, and checking any option other than "NONE" or "OTHER" unchecks
 * "NONE". getAnswer joins the chosen values with semicolons, appends any typed text, and stores
 * the string as the question's initial value. preFillWithPreviousAnswer splits that string again
 * and rechecks the matching boxes by row position.
 */
package com.draverio.android.features.survey.views.partial;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class MultiSelectView extends BasePartialSurveyView {

    /**
     * Applies only to the checkbox container; the view itself is always vertical. The
     * three-argument constructor sets it before makeViews reads it.
     */
    int orientation = LinearLayout.VERTICAL;

    public MultiSelectView(Context context) {
        super(context);
        makeViews();
    }

    public MultiSelectView(Context context, Q question) {
        super(context, question);
        makeViews();
    }

    public MultiSelectView(Context context, Q question, int orientation) {
        super(context, question);
        this.orientation = orientation;
        makeViews();
    }

    public void makeViews() {
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.setOrientation(VERTICAL);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout checkBoxes = (LinearLayout) layoutInflater.inflate(R.layout.partial_cb_group, null, false);
        checkBoxes.setOrientation(orientation);
        // The container carries the question id so that getAnswer, clearOptions, clearOptionsNone
        // and preFillWithPreviousAnswer can find it and reach a row by its option index.
        checkBoxes.setId(getQuestionId());
        // A null options list leaves the container empty.
        for (int i = 0; question.getOptions() != null && i < question.getOptions().size(); i++) {
            LinearLayout checkboxlayout = (LinearLayout) layoutInflater.inflate(R.layout.partial_cb_button_multi_description, null, false);
            // Each inflated row is expected to hold an inner layout with the checkbox at child 0
            // and the description at child 1; the text field is found by id anywhere in the row.
            LinearLayout layout = (LinearLayout) checkboxlayout.getChildAt(0);
            CheckBox radioButton = (CheckBox) layout.getChildAt(0);
            TextView tvDescription = (TextView) layout.getChildAt(1);

            // A description is set only when the description list has an entry at this index, so a
            // shorter list leaves the later rows without text.
            if (question.getOptionValuesDescription() != null && i < question.getOptionValuesDescription().size()) {
                tvDescription.setText(question.getOptionValuesDescription().get(i));
            }

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            radioButton.setLayoutParams(params);
            final EditText etOther = (EditText) checkboxlayout.findViewById(R.id.etOther);

            radioButton.setText(question.getOptions().get(i));
            // The box id equals the option index, so compoundButton.getId() in the listener gives
            // the same option as index.
            radioButton.setId(i);
            final int index = i;
            final CheckBox finalRadioButton = radioButton;
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        layout.setSelected(true);
                        // The value getOption returns for this row decides the case: "NONE" clears
                        // the others, "OTHER" shows the text field, and anything else clears
                        // "NONE".
                        if (getOption(index).equals("NONE")) {
                            // Each box that clearOptions unchecks fires its own listener with
                            // false, which hides that row's description and, for "OTHER", empties
                            // its text.
                            clearOptions();
                        } else if (getOption(index).equals("OTHER")) {
                            etOther.setVisibility(VISIBLE);
                        } else {
                            clearOptionsNone();
                        }
                        // The question must already hold an answer object, since addAnswer is
                        // called on it directly and the result is stored back.
                        question.setAnswer(question.getAnswer().addAnswer(getOption(index)));
                        // The description is shown only while its box is checked and only when it
                        // has text.
                        if (!StringUtil.isNullOrEmpty(tvDescription.getText().toString())) {
                            tvDescription.setVisibility(VISIBLE);
                        }
                        if (mListener != null) {
                            mListener.onSelect(question, getOption(compoundButton.getId()));
                        }
                    } else {
                        layout.setSelected(false);
                        // Unchecking "OTHER" hides and empties the field, so getAnswer does not
                        // append earlier text.
                        if (getOption(index).equals("OTHER")) {
                            etOther.setVisibility(GONE);
                            etOther.setText("");
                        }
                        question.setAnswer(question.getAnswer().removeAnswer(getOption(index)));
                        tvDescription.setVisibility(GONE);
                    }
                }
            });
            // Clicking anywhere on the row toggles the box through performClick, which also fires
            // the checked-change listener above.
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    finalRadioButton.performClick();
                }
            });
            checkBoxes.addView(checkboxlayout);
        }

        // The question text, options and error view are added in that order before the base class
        // sets the initial state.
        addView(getQuestionView());
        addView(checkBoxes);
        addView(getErrorView());
        setInitialState();
    }

    private boolean hasAnswered() {
        RadioGroup group = (RadioGroup) findViewById(getQuestionId());
        return group.getCheckedRadioButtonId() != -1;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public A getAnswer() {
        if (question.getAnswer() != null) {
            try {
                List<String> allAnswers = question.getAnswer().getAllAnswers();
                // Typed text kept by an earlier call is dropped first, so it is listed once.
                if (allAnswers != null) allAnswers.retainAll(question.getOptionValues());
                // Example: with "A" and "OTHER" chosen and "x" typed, the loop gives "A;", then
                // "A;OTHER", then "A;OTHER;x".
                String answer = "";
                String typedText = null;
                for (int i = 0; allAnswers != null && i < allAnswers.size(); i++) {
                    answer += allAnswers.get(i);
                    if (i + 1 < allAnswers.size()) {
                        answer += ";";
                    }
                    if (allAnswers.get(i).equals("OTHER")) {
                        // Any failure while finding the text box is ignored, so the result then
                        // lacks only the typed text.
                        try {
                            LinearLayout textLinearLayout = (LinearLayout) findViewById(getQuestionId());
                            // The "OTHER" row is taken to be the last row, and its text field the
                            // second child of that row.
                            LinearLayout AnsweredChild = (LinearLayout) textLinearLayout.getChildAt(question.getOptionValues().size() - 1);
                            EditText textbox = (EditText) AnsweredChild.getChildAt(1);
                            if (!StringUtil.isNullOrEmpty(textbox.getText().toString())) {
                                answer += ";" + textbox.getText().toString();
                                typedText = textbox.getText().toString();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                // Added after the loop, so the loop does not write it into the string again.
                if (typedText != null) allAnswers.add(typedText);
                // This joined string is what preFillWithPreviousAnswer later splits on ";".
                question.setInitialValue(answer);
            } catch (Exception ignored) {
            }
            // The answer object is returned even when building the string failed.
            return question.getAnswer();
        } else {
            return null;
        }
    }

    /**
     * Unchecks every row whose value is not "NONE" and removes its value from the answer; rows and
     * option values are matched by index.
     */
    public void clearOptions() {
        for (int i = 0; i < question.getOptionValues().size(); i++) {
            if (!question.getOptionValues().get(i).equals("NONE")) {
                LinearLayout group = (LinearLayout) findViewById(getQuestionId());
                LinearLayout tempLayout = (LinearLayout) group.getChildAt(i);
                tempLayout = (LinearLayout) tempLayout.getChildAt(0);
                tempLayout.setSelected(false);
                CheckBox temp = (CheckBox) tempLayout.getChildAt(0);
                temp.setChecked(false);
                question.setAnswer(question.getAnswer().removeAnswer(getOption(i)));
            }
        }
    }

    /**
     * Unchecks only the "NONE" row and removes its value from the answer, leaving the other
     * choices as they are.
     */
    public void clearOptionsNone() {
        for (int i = 0; i < question.getOptionValues().size(); i++) {
            if (question.getOptionValues().get(i).equals("NONE")) {
                LinearLayout group = (LinearLayout) findViewById(getQuestionId());
                LinearLayout tempLayout = (LinearLayout) group.getChildAt(i);
                tempLayout = (LinearLayout) tempLayout.getChildAt(0);
                tempLayout.setSelected(false);
                CheckBox temp = (CheckBox) tempLayout.getChildAt(0);
                temp.setChecked(false);
                question.setAnswer(question.getAnswer().removeAnswer(getOption(i)));
            }
        }
    }

    @Override
    public void preFillWithPreviousAnswer() {
        try {
            // If the initial value is null, split throws and the catch below only logs it, leaving
            // every box unchecked.
            String answer = question.getInitialValue();
            String answers[] = answer.split(";");
            for (int i = 0; i < question.getOptionValues().size(); i++) {
                for (int j = 0; j < answers.length; j++) {
                    if (question.getOptionValues().get(i).equalsIgnoreCase(answers[j])) {
                        LinearLayout group = (LinearLayout) findViewById(getQuestionId());
                        LinearLayout tempLayout = (LinearLayout) group.getChildAt(i);
                        tempLayout = (LinearLayout) tempLayout.getChildAt(0);
                        CheckBox temp = (CheckBox) tempLayout.getChildAt(0);
                        temp.setChecked(true);
                        question.setAnswer(question.getAnswer().addAnswer(getOption(i)));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.d("SurveyFieldException", e.toString());
        }
    }
}
