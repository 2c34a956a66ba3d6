/*
 * Multi-select question with one checkbox per option, inside a container whose view id is the
 * question id, followed by a hidden "other" text area in that same container. Each checkbox uses
 * its option id as its view id, so getAnswer and hasAnswered rebuild the selection by scanning the
 * container's checkbox children. Every check change notifies the listener, shows or hides the text
 * area when the box's label matches the localized "other" string, and stores a fresh Answer on the
 * question. isValid turns missing selections or empty other text into an error message.
 */
package com.draverio.android.features.survey.views;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.draverio.android.R;
import com.draverio.android.features.survey.model.Answer;
import com.draverio.android.features.survey.model.Question;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class CheckButtons extends BaseSurveyView {

    /**
     * Orientation of the option container only; the outer view is always vertical.
     */
    int orientation = LinearLayout.VERTICAL;

    public CheckButtons(Context context) {
        super(context);
        makeViews();
    }

    public CheckButtons(Context context, Question question) {
        super(context, question);
        makeViews();
    }

    public CheckButtons(Context context, Question question,int orientation) {
        super(context, question);
        this.orientation = orientation;
        makeViews();
    }

    public void makeViews(){
        LayoutParams mainParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(mainParam);
        this.setOrientation(LinearLayout.VERTICAL);

        LinearLayout linearLayout = new LinearLayout(getContext());

        // The question id doubles as the container's view id, and getAnswer, hasAnswered and
        // preFillWithPreviousAnswer find the container through it. A null option list gives an
        // empty container rather than an exception.
        linearLayout.setId(question.getQuestionId());

        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        linearLayout.setLayoutParams(lp);
        linearLayout.setOrientation(orientation);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Add a checkbox for each option
        for (int i = 0; question.getOptions()!=null && i < question.getOptions().size(); i++) {
            View master = inflater.inflate(R.layout.custom_checkbox, null, false);
            AppCompatCheckBox checkBox = (AppCompatCheckBox) master;
            checkBox.setText(question.getOptions().get(i).getOptionTitle());
            checkBox.setId(question.getOptions().get(i).getOptionId());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Checking sends the matching option, while unchecking sends null instead of
                    // the option that was cleared.
                    if (b && mListener != null){
                        mListener.onSelect(question,getOption(compoundButton.getId()));
                    }
                    else if(mListener != null){
                        mListener.onSelect(question,null);
                    }
                    if (compoundButton.getText().toString().equalsIgnoreCase(LocaleManager.getString(R.string.other))) {
                        showTextArea(b);
                    }
                    // Rebuilt from all boxes on every change, so the stored answer holds the whole
                    // current selection.
                    question.setAnswer(getAnswer());
                }
            });
            linearLayout.addView(master);
        }

        // The text area is the container's last child and starts hidden; getAnswer's instanceof
        // check keeps it out of the option list.
        View master = inflater.inflate(R.layout.custom_text_area,null,false);

        CardView cardView = (CardView) master;
        TextInputLayout textInputLayout = (TextInputLayout) cardView.getChildAt(0);
        cardView.setVisibility(GONE);
        linearLayout.addView(master);

        this.addView(getQuestionView());
        this.addView(linearLayout);
        this.addView(getErrorView());

        // Runs only after all children are attached, because prefill and setError locate views
        // with findViewById.
        setInitialState();
    }

    public void showTextArea(boolean show){
        findViewById(R.id.cvTextArea).setVisibility((show)?VISIBLE:GONE);
    }

    @Override
    public boolean isValid() {
        boolean valid = true;
        // isShown is false while this view or any ancestor is hidden, so the other-text check
        // below does not apply to hidden questions.
        if(question.getMandatory() && !hasAnswered() && question.isVisible()){
            this.setError(this.getContext().getString(R.string.survey_error)+" "+question.getQuestionTitle());
            valid = false;
        }
        else if(findViewById(R.id.cvTextArea).isShown() && !isOtherFieldValid()){
            this.setError(this.getContext().getString(R.string.survey_error)+" "+question.getQuestionTitle());
            valid = false;
        }
        else {
            this.clearError();
            valid = true;
        }
        return valid;
    }

    public boolean isOtherFieldValid(){
        if(findViewById(R.id.cvTextArea).isShown()){
            String other = ((TextInputLayout)findViewById(R.id.tilText)).getEditText().getText().toString();
            if(StringUtil.isNullOrEmpty(other)){
                return false;
            }
        }
        return true;
    }

    /**
     * True as soon as one checkbox in the container is checked; non-checkbox children are ignored.
     */
    private boolean hasAnswered()
    {
        LinearLayout linearLayout = (LinearLayout) findViewById(question.getQuestionId());

        for(int i=0; i<linearLayout.getChildCount(); i++){
            if(linearLayout.getChildAt(i) instanceof AppCompatCheckBox && ((AppCompatCheckBox)linearLayout.getChildAt(i)).isChecked()){
                return true;
            }
        }

        return false;
    }

    /**
     * Example: boxes 11, 12 and 13 with 11 and 13 checked give options [11, 13], plus the other
     * text or an empty string.
     */
    @Override
    public Answer getAnswer() {
        LinearLayout linearLayout = (LinearLayout) findViewById(question.getQuestionId());
        List<Integer> checkedOptions = new ArrayList<Integer>();
        for(int i=0; i<linearLayout.getChildCount(); i++){
            if(linearLayout.getChildAt(i) instanceof AppCompatCheckBox && ((AppCompatCheckBox)linearLayout.getChildAt(i)).isChecked()){
                checkedOptions.add(((AppCompatCheckBox)linearLayout.getChildAt(i)).getId());
            }
        }

        return new Answer(question.getQuestionId(),question.getTagId(),checkedOptions, getOtherAnswer());
    }

    /**
     * The text is read only while the area is on screen, so text left in a hidden area is not
     * submitted.
     */
    public String getOtherAnswer(){
        if(findViewById(R.id.cvTextArea).isShown()){
            String other = ((TextInputLayout)findViewById(R.id.tilText)).getEditText().getText().toString();
            return other;
        }
        return "";
    }

    /**
     * Compares every option with every previously answered id: options [11, 12, 13] against a
     * previous answer [12, 13] check boxes 12 and 13 and post two delayed callbacks. A missing
     * previous answer or option list lands in the catch and is only logged.
     */
    @Override
    public void preFillWithPreviousAnswer() {
        try {
            if (!question.getPreviousAnswer().getAnswerOptions().isEmpty()) {
                for (int i = 0; i < question.getOptions().size(); i++) {
                    for (int j = 0; j < question.getPreviousAnswer().getAnswerOptions().size(); j++) {
                        if (question.getOptions().get(i).getOptionId() == question.getPreviousAnswer().getAnswerOptions().get(j)) {
                            LinearLayout linearLayout = (LinearLayout) findViewById(question.getQuestionId());
                            ((AppCompatCheckBox) findViewById(question.getPreviousAnswer().getAnswerOptions().get(j))).setChecked(true);
                            // setChecked above already fired the change listener, which stored the
                            // answer; this stores it again.
                            question.setAnswer(getAnswer());
                            int index = i;
                            // Prefill runs from the constructor, before setOnSelectListener can be
                            // called, so the callback fired by setChecked finds no listener. This
                            // repeats onSelect 2000 ms later on the creating thread's looper, when
                            // a listener set after construction will receive it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mListener != null) {
                                        mListener.onSelect(question, getOption(question.getOptions().get(index).getOptionId()));
                                    }
                                }
                            }, 2000);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d("SurveyFieldException",e.toString());
        }
    }
}
