/*
 * Question-of-the-day answer view built as a radio group of lettered options from a QOTD. It
 * extends LinearLayout directly, not BaseSurveyView. Picking an option marks it selected in the
 * model, clears the flag on all others, keeps it as answer and reports it through the public
 * mListener field. When the QOTD already holds a submitted answer, prefill during construction
 * colors the correct option, marks a wrong submission with a red close icon and disables every
 * button.
 */
package com.draverio.android.features.survey.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.draverio.android.R;
import com.draverio.android.features.qotd.model.QOTD;
import com.draverio.android.utils.AndroidUtils;
import com.draverio.android.utils.ColorUtil;

public class QOTPOptionsView extends LinearLayout {

    /**
     * Orientation of the radio group only; the outer layout is always vertical.
     */
    int orientation = LinearLayout.VERTICAL;
    QOTD qotd;

    public QOTPOptionsView(Context context) {
        super(context);
        makeViews();
    }

    public QOTPOptionsView(Context context, QOTD qotd) {
        super(context);
        this.qotd = qotd;
        makeViews();
    }

    public QOTPOptionsView(Context context, QOTD qotd,int orientation) {
        super(context);
        this.qotd = qotd;
        this.orientation = orientation;
        makeViews();
    }

    public void makeViews(){
        LayoutParams mainParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(mainParam);
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add a radio button for each option
        RadioGroup radioGroup = (RadioGroup) inflater.inflate(R.layout.custom_radio_group_qotd,null,false);
        radioGroup.setOrientation(orientation);
        // The group's view id lets preFillWithPreviousAnswer find it again with findViewById.
        radioGroup.setId(qotd.getQuestion().getIdForViewRendering());
        for (int i = 0; qotd.getQuestion().getOptions()!=null && i < qotd.getQuestion().getOptions().size(); i++) {
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.custom_radio_button_qotd, null, false);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Sets 25 dp side margins and 10 dp below each button, converted to pixels for the
            // screen density.
            layoutParams.setMargins(
                    AndroidUtils.dpToPx(getContext(),25),
                    0,
                    AndroidUtils.dpToPx(getContext(),25),
                    AndroidUtils.dpToPx(getContext(),10)
            );
            radioButton.setLayoutParams(layoutParams);
            radioButton.setText(qotd.getQuestion().getOptions().get(i).getOptionTextWithAlphabet(i));
            // Button ids are the option ids, and setAnswer and prefill match buttons back to
            // options through them.
            radioButton.setId(qotd.getQuestion().getOptions().get(i).getId());
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only the newly checked button acts; the button the group unchecks fires with
                    // false and is ignored.
                    if (b){
                        setAnswer(compoundButton);
                        if(mListener != null){
                            mListener.onSelect(qotd,answer);
                        }
                    }
                }
            });
            radioGroup.addView(radioButton);
        }
        this.addView(radioGroup);
        // Runs after the group is attached, because the lookups inside depend on findViewById from
        // this view.
        preFillWithPreviousAnswer();
    }

    /**
     * Example: options 4, 5 and 6 with button 5 checked leave only option 5 selected and make it
     * the answer. An id that matches no option clears every selected flag and leaves answer
     * unchanged.
     */
    public void setAnswer(CompoundButton button) {
        for (int i=0;i<qotd.getQuestion().getOptions().size();i++){
            if (qotd.getQuestion().getOptions().get(i).getId() == button.getId()){
                qotd.getQuestion().getOptions().get(i).setSelected(true);
                answer = qotd.getQuestion().getOptions().get(i);
            }
            else {
                qotd.getQuestion().getOptions().get(i).setSelected(false);
            }
        }
    }

    public void preFillWithPreviousAnswer(){
        try {
            // Without a submitted answer the buttons stay enabled and uncolored. Any failed lookup
            // or cast is caught and logged, keeping the styling applied before it.
            if (qotd.getSubmittedAnswer() != null) {
                int submittedAnswer = qotd.getSubmittedAnswer().getId();
                // Highlight the correct option and mark a wrong submitted one
                for (int i=0;i<qotd.getQuestion().getOptions().size();i++){
                    findViewById(qotd.getQuestion().getOptions().get(i).getId());
                    if (qotd.getQuestion().getOptions().get(i).isCorrect()) {
                        // The button background from the layout is cast to a StateListDrawable and
                        // tinted with the color ColorUtil returns for true.
                        StateListDrawable stateListDrawable = (StateListDrawable) findViewById(qotd.getQuestion().getOptions().get(i).getId()).getBackground();
                        stateListDrawable.setColorFilter(ColorUtil.getColor(getContext(),true), PorterDuff.Mode.SRC_ATOP);
                        ((RadioButton) findViewById(qotd.getQuestion().getOptions().get(i).getId())).setTextColor(getResources().getColor(R.color.white));
                    }
                    else if (qotd.getQuestion().getOptions().get(i).getId() == submittedAnswer && !qotd.getQuestion().getOptions().get(i).isCorrect()) {
                        // Only a submitted option that is not the correct one gets the color
                        // ColorUtil returns for false, plus a red close icon at the end.
                        StateListDrawable stateListDrawable = (StateListDrawable) findViewById(qotd.getQuestion().getOptions().get(i).getId()).getBackground();
                        stateListDrawable.setColorFilter(ColorUtil.getColor(getContext(),false), PorterDuff.Mode.SRC_ATOP);
                        ((RadioButton) findViewById(qotd.getQuestion().getOptions().get(i).getId())).setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_close_white,0);
                        ((RadioButton) findViewById(qotd.getQuestion().getOptions().get(i).getId())).setCompoundDrawableTintList(ContextCompat.getColorStateList(getContext(),R.color.red));
                    }
                }

                // An answered question can no longer be changed
                RadioGroup radioGroup = (RadioGroup) findViewById(qotd.getQuestion().getIdForViewRendering());
                // Disabling every child stops further checks, so the listener above cannot fire
                // for an answered question.
                for(int i=0; i<radioGroup.getChildCount(); i++){
                    radioGroup.getChildAt(i).setEnabled(false);
                }
            }
        } catch (Exception e) {
            Log.d("SurveyFieldException",e.toString());
        }
    }

    /**
     * Set only by setAnswer, so it stays null until a button is checked; prefill does not set it.
     */
    QOTD.Option answer;

    private boolean hasAnswered()
    {
        if(answer==null)
            return false;

        return true;
    }

    public QOTD.Option getAnswer(){
        return answer;
    }

    /**
     * Same test as hasAnswered: the view is valid once any option has been picked.
     */
    public boolean isValid() {
        if(answer==null)
            return false;

        return true;
    }

    public QOTPOptionsView.OnOptionInteraction mListener;

    public interface OnOptionInteraction
    {
        void onSelect(QOTD qotd, QOTD.Option option);
    }
}
