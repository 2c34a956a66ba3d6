/*
 * Holds one day's step count together with its Calendar date and a synced flag, and implements
 * Serializable.
 */
package com.draverio.android.model;

import java.io.Serializable;
import java.util.Calendar;

public class DailySteps implements Serializable {
    Calendar date;
    int steps;
    boolean synced;

    public DailySteps(Calendar date, int steps, boolean synced) {
        this.date = date;
        this.steps = steps;
        this.synced = synced;
    }

    /**
     * Returns only the day within the year, so the same value repeats across years; use isDateSame
     * when the year matters.
     */
    public int getDayOfTheYear() {
        return this.date.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Compares day of year and year as each Calendar reports them in its own time zone, ignoring
     * time of day. A null argument throws NullPointerException.
     */
    public boolean isDateSame(Calendar dateToCompare) {
        return this.date.get(Calendar.DAY_OF_YEAR) == dateToCompare.get(Calendar.DAY_OF_YEAR) &&
                this.date.get(Calendar.YEAR) == dateToCompare.get(Calendar.YEAR);
    }

    public Calendar getDate() {
        return date;
    }

    public int getSteps() {
        return steps;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
