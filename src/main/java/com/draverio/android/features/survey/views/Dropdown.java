/*
 * Single-choice question shown as a read-only text field that opens a popup menu of the question's
 * options when tapped. Menu item ids are option ids. A pick sets the field text to the option
 * title and selectedOption to its id, stores the answer on the question and notifies the listener.
 * The answer always holds exactly one option id, which is 0 until something is picked or
 * prefilled.
 */
package com.draverio.android.features.survey.views;

import android.content.Context;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import com.draverio.android.R;
import com.draverio.android.features.survey.model.Answer;
import com.draverio.android.features.survey.model.Question;
import com.draverio.android.utils.StringUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class Dropdown extends BaseSurveyView implements View.OnClickListener {

    /**
     * Option id of the current choice; 0 before any pick or prefill.
     */
    int selectedOption;

    public Dropdown(Context context) {
        super(context);
        makeViews();
    }

    public Dropdown(Context context, Question question) {
        super(context,question);
        makeViews();
    }

    public void makeViews(){
        LinearLayout.LayoutParams mainParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(mainParam);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dropdown = inflater.inflate(R.layout.custom_dropdown,null,false);
        this.addView(getQuestionView());
        this.addView(dropdown);
        this.addView(getErrorView());
        // The value is only chosen from the popup menu, not typed
        this.getEditText().setInputType(InputType.TYPE_NULL);
        this.getEditText().setFocusable(false);
        // Taps reach onClick, which acts only for the etText id.
        this.getEditText().setOnClickListener(this);
        setInitialState();
    }

    @Override
    public boolean isValid() {
        boolean valid = true;
        // Checks the displayed text, not selectedOption. A prefilled id that matches no listed
        // option leaves the text empty and fails here when the question is mandatory and visible.
        if(question.getMandatory() && StringUtil.isNullOrEmpty(getEditText().getText().toString()) && question.isVisible()){
            this.setError(this.getContext().getString(R.string.survey_error)+" "+question.getQuestionTitle());
            valid = false;
        }
        else {
            this.clearError();
            valid = true;
        }
        return valid;
    }

    @Override
    public Answer getAnswer() {
        List<Integer> options = new ArrayList<>();
        // Always a one-element list, for example [0] when nothing was chosen, which
        // BaseSurveyView.isValidAnswer rejects.
        options.add(selectedOption);
        return new Answer(question.getQuestionId(),question.getTagId(),options);
    }

    TextInputEditText getEditText(){
        return (TextInputEditText) findViewById(R.id.etText);
    }
    TextInputLayout getInputView(){
        return (TextInputLayout) findViewById(R.id.tilText);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.etText:
                final ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.popupMenuStyle);
                // A new menu is built on every tap and anchored to the tapped field.
                final PopupMenu popupMenu = new PopupMenu(wrapper, view, R.style.popupMenuStyle);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        ((TextInputEditText)view).setText(menuItem.getTitle());
                        // The menu item id was set to the option id when the item was added, so it
                        // maps straight back to the option.
                        selectedOption = menuItem.getItemId();
                        question.setAnswer(getAnswer());
                        mListener.onSelect(question,getOption(selectedOption));
                        return false;
                    }
                });
                for(Question.Option option : question.getOptions()){
                    // Every item uses group 0 and order 0, so the items keep the order of the
                    // question's option list.
                    popupMenu.getMenu().add(0,option.getOptionId(),0,option.getOptionTitle());
                }
                popupMenu.show();
                break;
        }
    }

    @Override
    public void preFillWithPreviousAnswer() {
        try {
            // Only the first previously answered id is used. Its title is found by linear search
            // and shown in the field; if no option matches, the field stays empty but
            // selectedOption is still set.
            if (!question.getPreviousAnswer().getAnswerOptions().isEmpty()) {
                selectedOption = question.getPreviousAnswer().getAnswerOptions().get(0);
                for (int i = 0; i < question.getOptions().size(); i++) {
                    if (question.getOptions().get(i).getOptionId() == selectedOption) {
                        getEditText().setText(question.getOptions().get(i).getOptionTitle());
                        break;
                    }
                }
                // The answer is stored before the listener is called, so it stays stored even if
                // the call throws and the catch below logs the exception.
                question.setAnswer(getAnswer());
                mListener.onSelect(question, getOption(selectedOption));
            }
        } catch (Exception e) {
            Log.d("SurveyFieldException",e.toString());
        }
    }
}
