/*
 * Pairs a yyyy-MM-dd date string with a points total, a list of Rank entries for that day and an
 * expanded flag, and orders instances by date. The Date is parsed again from the string on every
 * getDate call. The string is therefore the source of truth, and a value given to setDate is
 * overwritten on the next read.
 */
package com.draverio.android.model;

import com.draverio.android.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateAndPoints implements Comparable<DateAndPoints> {
    String dateString;
    Date date;
    Double points;
    /**
     * A final list owned by this object. setStepsList copies the given entries in, so later
     * changes to the caller's list are not seen here.
     */
    final List<ChallengerRanks.Rank> stepsList = new ArrayList<>();
    boolean isExpanded = false;

    public DateAndPoints(String dateString, Double points) {
        this.dateString = dateString;
        this.points = points;
    }

    public Date getDate() {
        this.date = DateTimeUtils.parseDate(this.dateString, "yyyy-MM-dd");
        return date;
    }

    public void setStepsList(List<ChallengerRanks.Rank> steps) {
        this.stepsList.clear();
        this.stepsList.addAll(steps);
    }

    /**
     * Builds one line per entry from getDaySteps, each line ending in a newline. Entries giving
     * 120 and 300 produce "120\n300\n", and an empty list gives an empty string.
     */
    public String getStepsListString() {
        String string = "";
        for (int i = 0; stepsList != null && i < stepsList.size(); i++) {
            string = string + stepsList.get(i).getDaySteps() + "\n";
        }
        return string;
    }

    /**
     * Parses both date strings again on each comparison, so every dateString must parse as
     * yyyy-MM-dd for sorting to follow the day order.
     */
    @Override
    public int compareTo(DateAndPoints other) {
        return getDate().compareTo(other.getDate());
    }

    public String getDateString() {
        return dateString;
    }

    public Double getPoints() {
        return points;
    }

    public List<ChallengerRanks.Rank> getStepsList() {
        return stepsList;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }


    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setPoints(Double points) {
        this.points = points;
    }
}
