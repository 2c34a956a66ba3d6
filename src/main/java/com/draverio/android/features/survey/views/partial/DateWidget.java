/*
 * Asks for a date through three read-only fields for day, month and year, each filled from a
 * pop-up list of numbers. Validation checks the ranges and the day against the real length of the
 * chosen month. A valid date becomes a millisecond timestamp at hour 12, which is stored as the
 * question's initial value and later split back into the three fields when pre-filling.
 */
package com.draverio.android.features.survey.views.partial;

import android.content.Context;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.PopupMenu;

import com.draverio.android.R;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Partial survey view for a day, month and year answer.
 */
public class DateWidget extends BasePartialSurveyView {

    public DateWidget(Context context) {
        super(context);
        makeViews();
    }

    public DateWidget(Context context, Q question) {
        super(context, question);
        this.question = question;
        makeViews();
    }

    /**
     * Adds the question, the date row and the error view in that order; the row gets the question
     * id as its view id.
     */
    public void makeViews() {
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.partial_date_widget,
                null, false);
        linearLayout.setId(getQuestionId());

        EditText etDay = linearLayout.findViewById(R.id.etDay);
        EditText etMonth = linearLayout.findViewById(R.id.etMonth);
        EditText etYear = linearLayout.findViewById(R.id.etYear);
        setupDropDown(etDay);
        setupDropDown(etMonth);
        setupDropDown(etYear);
        addView(getQuestionView());
        addView(linearLayout);
        addView(getErrorView());

        setInitialState();
    }

    /**
     * Turns a field into a drop-down: no typing or focus, and a tap opens a list built for that
     * field's id.
     */
    public void setupDropDown(EditText etField) {
        etField.setInputType(InputType.TYPE_NULL);
        etField.setFocusable(false);
        etField.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> options = new ArrayList<>();
                // Lists are rebuilt on every tap: days 1 to 31, months 1 to 12, and years counting
                // down from the upper bound to 1901.
                switch (etField.getId()) {
                    case R.id.etDay:
                        for (int i = 1; i <= 31; i++) options.add(String.valueOf(i));
                        break;
                    case R.id.etMonth:
                        for (int i = 1; i <= 12; i++) options.add(String.valueOf(i));
                        break;
                    case R.id.etYear:
                        for (int i = 2022; i > 1900; i--) options.add(String.valueOf(i));
                        break;
                }
                showList(etField, options);
            }
        });
    }

    /**
     * Each menu item uses its list index as both group and item id; a pick only sets the anchor
     * text, and returning false leaves the event unconsumed.
     */
    public void showList(EditText anchor, List<String> options) {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        popup.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        anchor.setText(item.getTitle());
                        return false;
                    }
                });

        for (int i = 0; i < options.size(); i++) {
            popup.getMenu().add(i, i, 0, options.get(i));
        }
        popup.show();
    }

    @Override
    public boolean isValid() {
        boolean isValid = true;
        // Day, month and year are range-checked, and the day against the length of the picked
        // month. Empty fields give a value outside the ranges and fail.
        if (getDay() <= 0 || getDay() >= 32
                || getMonth() <= 0 || getMonth() >= 13
                || getYear() <= 1900 || getYear() > 2022
                || getDay() > daysInMonth(getYear(), getMonth())) {
            isValid = false;
            setError(LocaleManager.getString(R.string.invalid_date));
        } else {
            clearError();
        }
        return isValid;
    }

    /**
     * Each getter parses its field's text with NumberUtil.getInt, so an unparsable or empty field
     * gives whatever that helper returns for such text.
     */
    public int getDay() {
        EditText etDay = findViewById(R.id.etDay);
        return (NumberUtil.getInt(etDay.getText().toString()));
    }

    public int getMonth() {
        EditText etMonth = findViewById(R.id.etMonth);
        return (NumberUtil.getInt(etMonth.getText().toString()));
    }

    public int getYear() {
        EditText etYear = findViewById(R.id.etYear);
        return (NumberUtil.getInt(etYear.getText().toString()));
    }

    /**
     * clear() removes the current time from the calendar, and the month is shifted to 0-based, so
     * month 4 gives April and 30 days.
     */
    private int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private boolean hasAnswered() {
        return ((RadioGroup) (findViewById(getQuestionId()))).getCheckedRadioButtonId() != -1;
    }

    @Override
    public A getAnswer() {
        if (isValid()) {
            // The calendar starts from the current time, so minutes, seconds and milliseconds come
            // from that moment; only year, month, day and hour are replaced.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, getYear());
            calendar.set(Calendar.MONTH, getMonth() - 1);
            calendar.set(Calendar.DATE, getDay());
            calendar.set(Calendar.HOUR_OF_DAY, 12);
            // The timestamp string is both the stored initial value and the answer value.
            question.setInitialValue(String.valueOf(calendar.getTimeInMillis()));
            return new A(String.valueOf(calendar.getTimeInMillis()));
        }
        return null;
    }

    @Override
    public void preFillWithPreviousAnswer() {
        try {
            final Calendar calendar = Calendar.getInstance();
            // Reads the stored timestamp in the default time zone and shifts the 0-based month
            // back to 1-based for display.
            calendar.setTimeInMillis(Long.valueOf(question.getInitialValue()));
            ((EditText) findViewById(R.id.etDay)).setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            ((EditText) findViewById(R.id.etMonth)).setText(String.valueOf((calendar.get(Calendar.MONTH) + 1)));
            ((EditText) findViewById(R.id.etYear)).setText(String.valueOf(calendar.get(Calendar.YEAR)));
        } catch (Exception e) {
            // A missing or unparsable value is logged and the fields keep whatever they held.
            Log.d("SurveyFieldException",e.toString());
        }
    }
}
