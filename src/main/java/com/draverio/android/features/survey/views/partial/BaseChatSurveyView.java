/*
 * A chat-style survey field that holds one question and supplies its subclasses with building
 * blocks: a title text view, an error view containing tvError, and option lookups by position.
 * Subclasses add these views to their own layout. They override preFillWithPreviousAnswer,
 * getAnswer and isValid, whose defaults here give no answer and never pass. Subclasses call
 * setInitialState after adding their inputs, so the prefill can find them. Picks are reported
 * through OnOptionInteraction as the question, the stored option value and its display title.
 */
package com.draverio.android.features.survey.views.partial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.draverio.android.R;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.interfaces.PartialSurveyField;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.StringUtil;

public class BaseChatSurveyView extends LinearLayout implements PartialSurveyField {


    /**
     * Set only by the two-argument constructor; the methods below that read it expect it to be
     * non-null.
     */
    Q question;

    public BaseChatSurveyView(Context context) {
        super(context);
    }

    public BaseChatSurveyView(Context context, Q question) {
        super(context);
        this.question = question;
    }

    public View getQuestionView(){
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        TextView tv = (TextView)vi.inflate( R.layout.custom_text_view_chat, null );
        tv.setText(question.getQuestionTitle());
        // A null or empty title collapses the row with GONE instead of leaving a blank line.
        tv.setVisibility(StringUtil.isNullOrEmpty(question.getQuestionTitle()) ? GONE: VISIBLE);
        return  tv;
    }

    public View getErrorView(){
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View tv = vi.inflate( R.layout.chat_error_field, null );
        return tv;
    }

    public void setError(String error) {
        // tvError is looked up in this view's own tree, so it is found only after the view from
        // getErrorView has been added.
        TextView tvError = findViewById(R.id.tvError);
        if(!StringUtil.isNullOrEmpty(error) && tvError != null){
            tvError.setText(error);
            tvError.setVisibility(VISIBLE);
            // Each non-empty error shakes the whole field, so repeated failed submits shake it
            // again.
            AnimUtil.animate(this, Techniques.Shake);
        }else {
            tvError.setVisibility(GONE);
        }
    }

    public void clearError(){
        TextView tvError = findViewById(R.id.tvError);
        if(tvError != null)
            tvError.setVisibility(GONE);
    }

    public boolean isValidAnswer() {
        return true;
    }

    @Override
    public int getQuestionId() {
        return question.getQuestionId();
    }

    /**
     * Returns the stored value at a position, while getOptionTitle returns the shown label; both
     * index parallel lists, so a position must be valid in both.
     */
    public String getOption(int position){
        return question.getOptionValues().get(position);
    }

    public String getOptionTitle(int position){
        return question.getOptions().get(position);
    }

    public void setInitialState() {
        // A prefill runs only for a real previous value: null, or the text "null" or "0" in any
        // letter case, counts as unanswered.
        if (question.getInitialValue() != null && !question.getInitialValue().equalsIgnoreCase("null") && !question.getInitialValue().equalsIgnoreCase("0"))  {
            preFillWithPreviousAnswer();
        }
    }

    public void preFillWithPreviousAnswer(){
        //overrride to use
    }

    @Override
    public A getAnswer() {
        return null;
    }

    @Override
    public Q getQuestion() {
        return question;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    public OnOptionInteraction mListener;

    public void setOnSelectListener(OnOptionInteraction mListener) {
        this.mListener = mListener;
    }

    /**
     * Passes the stored value, such as an option value or a millisecond string, along with the
     * text shown to the user.
     */
    public interface OnOptionInteraction{
        void onSelect(Q question, String answer, String answerTitle);
    }
}
