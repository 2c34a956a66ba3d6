/*
 * Defines the numeric notification type codes and turns them into an icon resource or an
 * intervention flag. getImage picks a drawable for each known type and falls back to a generic tab
 * icon for null or unmapped codes. isIntervention groups five of the types (quiz, tip, daily and
 * weekly intervention messages, and weekly feedback) as interventions.
 */
package com.draverio.android.data;

import com.draverio.android.R;

public class Noti {
    /**
     * Type codes form three groups: 1 to 24 for content and care events, 30 to 33 for reminders,
     * and 29 for broadcasts. nothing, set to -1, marks the absence of a type.
     */
    public static class Type {
        public static final int nothing = -1;
        public static final int quiz = 1;
        public static final int tip = 2;
        public static final int dailyInterventionMessage = 3;
        public static final int weeklyInterventionMessage = 4;
        public static final int processGoal = 5;
        public static final int lessonUnlocked = 6;
        public static final int weeklyTarget = 7;
        public static final int medicationPlan = 8;
        public static final int medicationReminder = 9;
        public static final int bglMonitoringPlan = 10;
        public static final int bglReadingReminder = 11;
        public static final int chat = 12;
        public static final int missedActivityTarget = 13;
        public static final int longTermGoal = 14;
        public static final int newPatient = 15;
        public static final int report = 16;
        public static final int newNoteReport = 17;
        public static final int ltgUpdate = 18;
        public static final int reportHypoHyperAdherence = 19;
        public static final int hba1c = 20;
        public static final int weeklyTargetGoal = 21;
        public static final int bmiChange = 22;
        public static final int profile = 23;
        public static final int weeklyFeedbackMessage = 24;

        public static final int reminderMedication = 30;
        public static final int reminderAppointment = 31;
        public static final int reminderTip = 32;
        public static final int reminderGeneral = 33;

        /**
         * The broadcast code lies between the main group and the reminders. Neither it nor the
         * reminder codes have a case in getImage, so they get the fallback icon.
         */
        public static final int broadcastMessage = 29;
    }

    /**
     * Takes a boxed Integer so that a missing type can be passed in. Several types share one
     * drawable: newPatient, report, newNoteReport, reportHypoHyperAdherence, hba1c and profile all
     * use ic_noti_default.
     */
    public static int getImage(Integer type) {
        // The switch unboxes the value, so this null check is what keeps a null type from throwing
        // and sends it to the fallback icon instead.
        if (type != null) {
            switch (type) {
                case Noti.Type.quiz:
                    return R.drawable.noti_daily_quiz;
                case Noti.Type.tip:
                    return R.drawable.noti_daily_tips;
                case Noti.Type.dailyInterventionMessage:
                    return R.drawable.noti_daily_intevention;
                case Noti.Type.weeklyInterventionMessage:
                    return R.drawable.noti_weekly_intervention_message;
                case Noti.Type.processGoal:
                    return R.drawable.noti_new_process_goal;
                case Noti.Type.lessonUnlocked:
                    return R.drawable.noti_lesson_unlocked;
                case Noti.Type.weeklyTarget:
                    return R.drawable.noti_new_weekly_target;
                case Noti.Type.medicationPlan:
                    return R.drawable.noti_new_medication_plan;
                case Noti.Type.medicationReminder:
                    return R.drawable.noti_medication_reminder;
                case Noti.Type.bglMonitoringPlan:
                    return R.drawable.noti_new_bgl_plan;
                case Noti.Type.bglReadingReminder:
                    return R.drawable.noti_bgl_reading_reminder;
                case Noti.Type.chat:
                    return R.drawable.noti_chat_message;
                case Noti.Type.missedActivityTarget:
                    return R.drawable.noti_missed_activity_target;
                case Noti.Type.longTermGoal:
                    // longTermGoal and ltgUpdate use different drawables.
                    return R.drawable.noti_ltg_update;
                case Noti.Type.newPatient:
                    return R.drawable.ic_noti_default;
                case Noti.Type.report:
                    return R.drawable.ic_noti_default;
                case Noti.Type.newNoteReport:
                    return R.drawable.ic_noti_default;
                case Noti.Type.ltgUpdate:
                    return R.drawable.noti_new_updated_ltg;
                case Noti.Type.reportHypoHyperAdherence:
                    return R.drawable.ic_noti_default;
                case Noti.Type.hba1c:
                    return R.drawable.ic_noti_default;
                case Noti.Type.weeklyTargetGoal:
                    // weeklyTargetGoal reuses the process goal icon, and bmiChange below reuses
                    // the BGL plan icon, so an icon alone does not identify the type.
                    return R.drawable.noti_new_process_goal;
                case Noti.Type.bmiChange:
                    return R.drawable.noti_new_bgl_plan;
                case Noti.Type.profile:
                    return R.drawable.ic_noti_default;
                case Noti.Type.weeklyFeedbackMessage:
                    return R.drawable.noti_weekly_intervention_message;
            }
        }

        // Reached for null, nothing (-1), broadcastMessage (29), the reminder codes 30 to 33 and
        // any other unmapped value. For example, getImage(31) returns ic_tab_notification.
        return R.drawable.ic_tab_notification;
    }

    /**
     * Takes a primitive int, so unlike getImage it cannot be given null. Returns true for exactly
     * five types; every other code, including the reminders, returns false.
     */
    public static boolean isIntervention(int type) {
        return (
                type == Noti.Type.quiz ||
                        type == Noti.Type.tip ||
                        type == Noti.Type.dailyInterventionMessage ||
                        type == Noti.Type.weeklyInterventionMessage ||
                        type == Noti.Type.weeklyFeedbackMessage
        );
    }
}
