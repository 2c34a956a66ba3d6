/*
 * Date question built as a read-only text field that opens a date picker dialog when tapped and
 * writes the chosen day as "day/month/year" text. That text is the answer, sent as the Answer's
 * free-text part. isValid only checks that the text is non-empty when the question is mandatory
 * and visible. Choosing a date stores the answer and notifies the listener, and prefill copies the
 * previous answer's text back into the field.
 */
package com.draverio.android.features.survey.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.draverio.android.R;
import com.draverio.android.features.survey.model.Answer;
import com.draverio.android.features.survey.model.Question;
import com.draverio.android.utils.StringUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

public class DateSelector extends BaseSurveyView implements View.OnClickListener {


    public DateSelector(Context context) {
        super(context);
        makeViews();
    }

    public DateSelector(Context context, Question q) {
        super(context,q);
        makeViews();
    }

    public void makeViews(){
        LinearLayout.LayoutParams mainParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(mainParam);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Provides etDate and tilDate, which getEditText and getInputView look up once the layout
        // is added.
        View dateWidget = inflater.inflate(R.layout.custom_date_picker,null,false);

        this.addView(getQuestionView());
        this.addView(dateWidget);
        this.addView(getErrorView());

        // The date is only picked through the dialog, not typed
        this.getEditText().setInputType(InputType.TYPE_NULL);
        this.getEditText().setFocusable(false);
        // Taps reach onClick below, which acts only for the etDate id.
        this.getEditText().setOnClickListener(this);
        setInitialState();
    }

    @Override
    public boolean isValid() {
        boolean valid = true;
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
        return new Answer(question.getQuestionId(),question.getTagId(),getEditText().getText().toString());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.etDate:
                // The dialog opens on today's date.
                final Calendar calender = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),R.style.MySpinnerDatePickerStyle, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int Year, int month, int dayofMonth) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Year);
                        calendar.set(Calendar.MONTH, month);
                        // The Calendar keeps the current time of day, so the picked date is
                        // compared with the present moment. A future date leaves the field
                        // unchanged and calls no listener.
                        calendar.set(Calendar.DAY_OF_MONTH, dayofMonth);
                        // Only dates in the past are accepted
                        if(calendar.before(Calendar.getInstance())){
                            // DatePicker months are zero-based, so 5 March 2021 arrives as month 2
                            // and is written as 5/3/2021.
                            setDate(Year,month+1,dayofMonth);
                        }
                    }
                },calender.get(Calendar.YEAR),calender.get(Calendar.MONTH),calender.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.setTitle("Pick date");
                // Tapping outside or pressing back does not close the dialog, but its negative
                // button still does.
                datePickerDialog.setCancelable(false);
                datePickerDialog.show();
                // getButton returns the buttons only after show, so the recoloring must come after
                // it.
                datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                break;
        }

    }

    private void setDate(int year, int month, int dayofMonth){
        // No zero padding is added; day 5 of month 3 gives "5/3/2021", not "05/03/2021".
        getEditText().setText(dayofMonth + "/" + month + "/" + year);
        // Without a listener the text still changes, but the question's stored answer is not
        // updated.
        if(mListener != null){
            question.setAnswer(getAnswer());
            // A date has no option of its own, so the first configured option is passed as the
            // selection, or null when there are none.
            mListener.onSelect(question,(question.getOptions().size()>0)?question.getOptions().get(0):null);
        }
    }

    TextInputEditText getEditText(){
        return (TextInputEditText) findViewById(R.id.etDate);
    }
    TextInputLayout getInputView(){
        return (TextInputLayout) findViewById(R.id.tilDate);
    }

    @Override
    public void preFillWithPreviousAnswer() {
        try {
            // A missing previous answer throws here and is only logged, and the field stays empty.
            getEditText().setText(question.getPreviousAnswer().getOtherAnswer());
        } catch (Exception e) {
            Log.d("SurveyFieldException",e.toString());
        }
    }
}
