/*
 * Holds reminder data read from JSON through Gson: the outer object wraps a list under the
 * "content" key, and each Content entry maps one JSON reminder onto its fields by @SerializedName.
 * Content turns its raw fields into display text: a localized title, body and description, a
 * formatted time, a schedule label built from custom weekday codes or from the frequency, and
 * whether the reminder still lies ahead. The list is handed out and replaced as the same object
 * through getReminders and setReminders.
 */
package com.draverio.android.features.reminders.model;

import com.draverio.android.R;
import com.draverio.android.model.LocalizedText;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedAppointmentReminders {

    @SerializedName("content")
    @Expose
    private List<Content> content = null;

    public List<Content> getReminders() {
        return content;
    }

    public void setReminders(List<Content> content) {
        this.content = content;
    }

    public static class Content {

        @SerializedName("body")
        @Expose
        private LocalizedText body;
        @SerializedName("custom")
        @Expose
        private String custom;
        @SerializedName("description")
        @Expose
        private LocalizedText description;
        @SerializedName("dismissed")
        @Expose
        private boolean dismissed;
        @SerializedName("frequency")
        @Expose
        private String frequency;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("note")
        @Expose
        private String note;
        @SerializedName("patientId")
        @Expose
        private int patientId;
        /**
         * Boxed so that a missing or null "referenceId" stays null instead of becoming 0.
         */
        @SerializedName("referenceId")
        @Expose
        private Integer referenceId;
        /**
         * Compared with System.currentTimeMillis() in isUpcoming, so it holds epoch milliseconds.
         */
        @SerializedName("remindDate")
        @Expose
        private long remindDate;
        @SerializedName("title")
        @Expose
        private LocalizedText title;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("url")
        @Expose
        private String url;

        /**
         * Marked transient, so Gson neither reads nor writes it; it only holds a value set locally
         * through setAdherenceId.
         */
        private transient int adherenceId;
        private boolean isSelected = false;

        /**
         * Falls back to an empty string when the JSON had no description, while getBody and
         * getTitle localize their field directly.
         */
        public String getDescription() {
            return description != null ? description.localize() : "";
        }

        public String getBody() {
            return body.localize();
        }

        public String getTitle() {
            return title.localize();
        }

        public String getTimeString() {
            return DateTimeUtils.formatTime(remindDate);
        }

        /**
         * With no custom weekday list, the label comes from frequency: DAILY, WEEKLY and MONTHLY
         * map to their string resources, and any other value shows the reminder's date instead.
         */
        public String getWeekdayNames() {
            if (StringUtil.isNullOrEmpty(custom)) {
                if (frequency.equals("DAILY"))
                    return LocaleManager.getString(R.string.daily);
                else if (frequency.equals("WEEKLY"))
                    return LocaleManager.getString(R.string.weekly);
                else if (frequency.equals("MONTHLY")) {
                    return LocaleManager.getString(R.string.monthly);
                } else
                    return DateTimeUtils.formatDateWithLocale(remindDate);
            } else {
                // custom is a comma-separated list of weekday codes; each code becomes a name and
                // the names are joined with ", " and no trailing separator, so "2,4" gives two
                // names with one comma between them.
                String[] weekdays = custom.split(",");
                String weekdayNameString = "";
                for (int i = 0; i < weekdays.length; i++)
                    weekdayNameString = weekdayNameString + DateTimeUtils.getWeekdayName(weekdays[i]) + (i < weekdays.length - 1 ? ", " : "");
                // Seven entries replace the joined names with the everyday label; this counts
                // entries, so it does not check that the seven are different days.
                return weekdays.length == 7 ? LocaleManager.getString(R.string.everyday) : weekdayNameString;
            }
        }

        /**
         * True for a reminder at any time today, even one already past, and for any reminder later
         * than now.
         */
        public boolean isUpcoming() {
            return DateTimeUtils.isToday(remindDate) || remindDate > System.currentTimeMillis();
        }

        public int getAdherenceId() {
            return adherenceId;
        }

        public String getCustom() {
            return custom;
        }

        public boolean getDismissed() {
            return dismissed;
        }

        public String getFrequency() {
            return frequency;
        }

        public int getId() {
            return id;
        }

        public String getNote() {
            return note;
        }

        public int getPatientId() {
            return patientId;
        }

        public Integer getReferenceId() {
            return referenceId;
        }

        public long getRemindDate() {
            return remindDate;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setAdherenceId(int adherenceId) {
            this.adherenceId = adherenceId;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }

        public void setDismissed(boolean dismissed) {
            this.dismissed = dismissed;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setPatientId(int patientId) {
            this.patientId = patientId;
        }

        public void setReferenceId(Integer referenceId) {
            this.referenceId = referenceId;
        }

        public void setRemindDate(long remindDate) {
            this.remindDate = remindDate;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
