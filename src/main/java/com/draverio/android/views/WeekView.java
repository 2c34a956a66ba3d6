/*
 * Renders a row of day columns, each showing a date number above a weekday label, and keeps one
 * selected date. getWeekdays supplies the days, by default the current week from DateTimeUtils,
 * and createView rebuilds all columns, marking the one that matches selectedDate. Tapping an
 * unselected past day clears every column, selects the tapped one, stores its Calendar and
 * notifies the listener; setSelectedDate does the same marking without notifying. In each column,
 * child 0 is the number and child 1 the label, and the click and selection code relies on that
 * order.
 */
package com.draverio.android.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.draverio.android.R;
import com.draverio.android.utils.AndroidUtils;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeekView extends LinearLayout {

    OnWeekDayListener mListener;

    /**
     * Starts at the current moment, so today begins selected if it is among the shown days.
     */
    Calendar selectedDate = Calendar.getInstance();
    List<Calendar> weekdays;

    /**
     * Builds no columns; they appear only once setWeekdays or createView is called.
     */
    public WeekView(Context context) {
        super(context);
        setSaveEnabled(true);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSaveEnabled(true);
        createView(context);
    }

    /**
     * Filled lazily on first use; setWeekdays replaces the list and rebuilds.
     */
    public List<Calendar> getWeekdays() {
        if(weekdays == null) {
            weekdays = DateTimeUtils.getCurrentWeekdays();
        }
        return weekdays;
    }

    public void setWeekdays(List<Calendar> weekdays) {
        this.weekdays = weekdays;
        createView(getContext());
    }

    public void createView(Context context) {
        setOrientation(HORIZONTAL);
        // Seven units with each column at weight 1, so a seven-day list fills the width evenly.
        setWeightSum(7f);
        removeAllViews();

        // One params object is shared by all columns, as lpText and lpDay are shared by all number
        // and label views.
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        params.gravity = Gravity.CENTER;
        int margin = AndroidUtils.dpToPx(context, 5);
        int padding = AndroidUtils.dpToPx(context, 5);

        params.setMargins(0, margin, 0, margin);
        LayoutParams lpText = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpText.setMargins(margin*2, 0, margin*2, margin);
        LayoutParams lpDay = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpDay.setMargins(0, 0, 0, margin);


        List<Calendar> weekdays = getWeekdays();

        for(int day = 0; day<weekdays.size(); day++) {
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(VERTICAL);
            ll.setLayoutParams(params);

            TextView tvDay = new TextView(context);
            tvDay.setPadding(padding, padding, padding, padding);
            tvDay.setLayoutParams(lpText);
            tvDay.setGravity(Gravity.CENTER);

            tvDay.setBackgroundResource(R.drawable.rounded_bg);
            // Matches on day of month and month only, so the year is not compared.
            if(weekdays.get(day).get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH) && weekdays.get(day).get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)) {
                tvDay.setSelected(true);
            } else {
                tvDay.setSelected(false);
            }

            tvDay.setTypeface( null, Typeface.BOLD);
            tvDay.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_text));

            tvDay.setText(String.valueOf (weekdays.get(day).get(Calendar.DAY_OF_MONTH)));
            ll.addView(tvDay);

            TextView tvDayName = new TextView(context);
            tvDayName.setLayoutParams(lpDay);
            tvDayName.setGravity(Gravity.CENTER);

            if(weekdays.get(day).get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH) && weekdays.get(day).get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)) {
                tvDayName.setSelected(true);
                // The today text is set only while building; later taps or setSelectedDate change
                // selection state and weight but not the label text.
                tvDayName.setText(R.string.today);
                tvDayName.setTypeface( null, Typeface.BOLD);
            } else {
                tvDayName.setSelected(false);
                tvDayName.setTypeface( null, Typeface.NORMAL);
                // Short weekday name in the app's locale, uppercased, so a Monday shows as MON in
                // English.
                tvDayName.setText(new SimpleDateFormat("EEE", new Locale(LocaleManager.getLocale())).format(weekdays.get(day).getTime()).toUpperCase());
            }

            tvDayName.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_text_inverse));

            ll.addView(tvDayName);
            // The day's Calendar is kept as the tag so the click handler can read the date back.
            ll.setTag(weekdays.get(day));

            // Only days whose instant is earlier than now get a listener, so later days cannot be
            // chosen by tapping.
            if(weekdays.get(day).before(Calendar.getInstance())) {
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinearLayout vg = (LinearLayout) v;
                        // Tapping the already-selected column does nothing and the listener is not
                        // called again.
                        if(!vg.getChildAt(0).isSelected()) {
                            for (int i = 0; i < getChildCount(); i++) {
                                ((LinearLayout) getChildAt(i)).getChildAt(0).setSelected(false);
                                ((LinearLayout) getChildAt(i)).getChildAt(1).setSelected(false);
                                ((TextView) ((LinearLayout) getChildAt(i)).getChildAt(1)).setTypeface(null, Typeface.NORMAL);
                            }

                            vg.getChildAt(0).setSelected(true);
                            vg.getChildAt(1).setSelected(true);
                            ((TextView) vg.getChildAt(1)).setTypeface(null, Typeface.BOLD);

                            // selectedDate becomes the Calendar object held in the tag, the same
                            // one held in the weekday list.
                            selectedDate = (Calendar) v.getTag();
                            if(mListener!=null) {
                                mListener.onSelect(v, selectedDate);
                            }
                        }
                    }
                });
            }

            addView(ll);
        }
    }

    /**
     * Marks every column whose day of month equals the given date's, ignoring month here unlike
     * createView, and does not notify the listener.
     */
    public void setSelectedDate(Calendar date){
        selectedDate = date;

        for (int i = 0; i < getChildCount(); i++) {
            ((LinearLayout) getChildAt(i)).getChildAt(0).setSelected(false);
            ((LinearLayout) getChildAt(i)).getChildAt(1).setSelected(false);
            ((TextView) ((LinearLayout) getChildAt(i)).getChildAt(1)).setTypeface( null, Typeface.NORMAL);

            if(((Calendar)((LinearLayout) getChildAt(i)).getTag()).get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH)) {
                ((LinearLayout) getChildAt(i)).getChildAt(0).setSelected(true);
                ((LinearLayout) getChildAt(i)).getChildAt(1).setSelected(true);
                ((TextView) ((LinearLayout) getChildAt(i)).getChildAt(1)).setTypeface( null, Typeface.BOLD);
            }
        }
    }


    public interface OnWeekDayListener {
        void onSelect(View view, Calendar date);
    }

    public OnWeekDayListener getListener() {
        return mListener;
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    public void setOnInteractionListener(OnWeekDayListener mListener) {
        this.mListener = mListener;
    }

}
