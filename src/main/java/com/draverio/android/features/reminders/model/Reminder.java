/*
 * Models a locally edited reminder: a name taken from either a LocalizedText or a string resource
 * id, a time of day, a type code, an active flag, the weekdays it repeats on, and an expanded flag
 * whose start value copies the active flag. Each constructor builds currentTime from an
 * hour:minute string or from a Calendar, and gives newTime its own Calendar set to the same
 * instant, so the two can later diverge. equals and hashCode look only at id, type, active state,
 * the hour and minute of newTime and the weekdays, so reminders that differ only in name,
 * currentTime or expansion compare equal.
 */
package com.draverio.android.features.reminders.model;

import com.draverio.android.R;
import com.draverio.android.model.LocalizedText;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class Reminder implements Serializable {

    int id;
    int nameRedId;
    LocalizedText name;
    Calendar currentTime, newTime;
    int type;
    ArrayList<Integer> weekdays;
    boolean isActive, expanded;

    /**
     * Copies field by field without cloning, so the copy shares the same Calendar objects, weekday
     * list and name with the source; mutating newTime or the weekday list of one is seen by the
     * other.
     */
    public Reminder(Reminder source) {
        id = source.id;
        nameRedId = source.nameRedId;
        name = source.name;
        currentTime = source.currentTime;
        newTime = source.newTime;
        type = source.type;
        weekdays = source.weekdays;
        isActive = source.isActive;
        expanded = source.expanded;
    }

    public Reminder(int id, int nameRedId, String time, int type, boolean isActive) {
        this.id = id;
        this.nameRedId = nameRedId;
        // Only hour and minute are set, so the date, seconds and milliseconds stay those of the
        // moment of construction; "08:30" gives today at 08:30 with the current seconds.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, NumberUtil.getInt(time.split(":")[0]));
        cal.set(Calendar.MINUTE, NumberUtil.getInt(time.split(":")[1]));
        this.currentTime = cal;
        // A separate Calendar set to the same instant, so later changes to newTime leave
        // currentTime as built.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(cal.getTime());
        newTime = cal1;
        this.type = type;
        this.isActive = isActive;
        // Defaults to all seven days, which getWeekdayNames shows as the everyday label.
        this.weekdays = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7));
        expanded = isActive;
    }

    public Reminder(int id, int nameRedId, String time, int type, boolean isActive, ArrayList<Integer> weekdays) {
        this.id = id;
        this.nameRedId = nameRedId;
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, NumberUtil.getInt(time.split(":")[0]));
        cal.set(Calendar.MINUTE, NumberUtil.getInt(time.split(":")[1]));
        this.currentTime = cal;
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(cal.getTime());
        newTime = cal1;
        this.type = type;
        this.isActive = isActive;
        // The given list is kept as is, not copied, so later changes by the caller show up here.
        this.weekdays = weekdays;
        expanded = isActive;
    }

    public Reminder(int id, LocalizedText name, String time, int type, boolean isActive) {
        this.id = id;
        this.name = name;
        Calendar cal = Calendar.getInstance();
        // A null time keeps the current hour and minute, so the reminder starts at now;
        // constructors that take a LocalizedText leave nameRedId at 0.
        if (time != null) {
            cal.set(Calendar.HOUR_OF_DAY, NumberUtil.getInt(time.split(":")[0]));
            cal.set(Calendar.MINUTE, NumberUtil.getInt(time.split(":")[1]));
        }
        this.currentTime = cal;
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(cal.getTime());
        newTime = cal1;
        this.type = type;
        this.isActive = isActive;
        this.weekdays = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7));
        expanded = isActive;
    }

    public Reminder(int id, LocalizedText name, Calendar time, int type, boolean isActive) {
        this.id = id;
        this.name = name;
        // The caller's Calendar is stored itself, while newTime gets a fresh copy of its instant.
        this.currentTime = time;
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(time.getTime());
        newTime = cal1;
        this.type = type;
        this.isActive = isActive;
        this.weekdays = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7));
        expanded = isActive;
    }

    public String getName() {
        // A set LocalizedText wins; only when it is null is nameRedId looked up as a string
        // resource.
        return name == null ? LocaleManager.getString(nameRedId) : name.localize();
    }

    public String getWeekdayNames() {
        if (weekdays == null)
            return "";
        // Seven entries give the everyday label instead of the joined names, and a null list gives
        // an empty string.
        String text = "";
        for (int i = 0; i < weekdays.size(); i++)
            text += DateTimeUtils.getWeekdayName(weekdays.get(i)) + (i < weekdays.size() - 1 ? ", " : "");
        return weekdays.size() == 7 ? LocaleManager.getString(R.string.everyday) : text;
    }

    public String getTimeString() {
        return DateTimeUtils.formatTime(currentTime.getTimeInMillis());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Reminder reminder = (Reminder) o;
        if (id != reminder.id) return false;
        if (type != reminder.type) return false;
        if (isActive != reminder.isActive) return false;
        // Comparing only hour and minute means the same time on different dates or with different
        // seconds counts as equal.
        if (newTime.get(Calendar.HOUR_OF_DAY) != reminder.newTime.get(Calendar.HOUR_OF_DAY))
            return false;
        if (newTime.get(Calendar.MINUTE) != reminder.newTime.get(Calendar.MINUTE)) return false;
        // ArrayList equality depends on order, so [1, 3] and [3, 1] differ.
        return weekdays.equals(reminder.weekdays);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before adding a field; the time term is
        // minutes since midnight, so 08:30 adds 8 * 60 + 30 = 510.
        int result = id;
        // only hour and minute take part, matching equals()
        result = 31 * result + newTime.get(Calendar.HOUR_OF_DAY) * 60 + newTime.get(Calendar.MINUTE);
        result = 31 * result + type;
        result = 31 * result + weekdays.hashCode();
        result = 31 * result + (isActive ? 1 : 0);
        return result;
    }

    public Calendar getCurrentTime() {
        return currentTime;
    }

    public int getId() {
        return id;
    }

    public Calendar getNewTime() {
        return newTime;
    }

    public int getType() {
        return type;
    }

    public ArrayList<Integer> getWeekdays() {
        return weekdays;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setCurrentTime(Calendar currentTime) {
        this.currentTime = currentTime;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets the resource id that getName uses only while no LocalizedText name is set.
     */
    public void setName(int nameRedId) {
        this.nameRedId = nameRedId;
    }

    public void setName(LocalizedText name) {
        this.name = name;
    }

    /**
     * Replacing newTime changes what equals and hashCode see, so a reminder held in a hash-based
     * collection should be removed before this call and added back after it.
     */
    public void setNewTime(Calendar newTime) {
        this.newTime = newTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeekdays(ArrayList<Integer> weekdays) {
        this.weekdays = weekdays;
    }
}
