/*
 * A chat card that lists the question's option labels as radio buttons in one group. Checking a
 * button stores that option's value as the question's answer right away, then reports the value
 * and label to the listener. That is why isValid always passes and getAnswer returns whatever was
 * stored. The prefill checks the first button whose value matches the initial value, ignoring
 * case, and that check fires the same store-and-report path.
 */
package com.draverio.android.features.survey.views.partial;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;

import com.draverio.android.R;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.Q;

public class ChatRadioButtons extends BaseChatSurveyView {

    LinearLayout ll;

    /**
     * The orientation given to the radio group in makeViews; the constructors shown leave it
     * VERTICAL.
     */
    int orientation = LinearLayout.VERTICAL;

    public ChatRadioButtons(Context context) {
        super(context);
        makeViews();
    }

    public ChatRadioButtons(Context context, Q question) {
        super(context, question);
        makeViews();
    }

    public ChatRadioButtons(Context context, Q question, int orientation) {
        super(context, question);
        makeViews();
    }

    public void makeViews(){

        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);

        LayoutInflater vi = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        CardView cv = (CardView)vi.inflate( R.layout.custom_cardview, null,  false);
        ll = (LinearLayout)cv.findViewById(R.id.ll);

        RadioGroup rg = (RadioGroup) vi.inflate( R.layout.partial_radio_group, null, false );
        rg.setOrientation(orientation);
        // Using the question id as the group's id lets preFillWithPreviousAnswer find the group
        // again through ll.
        rg.setId(getQuestionId());
        for(int i = 0; question.getOptions() != null && i < question.getOptions().size() ; i++){
            RadioButton rb = (RadioButton) vi.inflate( R.layout.chat_radio_button, null, false );
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);
            rb.setLayoutParams(lp);
            rb.setText(question.getOptions().get(i));
            // Each button's id is its option position, so the checked id also indexes getOptions
            // and getOptionValues, and radioGroup.check(i) selects option i.
            rb.setId(i);
            final int index = i;
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only the newly checked button acts; the one being unchecked fires with false
                    // and is ignored.
                    if(b){
                        // The stored answer is the option value, not the visible label, for
                        // example the value at index 1 when the second button is checked.
                        question.setAnswer(new A(getOption(index)));
                        if(mListener != null)
                            mListener.onSelect(question, getOption(compoundButton.getId()), getOptionTitle(compoundButton.getId()));
                    }
                }
            });
            rg.addView(rb);
        }

        ll.addView(getQuestionView());
        ll.addView(rg);
        // Here the error view comes after the buttons, so a message appears below the options.
        ll.addView(getErrorView());

        addView(cv);

        // Runs after the group is built so the prefill can check a button.
        setInitialState();
    }

    private boolean hasAnswered() {
        RadioGroup Grp=(RadioGroup)ll.findViewById(getQuestionId());

        if (Grp.getCheckedRadioButtonId() != -1) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public A getAnswer(){
        return question.getAnswer();
    }

    @Override
    public void preFillWithPreviousAnswer() {
        try {
            for (int i = 0 ; i < question.getOptionValues().size(); i++){
                // The first value equal to the initial value, ignoring case, wins; if none match,
                // nothing is checked and the answer is left as it was.
                if(question.getOptionValues().get(i).equalsIgnoreCase(question.getInitialValue())){
                    RadioGroup radioGroup = (RadioGroup) ll.findViewById(getQuestionId());
                    // check(i) sets button i checked, so its change listener stores the answer and
                    // notifies mListener if one is already set.
                    radioGroup.check(i);
                    question.setAnswer(getAnswer());
                    break;
                }
            }
        } catch (Exception e) {
            Log.d("SurveyFieldException", e.toString());
        }
    }
}
