/*
 * Holds one calendar day for the strip: its day-of-month number, a label that is the localized
 * today string for today or the uppercase abbreviated weekday name in the app locale, and a flag
 * for days after today. Label and flag are computed once in the constructor and do not follow the
 * clock afterwards; WeekCalendar changes only the selection later.
 */
package com.draverio.android.views.weeklyCalendar;

import com.draverio.android.R;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Weekday {
    boolean isSelected;
    String day;
    String dateOfMonth;
    Calendar dateTime;
    boolean isFutureDate = false;

    public Weekday(Calendar calendar) {
        // Kept by reference, so later changes to this Calendar show through; WeekCalendar passes a
        // fresh copy for each day.
        this.dateTime = calendar;
        this.dateOfMonth = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

        if (DateTimeUtils.isToday(calendar)) {
            this.day = LocaleManager.getString(R.string.today);
        } else {
            this.day = new SimpleDateFormat("EEE", new Locale(LocaleManager.getLocale())).format(calendar.getTime()).toUpperCase();
        }

        // The isToday check excludes later hours of today, so only days from tomorrow on count as
        // future.
        if (calendar.after(Calendar.getInstance()) && !DateTimeUtils.isToday(calendar)) {
            isFutureDate = true;
        }
    }

    public String getDateOfMonth() {
        return dateOfMonth;
    }

    public Calendar getDateTime() {
        return dateTime;
    }

    public String getDay() {
        return day;
    }

    public boolean isFutureDate() {
        return isFutureDate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDateOfMonth(String dateOfMonth) {
        this.dateOfMonth = dateOfMonth;
    }

    public void setDateTime(Calendar dateTime) {
        this.dateTime = dateTime;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setFutureDate(boolean futureDate) {
        isFutureDate = futureDate;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
