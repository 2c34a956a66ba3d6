/*
 * A form-style survey field with the same role as the chat base: it keeps one question, builds a
 * title view and an error view from the form layouts, looks up option values by position, and runs
 * a subclass prefill hook when a previous answer exists. setInitialState can also take a plan
 * model, which is kept for subclasses to read. Selections are reported through its own
 * OnOptionInteraction with only the stored value and no display title.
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
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.interfaces.PartialSurveyField;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.StringUtil;

public class BasePartialSurveyView extends LinearLayout implements PartialSurveyField {

    int subQuestionId = 32344;

    Q question;
    /**
     * Set only through setInitialState(plan); the no-argument form stores null here and replaces
     * any earlier plan.
     */
    PartialPlanRequestModel plan;

    public BasePartialSurveyView(Context context) {
        super(context);
    }

    public BasePartialSurveyView(Context context, Q question) {
        super(context);
        this.question = question;
    }

    public View getQuestionView(){
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        TextView tv = (TextView)vi.inflate( R.layout.custom_text_view, null );
        tv.setText(question.getQuestionTitle());
        // An empty or null title is hidden with GONE so no blank row appears.
        tv.setVisibility(StringUtil.isNullOrEmpty(question.getQuestionTitle()) ? GONE: VISIBLE);
        return  tv;
    }

    public View getErrorView(){
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View tv = vi.inflate( R.layout.custom_error_field, null );
        return tv;
    }

    public void setError(String error) {
        // Works only once the view from getErrorView is inside this view's tree, since tvError is
        // found by id.
        TextView tvError = findViewById(R.id.tvError);
        if(!StringUtil.isNullOrEmpty(error) && tvError != null){
            tvError.setText(error);
            tvError.setVisibility(VISIBLE);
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

    public String getOption(int position){
        // position indexes the value list, not the label list; it must be below the size of
        // getOptionValues.
        return question.getOptionValues().get(position);
    }

    public void setInitialState() {
        setInitialState(null);
    }

    public void setInitialState(PartialPlanRequestModel plan) {
        this.plan = plan;
        // The plan is stored before the prefill, so an overriding preFillWithPreviousAnswer can
        // already read it; "null" and "0" count as no previous answer.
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

    public interface OnOptionInteraction{
        /**
         * Unlike the chat variant, only the stored value is passed, with no title.
         */
        void onSelect(Q question, String answer);
    }
}
