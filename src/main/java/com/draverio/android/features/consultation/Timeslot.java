/*
 * Holds one selectable time slot: its label and whether it is selected. Each constructor sets only
 * one of the two, leaving the other null or false.
 */
package com.draverio.android.features.consultation;

public class Timeslot {
    String timeslot;
    boolean selected;

    public Timeslot(String timeslot) {
        this.timeslot = timeslot;
    }

    public Timeslot(boolean selected) {
        this.selected = selected;
    }

    public String getTimeslot() {
        return timeslot;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTimeslot(String timeslot) {
        this.timeslot = timeslot;
    }
}
