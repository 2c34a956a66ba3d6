/*
 * Base survey question view. Subclasses stack their widgets between a title inflated by
 * getQuestionView and an error label from getErrorView, then call setInitialState, which sets
 * visibility from the question's dependent flag and runs the subclass's preFillWithPreviousAnswer.
 * Validation and answers are overridden per subclass; the defaults here return false and null.
 * Selection changes go to the OnOptionInteraction listener, which subclasses call with the
 * question and the picked option or null.
 */
package com.draverio.android.features.survey.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.draverio.android.R;
import com.draverio.android.features.survey.model.Answer;
import com.draverio.android.features.survey.model.Question;
import com.draverio.android.interfaces.SurveyField;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.StringUtil;

public class BaseSurveyView extends LinearLayout implements SurveyField {

    Question question;
    public BaseSurveyView.OnOptionInteraction mListener;

    public BaseSurveyView(Context context) {
        super(context);
    }

    public BaseSurveyView(Context context,Question q) {
        super(context);
        this.question = q;
    }

    public View getQuestionView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View master = inflater.inflate(R.layout.custom_text_view, null);
        TextView textView = (TextView) master;
        textView.setText(question.getQuestionTitle());

        return master;
    }
    public View getErrorView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View master = inflater.inflate(R.layout.custom_error_field, null);
        View errorView = master;
        return errorView;
    }

    /**
     * Looks up tvError inside this view, so it only finds the label after getErrorView's layout
     * has been added as a child. A non-empty message shows the label and shakes the whole field.
     */
    public void setError(String error){
        TextView errortv = (TextView)findViewById(R.id.tvError);
        if(!StringUtil.isNullOrEmpty(error) && errortv!=null){
            errortv.setText(error);
            errortv.setVisibility(VISIBLE);

            AnimUtil.animate(this, Techniques.Shake);
        }
        else {
            errortv.setVisibility(View.GONE);
        }
    }

    public void clearError(){
        TextView errortv = (TextView)findViewById(R.id.tvError);
        if(errortv!=null){
            errortv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getQuestionId() {
        return question.getQuestionId();
    }

    @Override
    public boolean isValid()
    {
        return false;
    }

    /**
     * Calls getAnswer three times, so subclasses that build a new Answer on each call build it
     * each time. An empty or missing option list counts as valid, but a first option id of 0 does
     * not: a Dropdown with nothing picked answers [0] and fails here.
     */
    public boolean isValidAnswer()
    {
        if(getAnswer().getAnswerOptions()==null || getAnswer().getAnswerOptions().isEmpty())
            return true;

        int firstOption = getAnswer().getAnswerOptions().get(0);

        if(firstOption==0)
            return false;

        return true;
    }

    @Override
    public Answer getAnswer() {
        return null;
    }

    @Override
    public Question getQuestion() {
        return question;
    }

    /**
     * Linear search by option id that returns the first match, or null when no option matches.
     */
    public Question.Option getOption(int option){
        Question.Option option1 = null;

        for(Question.Option o : question.getOptions()){
            if(o.getOptionId()==option){
                return o;
            }
        }

        return option1;
    }

    /**
     * Dependent questions start hidden and marked not visible, and the subclasses' isValid checks
     * read that flag to skip mandatory errors. Prefill runs when a previous answer exists, and for
     * TEXT questions even without one.
     */
    public void setInitialState(){
        if(question.getDependent()){
            this.setVisibility(View.GONE);
            question.setVisible(false);
        }
        else {
            this.setVisibility(VISIBLE);
            question.setVisible(true);
        }
        if(question.getPreviousAnswer() != null || "TEXT".equals(question.getQuestionType())){
            preFillWithPreviousAnswer();
        }
    }

    public void preFillWithPreviousAnswer(){}

    public void setOnSelectListener(BaseSurveyView.OnOptionInteraction mListener){
        this.mListener = mListener;
    }

    public interface OnOptionInteraction
    {
        void onSelect(Question question, Question.Option option);
    }
}
