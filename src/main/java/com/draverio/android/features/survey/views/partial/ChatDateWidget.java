/*
 * A chat card where the user types a date as day, month and year. Submitting, by the done button
 * or the Done key on the year field, validates the fields and builds a noon timestamp in epoch
 * milliseconds. That value is stored as the question's answer and initial value, then sent to the
 * listener with its locale-formatted date. The prefill reverses this by splitting a stored
 * millisecond string back into the three fields.
 */
package com.draverio.android.features.survey.views.partial;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.draverio.android.R;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

public class ChatDateWidget extends BaseChatSurveyView {


    LinearLayout ll;

    public ChatDateWidget(Context context) {
        super(context);
        makeViews();
    }

    public ChatDateWidget(Context context, Q question) {
        super(context, question);
        this.question = question;
        makeViews();
    }

    public void makeViews(){

        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);

        LayoutInflater vi = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        CardView cv = (CardView)vi.inflate( R.layout.custom_cardview, null,  false);
        ll = (LinearLayout)cv.findViewById(R.id.ll);

        LinearLayout dateView = (LinearLayout) vi.inflate( R.layout.chat_date_widget, null, false  );
        // The date row takes the question id as its view id.
        dateView.setId(getQuestionId());

        ll.addView(getQuestionView());
        // The error view sits between the title and the inputs, which puts tvError in this tree
        // for setError and clearError.
        ll.addView(getErrorView());
        ll.addView(dateView);

        addView(cv);

        getSubmitButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValid shows or clears the error as a side effect. Each getAnswer call below
                // runs isValid again and rebuilds the timestamp, and with unchanged fields they
                // all return non-null.
                if(isValid() && mListener != null){
                    question.setAnswer(getAnswer());
                    // The first string is the millisecond timestamp kept as the answer; the third
                    // is the same value formatted for display.
                    mListener.onSelect(question, getAnswer().getAnswer(), DateTimeUtils.formatDateWithLocale(Long.valueOf(getAnswer().getAnswer())));
                }
            }
        });
        getYearEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done on the year keyboard goes through the same path as the button; returning
                // false leaves the key event unconsumed.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    getSubmitButton().performClick();
                }
                return false;
            }
        });

        // Runs last so the prefill can find etDay, etMonth and etYear.
        setInitialState();
    }

    View getSubmitButton() {
        return findViewById(R.id.done);
    }

    /**
     * Day 1–31, month 1–12, year 1901–2021, and the day within the length of the month. Every
     * call also shows or clears the error.
     */
    @Override
    public boolean isValid() {
        boolean valid = true;
        // The month-length check catches dates the plain ranges allow: 29/2/2021 fails since
        // daysInMonth gives 28, while 29/2/2020 passes with 29.
        if ((getDay() > 0 && getDay() < 32)
            && (getMonth() > 0 && getMonth() < 13)
            && (getYear() > 1900 && getYear() < 2022)
            && getDay() <= daysInMonth(getYear(), getMonth())
        ) {
            valid = true;
            clearError();
        }else {
            valid = false;
            setError(LocaleManager.getString(R.string.invalid_date));
        }

        return valid;
    }

    private int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time's fields before setting the date; month is reduced by one
        // because Calendar months start at zero, so month 2 becomes FEBRUARY.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getDay(){
        EditText etField = findViewById(R.id.etDay);
        return NumberUtil.getInt(etField.getText().toString());
    }

    public int getMonth(){
        EditText etField = findViewById(R.id.etMonth);
        return NumberUtil.getInt(etField.getText().toString());
    }

    public int getYear(){
        EditText etField = findViewById(R.id.etYear);
        return NumberUtil.getInt(etField.getText().toString());
    }

    TextInputEditText getYearEditText(){
        return findViewById(R.id.etYear);
    }

    private boolean hasAnswered() {
        RadioGroup Grp=findViewById(getQuestionId());

        if (Grp.getCheckedRadioButtonId() != -1) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public A getAnswer(){
        if(isValid()){
            // The calendar starts at the current moment and only the hour is forced to 12, so
            // minutes, seconds and milliseconds keep their current values in the result.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, getYear());
            c.set(Calendar.MONTH, getMonth() -1);
            c.set(Calendar.DATE, getDay());
            c.set(Calendar.HOUR_OF_DAY, 12);
            // Writing the initial value means a later setInitialState prefills this same date.
            question.setInitialValue(String.valueOf(c.getTimeInMillis()));
            return new A(String.valueOf(c.getTimeInMillis()));
        }else {
            return null;
        }
    }

    @Override
    public void preFillWithPreviousAnswer() {
        try {
            Calendar c = Calendar.getInstance();
            // A non-numeric initial value makes Long.valueOf throw; the catch logs it and the
            // fields stay empty. The month gets one added back to undo zero-based months.
            c.setTimeInMillis(Long.valueOf(question.getInitialValue()));
            ((EditText)findViewById(R.id.etDay)).setText(String.valueOf(c.get(Calendar.DATE)));
            ((EditText)findViewById(R.id.etMonth)).setText(String.valueOf(c.get(Calendar.MONTH) + 1));
            ((EditText)findViewById(R.id.etYear)).setText(String.valueOf(c.get(Calendar.YEAR)));
        } catch (Exception e) {
            Log.d("SurveyFieldException", e.toString());
        }
    }
}
